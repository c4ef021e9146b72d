package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ForumRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LocateFragment fragment;

    public ForumRefreshListener(LocateFragment locateFragment) {
        this.fragment = locateFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the locate screen reloads it through loadData.
        this.fragment.loadData();
    }
}
