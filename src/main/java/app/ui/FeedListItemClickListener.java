package app.ui;

import android.view.View;

import app.model.FeedsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FeedListItemClickListener implements OnItemClickListener {

    public final FeedListFragment fragment;

    public FeedListItemClickListener(FeedListFragment feedsFragment) {
        this.fragment = feedsFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        FeedListFragment feedsFragment = this.fragment;
        // Row taps act like child-view taps in FeedListItemChildClickListener. The sheet closes
        // before the feed at position i plays.
        feedsFragment.sendDialogClosedBroadcast();
        FeedsModel feed = feedsFragment.getFeeds().get(i);
        feedsFragment.playFeed(feed, 0, false);
    }
}
