package app.ui;

import android.view.View;

import app.model.FeedsModel;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class FeedListItemChildClickListener implements OnItemChildClickListener {

    public final FeedListFragment fragment;

    public FeedListItemChildClickListener(FeedListFragment feedsFragment) {
        this.fragment = feedsFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        FeedListFragment feedsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(feedsFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The sheet is closed before the tapped feed starts.
        // Position i must be within feedsList, or get throws.
        feedsFragment.sendDialogClosedBroadcast();
        Object obj = feedsFragment.getFeeds().get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "feedsList[position]");
        feedsFragment.playFeed((FeedsModel) obj, 0, false);
    }
}
