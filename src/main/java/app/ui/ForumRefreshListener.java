package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh on the new feeds list reloads it through loadFeeds; on the nearby sheet it
 * reloads it through loadData. Each instance serves the one fragment it was made for.
 */
public final class ForumRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NewFeedFragment owner;

    public final NearbyFragment fragment;

    @Override
    public final void onRefresh() {
        if (this.fragment != null) {
            this.fragment.loadData();
            return;
        }
        NewFeedFragment this$0 = this.owner;
        int i = NewFeedFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadFeeds();
    }

    public ForumRefreshListener(NewFeedFragment forumFragment) {
        super();
        this.owner = forumFragment;
        this.fragment = null;
    }

    public ForumRefreshListener(NearbyFragment locateFragment) {
        this.owner = null;
        this.fragment = locateFragment;
    }
}
