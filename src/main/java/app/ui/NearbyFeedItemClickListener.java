/*
 * Starts playback of the nearby feed the user tapped. It takes the feed from the fragment's items
 * at the clicked position and passes 0 and false to playFeed on every tap.
 */
package app.ui;

import android.view.View;

import app.model.FeedsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class NearbyFeedItemClickListener implements OnItemClickListener {
    public final NearbyFragment fragment;

    public NearbyFeedItemClickListener(NearbyFragment nearbyFragment) {
        this.fragment = nearbyFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position must index items.
        FeedsModel feed = fragment.getItems().get(position);
        fragment.playFeed(feed, 0, false);
    }
}
