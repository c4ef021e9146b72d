package app.ui;

import android.view.View;

import app.model.FeedsModel;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FeedListItemClickListener implements OnItemClickListener {

    public final FeedListFragment fragment;

    public FeedListItemClickListener(FeedListFragment feedsFragment) {
        this.fragment = feedsFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        FeedListFragment feedsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(feedsFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Row taps act like child-view taps in FeedListItemChildClickListener. The sheet closes
        // before the feed at position i plays.
        feedsFragment.sendDialogClosedBroadcast();
        Object obj = feedsFragment.getFeeds().get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "feedsList[position]");
        feedsFragment.playFeed((FeedsModel) obj, 0, false);
    }
}
