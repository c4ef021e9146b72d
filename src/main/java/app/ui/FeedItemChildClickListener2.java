package app.ui;

import android.view.View;

import app.model.FeedsModel;
import kotlin.jvm.internal.Intrinsics;

public final class FeedItemChildClickListener2 implements f.d.a.a.a.d.b {

    public final FeedsFragment fragment;

    public FeedItemChildClickListener2(FeedsFragment feedsFragment) {
        this.fragment = feedsFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int i) {
        FeedsFragment feedsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(feedsFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Child-view taps act like item taps in FeedItemClickListener. Playback stops before the
        // feed at position i plays.
        feedsFragment.stopPlayback();
        Object obj = feedsFragment.feedsList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "feedsList[position]");
        feedsFragment.playFeed((FeedsModel) obj, 0, false);
    }
}
