/*
 * Plays the TopFeedsFragment feed at the tapped row for any child-view click. It looks the feed up
 * in getItems() by adapter position, so that list must match the adapter's order.
 */
package app.ui;

import android.view.View;

import app.model.FeedsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class TopFeedsItemChildClickListener implements OnItemChildClickListener {
    
    public final TopFeedsFragment owner;

    public TopFeedsItemChildClickListener(TopFeedsFragment topFeedsFragment) {
        super();
        this.owner = topFeedsFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        FeedsModel feed = owner.getItems().get(position);
        owner.playFeed(feed, 0, false);
    }
}
