package app.ui;

import android.view.View;

import app.model.FeedsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class FeedListItemChildClickListener implements OnItemChildClickListener {

    public final FeedListFragment fragment;

    public FeedListItemChildClickListener(FeedListFragment feedsFragment) {
        this.fragment = feedsFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        FeedListFragment feedsFragment = this.fragment;
        // The sheet is closed before the tapped feed starts.
        // Position i must be within feeds, or get throws.
        feedsFragment.sendDialogClosedBroadcast();
        FeedsModel feed = feedsFragment.getFeeds().get(i);
        feedsFragment.playFeed(feed, 0, false);
    }
}
