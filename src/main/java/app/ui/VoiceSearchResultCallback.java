package app.ui;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import app.ui.binding.SearchBinding;

import h.q.b.e_2;

import java.util.ArrayList;
import java.util.Locale;

public final class VoiceSearchResultCallback implements e.a.k.b {
    
    public final SearchFragment owner;

    public VoiceSearchResultCallback(SearchFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void a(Object o) {
        ArrayList<String> results;
        SearchFragment this$0 = this.owner;
        e.a.k.a activityResult = (e.a.k.a) o;
        int i = SearchFragment.DEFAULT_POSITION;
        e_2.e(this$0, "this$0");
        // Only result code -1 is handled. Any other code, a missing results list, or an empty
        // first result leaves the search untouched.
        if (activityResult.n == -1) {
            Intent data = activityResult.o;
            e_2.c(data);
            // The string is the platform RecognizerIntent.EXTRA_RESULTS key. Only the first
            // recognition result is used.
            results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (results != null && results.size() > 0) {
                String searchResult = results.get(0);
                if (searchResult != null && searchResult.length() > 0) {
                    SearchBinding binding = this$0.binding;
                    if (binding != null) {
                        AutoCompleteTextView searchInput = binding.searchInput;
                        Locale locale = Locale.getDefault();
                        e_2.d(locale, "getDefault()");
                        // Lowercasing uses the default locale. For example, "Main Street" becomes
                        // "main street", but under a Turkish locale "I" becomes a dotless "ı".
                        String result = searchResult.toLowerCase(locale);
                        e_2.d(result, "(this as java.lang.String).toLowerCase(locale)");
                        searchInput.setText(result);
                        binding = this$0.binding;
                        if (binding != null) {
                            // setText can start filtering and open suggestions, so the drop-down
                            // is dismissed after the text is set.
                            binding.searchInput.dismissDropDown();
                            locale = Locale.getDefault();
                            e_2.d(locale, "getDefault()");
                            // The query is lowercased the same way as the displayed text, so both
                            // always match.
                            String query = searchResult.toLowerCase(locale);
                            e_2.d(query, "(this as java.lang.String).toLowerCase(locale)");
                            this$0.performSearch(query);
                            return;
                        }
                        e_2.l("binding");
                        throw null;
                    }
                    e_2.l("binding");
                    throw null;
                }
            }
        }
    }
}
