/*
 * Hands child-view taps in the alert feed list back to the fragment. The tapped position selects a
 * feed from its items, and playFeed receives that feed with 0 and false. The adapter and view
 * arguments are ignored.
 */
package app.ui;

import android.view.View;

import app.model.FeedsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class AlertFeedItemChildClickListener implements OnItemChildClickListener {
    public final AlertFeedFragment fragment;

    public AlertFeedItemChildClickListener(AlertFeedFragment alertFeedFragment) {
        this.fragment = alertFeedFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Child-view taps open the same feed as a row tap. position must match items.
        FeedsModel feed = fragment.getItems().get(position);
        fragment.playFeed(feed, 0, false);
    }
}
