package app.ui;

import android.view.View;

import app.model.FeedsModel;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Child-view taps on a county feed close the sheet first, then play the feed at position i.
 * Position i must be within items.
 */
public final class CountyFeedItemChildClickListener implements OnItemChildClickListener {

    public final FeedFragment fragment;

    public CountyFeedItemChildClickListener(FeedFragment savedFeedsFragment) {
        this.fragment = savedFeedsFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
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
