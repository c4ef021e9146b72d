package app.ui;

import android.view.View;

import app.model.FeedsModel;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class NewFeedItemClickListener implements OnItemClickListener {
    
    public final NewFeedFragment owner;

    public NewFeedItemClickListener(NewFeedFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NewFeedFragment this$0 = this.owner;
        int i = NewFeedFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        FeedsModel feed = this$0.getItems().get(position);
        Intrinsics.checkNotNullExpressionValue(feed, "feedsList[position]");
        this$0.playFeed(feed, 0, false);
    }
}
