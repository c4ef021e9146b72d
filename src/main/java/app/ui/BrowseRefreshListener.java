/*
 * Forwards every swipe-to-refresh gesture to the BrowseFragment given at construction by calling
 * its loadFeeds.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class BrowseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BrowseFragment fragment;

    public BrowseRefreshListener(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the browse screen reloads its data.
        this.fragment.loadFeeds();
    }
}
