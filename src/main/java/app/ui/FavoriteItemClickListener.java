/*
 * Plays the favourite at the tapped row of FavoriteFragment. It reads owner.favorites at the
 * adapter position, so that list must stay in the adapter's row order.
 */
package app.ui;

import android.view.View;

import app.model.FeedsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FavoriteItemClickListener implements OnItemClickListener {
    
    public final FavoriteFragment owner;

    public FavoriteItemClickListener(FavoriteFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        FeedsModel feed = owner.favorites.get(position);
        owner.playFeed(feed, 0, false);
    }

}
