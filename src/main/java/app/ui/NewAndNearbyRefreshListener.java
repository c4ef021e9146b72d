package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


/**
 * Pull-to-refresh on the new feeds list reloads it through loadFeeds; on the nearby sheet it
 * reloads it through loadData. Each instance serves the one fragment it was made for.
 */
public final class NewAndNearbyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NewFeedFragment newFeedFragment;

    public final NearbyFragment nearbyFragment;

    @Override
    public final void onRefresh() {
        if (this.nearbyFragment != null) {
            this.nearbyFragment.loadData();
            return;
        }
        this.newFeedFragment.loadFeeds();
    }

    public NewAndNearbyRefreshListener(NewFeedFragment newFeedFragment) {
        super();
        this.newFeedFragment = newFeedFragment;
        this.nearbyFragment = null;
    }

    public NewAndNearbyRefreshListener(NearbyFragment nearbyFragment) {
        this.newFeedFragment = null;
        this.nearbyFragment = nearbyFragment;
    }
}
