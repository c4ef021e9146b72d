/*
 * Plays the tapped row of the new feeds list. The click position indexes the owner's items, which
 * the adapter was built around, and the feed starts with position 0 and no shuffle.
 */
package app.ui;

import android.view.View;

import app.model.FeedsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class NewFeedItemClickListener implements OnItemClickListener {
    
    public final NewFeedFragment owner;

    public NewFeedItemClickListener(NewFeedFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NewFeedFragment newFeedFragment = this.owner;
        FeedsModel feed = newFeedFragment.getItems().get(position);
        newFeedFragment.playFeed(feed, 0, false);
    }
}
