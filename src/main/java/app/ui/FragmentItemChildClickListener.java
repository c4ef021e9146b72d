package app.ui;

import android.view.View;

import app.model.FeedsModel;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class FragmentItemChildClickListener implements OnItemChildClickListener {
    
    public final FeedListFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        FeedListFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // A position outside feedsList makes get throw IndexOutOfBoundsException.
        FeedsModel feed = this$0.getFeeds().get(position);
        Intrinsics.checkNotNullExpressionValue(feed, "feedsList[position]");
        this$0.playFeed(feed, 0, false);
    }

    public FragmentItemChildClickListener(FeedListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
