package app.ui;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.task.SearchTask;
import app.ui.binding.SearchBinding;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment searchFragment;

    public SearchTextWatcher(SearchFragment fragment) {
        this.searchFragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // This runs on every change, so each edit starts a fresh search with the whole current
        // text.
        if (charSequence.length() > 0) {
            // A running search is cancelled before the next one starts.
            AsyncTask previousSearch = this.searchFragment.searchTask;
            if (previousSearch != null) {
                // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so an older
                // query's results are not delivered.
                previousSearch.cancel(true);
            }
            SearchTextHolder searchTextHolder = new SearchTextHolder(this.searchFragment, charSequence);
            this.searchFragment.searchTask = new SearchTask(searchTextHolder);
            this.searchFragment.searchTask.execute(new String[]{charSequence.toString()});
            SearchBinding binding = this.searchFragment.binding;
            // With text present, the right icon shows and the left one hides.
            binding.iconRight.setVisibility(View.VISIBLE);
            binding.iconLeft.setVisibility(View.GONE);
        } else {
            // Emptied input starts no search, stops the running one and restores the left icon.
            if (this.searchFragment.searchTask != null) this.searchFragment.searchTask.cancel(true);
            SearchBinding binding = this.searchFragment.binding;
            binding.iconRight.setVisibility(View.GONE);
            binding.iconLeft.setVisibility(View.VISIBLE);
        }
    }
}
