/*
 * Receives a speech recognition activity result for SearchFragment and turns the first recognised
 * phrase into a search. The phrase is lowercased and shown in searchInput with its suggestion
 * dropdown closed. The same lowercased text is then passed to performSearch.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.AutoCompleteTextView;

import app.ui.binding.SearchBinding;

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
        // Only RESULT_OK is handled. Any other code, a missing results list, or an empty
        // first result leaves the search untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            // Only the first recognition result is used.
            results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                String searchResult = results.get(0);
                if (searchResult != null && searchResult.length() > 0) {
                    SearchBinding binding = owner.binding;
                    AutoCompleteTextView searchInput = binding.searchInput;
                    Locale locale = Locale.getDefault();
                    // Lowercasing uses the default locale, so Fire Station becomes fire station,
                    // and locale rules such as Turkish dotless i apply.
                    String result = searchResult.toLowerCase(locale);
                    searchInput.setText(result);
                    // Setting text on an AutoCompleteTextView can open its suggestions, so the
                    // dropdown is closed before the search runs.
                    binding.searchInput.dismissDropDown();
                    locale = Locale.getDefault();
                    // The query is lowercased again from the original phrase with the same default
                    // locale, so it equals the text just shown.
                    String query = searchResult.toLowerCase(locale);
                    owner.performSearch(query);
                }
            }
        }
    }
}
