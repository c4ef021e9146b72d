package app.ui;

import android.view.View;

import app.model.FeedsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Row taps on a county feed close the sheet first, then play the feed at position i. Position i
 * must be within items.
 */
public final class CountyFeedItemClickListener implements OnItemClickListener {

    public final FeedFragment fragment;

    public CountyFeedItemClickListener(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        FeedFragment feedFragment = this.fragment;
        feedFragment.notifyDialogClosed();
        FeedsModel feed = feedFragment.getItems().get(i);
        feedFragment.playFeed(feed, 0, false);
    }
}
