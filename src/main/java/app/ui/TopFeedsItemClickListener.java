package app.ui;

import android.view.View;

import app.model.FeedsModel;

import h.q.b.e_2;

public final class TopFeedsItemClickListener implements f.d.a.a.a.d.b {

    public final TopFeedsFragment owner;

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        TopFeedsFragment this$0 = this.owner;
        int i = TopFeedsFragment.DEFAULT_VALUE;
        e_2.e(this$0, "this$0");
        e_2.e(adapter, "adapter");
        e_2.e(view, "view");
        FeedsModel feed = this$0.feeds.get(position);
        e_2.d(feed, "feedsList[position]");
        this$0.playFeed(feed, 0, false);
    }

    public TopFeedsItemClickListener(TopFeedsFragment topFeedsFragment) {
        super();
        this.owner = topFeedsFragment;
    }
}
