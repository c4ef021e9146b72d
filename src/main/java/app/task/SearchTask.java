/*
 * Filters the stored recent-search list by case-insensitive substring off the main thread, then
 * replaces the owner's suggestion entries with the matches in stored order. If the adapter is null
 * by then, the results are dropped.
 */
package app.task;

import android.os.AsyncTask;

import androidx.core.utils.PrefsUtils;

import app.adapter.SearchSuggestionAdapter;
import app.item.SuggestionItem;
import app.ui.SearchTextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the recent searches that contain the typed text and offers them as suggestions.
 */
public final class SearchTask extends AsyncTask<String, Void, List<String>> {
    public final SearchTextHolder holder;

    public SearchTask(SearchTextHolder holder) {
        this.holder = holder;
    }

    @Override
    protected List<String> doInBackground(String... texts) {
        // Only texts[0] is read, so execute needs at least one argument. Lowercasing with
        // Locale.ROOT keeps matching independent of the device language.
        String text = texts[0].toLowerCase(Locale.ROOT);
        List<String> matches = new ArrayList<>();
        for (String recent : PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH")) {
            // An empty text matches every stored entry.
            if (recent.toLowerCase(Locale.ROOT).contains(text)) {
                matches.add(recent);
            }
        }
        return matches;
    }

    @Override
    protected void onPostExecute(List<String> matches) {
        SearchSuggestionAdapter adapter = holder.owner.getSuggestionAdapter();
        if (adapter != null) {
            adapter.clear();
            for (String match : matches) {
                adapter.add(new SuggestionItem(match));
            }
            adapter.notifyDataSetChanged();
        }
    }
}
