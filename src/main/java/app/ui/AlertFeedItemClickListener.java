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
        AlertFeedFragment alertFeedFragment = this.fragment;
        // position must index items. The entry is cast to FeedsModel, so any other type throws
        // ClassCastException.
        Object feed = alertFeedFragment.getItems().get(position);
        alertFeedFragment.playFeed((FeedsModel) feed, 0, false);
    }
}
