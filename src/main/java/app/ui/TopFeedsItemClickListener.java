/*
 * Plays the TopFeedsFragment feed at the tapped row when the row itself is clicked. It reads
 * getItems() by adapter position, the same lookup the child-click listener uses.
 */
package app.ui;

import android.view.View;

import app.model.FeedsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TopFeedsItemClickListener implements OnItemClickListener {

    public final TopFeedsFragment owner;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        FeedsModel feed = owner.getItems().get(position);
        owner.playFeed(feed, 0, false);
    }

    public TopFeedsItemClickListener(TopFeedsFragment topFeedsFragment) {
        super();
        this.owner = topFeedsFragment;
    }
}
