package app.ui;

import android.view.View;

import app.model.FeedsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class FeedItemChildClickListener3 implements OnItemChildClickListener {
    public final AlertFeedFragment fragment;

    public FeedItemChildClickListener3(AlertFeedFragment topFeedsFragment) {
        this.fragment = topFeedsFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AlertFeedFragment topFeedsFragment = this.fragment;
        // Child-view taps open the same feed as a row tap. position must match items.
        Object feed = topFeedsFragment.getItems().get(position);
        topFeedsFragment.playFeed((FeedsModel) feed, 0, false);
    }
}
