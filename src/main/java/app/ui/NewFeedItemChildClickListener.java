package app.ui;

import android.view.View;

import app.model.FeedsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class NewFeedItemChildClickListener implements OnItemChildClickListener {

    public final NewFeedFragment owner;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NewFeedFragment newFeedFragment = this.owner;
        // Plays the feed at the clicked position. items must match the adapter order, or get
        // throws IndexOutOfBoundsException.
        FeedsModel feed = newFeedFragment.getItems().get(position);
        newFeedFragment.playFeed(feed, 0, false);
    }

    public NewFeedItemChildClickListener(NewFeedFragment newFeedFragment) {
        super();
        this.owner = newFeedFragment;
    }
}
