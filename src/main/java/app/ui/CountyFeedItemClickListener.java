package app.ui;

import android.view.View;

import app.model.FeedsModel;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Row taps on a county feed close the sheet first, then play the feed at position i. Position i
 * must be within items.
 */
public final class CountyFeedItemClickListener implements OnItemClickListener {

    public final FeedFragment fragment;

    public CountyFeedItemClickListener(FeedFragment savedFeedsFragment) {
        this.fragment = savedFeedsFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        FeedFragment savedFeedsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(savedFeedsFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        savedFeedsFragment.notifyDialogClosed();
        Object obj = savedFeedsFragment.getItems().get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "feedsList[position]");
        savedFeedsFragment.playFeed((FeedsModel) obj, 0, false);
    }
}
