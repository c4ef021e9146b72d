/*
 * Pull-to-refresh on the search screen runs the search again with the text in the search input at
 * the moment of the refresh.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.SearchBinding;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onRefresh() {
        SearchFragment searchFragment = this.fragment;
        SearchBinding binding = searchFragment.binding;
        // The text is passed as it is, so an empty input still calls performSearch with an empty
        // string.
        searchFragment.performSearch(binding.searchInput.getText().toString());
    }
}
