/*
 * Turns a row tap in the alert feed list into playback. The position indexes the fragment's items,
 * and the chosen feed goes to playFeed with 0 and false. The adapter and tapped view are unused.
 */
package app.ui;

import android.view.View;

import app.model.FeedsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class AlertFeedItemClickListener implements OnItemClickListener {
    public final AlertFeedFragment fragment;

    public AlertFeedItemClickListener(AlertFeedFragment alertFeedFragment) {
        this.fragment = alertFeedFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position must index items.
        FeedsModel feed = fragment.getItems().get(position);
        fragment.playFeed(feed, 0, false);
    }
}
