package app.ui;

import android.view.View;

import app.model.FeedsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FeedItemClickListener2 implements OnItemClickListener {
    public final AlertFeedFragment fragment;

    public FeedItemClickListener2(AlertFeedFragment topFeedsFragment) {
        this.fragment = topFeedsFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AlertFeedFragment topFeedsFragment = this.fragment;
        // position must index items. The entry is cast to FeedsModel, so any other type throws
        // ClassCastException.
        Object feed = topFeedsFragment.getItems().get(position);
        topFeedsFragment.playFeed((FeedsModel) feed, 0, false);
    }
}
