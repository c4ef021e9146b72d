package app.ui;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import app.ui.binding.SearchBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class VoiceSearchResultCallback implements ActivityResultCallback<ActivityResult> {
    
    public final SearchFragment owner;

    public VoiceSearchResultCallback(SearchFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        ArrayList<String> results;
        SearchFragment this$0 = this.owner;
        int i = SearchFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only result code -1 is handled. Any other code, a missing results list, or an empty
        // first result leaves the search untouched.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            Intrinsics.checkNotNull(data);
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
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        // Lowercasing uses the default locale. For example, "Main Street" becomes
                        // "main street", but under a Turkish locale "I" becomes a dotless "ı".
                        String result = searchResult.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.String).toLowerCase(locale)");
                        searchInput.setText(result);
                        binding = this$0.binding;
                        if (binding != null) {
                            // setText can start filtering and open suggestions, so the drop-down
                            // is dismissed after the text is set.
                            binding.searchInput.dismissDropDown();
                            locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            // The query is lowercased the same way as the displayed text, so both
                            // always match.
                            String query = searchResult.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(query, "(this as java.lang.String).toLowerCase(locale)");
                            this$0.performSearch(query);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
