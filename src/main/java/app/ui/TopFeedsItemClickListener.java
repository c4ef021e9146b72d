package app.ui;

import android.view.View;

import app.model.FeedsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TopFeedsItemClickListener implements OnItemClickListener {

    public final TopFeedsFragment owner;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TopFeedsFragment this$0 = this.owner;
        FeedsModel feed = this$0.getItems().get(position);
        this$0.playFeed(feed, 0, false);
    }

    public TopFeedsItemClickListener(TopFeedsFragment topFeedsFragment) {
        super();
        this.owner = topFeedsFragment;
    }
}
