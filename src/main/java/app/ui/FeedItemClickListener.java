package app.ui;

import android.view.View;

import app.model.FeedsModel;
import kotlin.jvm.internal.Intrinsics;

public final class FeedItemClickListener implements f.d.a.a.a.d.a {

    public final FeedsFragment fragment;

    public FeedItemClickListener(FeedsFragment feedsFragment) {
        this.fragment = feedsFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int i) {
        FeedsFragment feedsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(feedsFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Playback is stopped before the tapped feed starts, so two feeds never play at once.
        // Position i must be within feedsList, or get throws.
        feedsFragment.stopPlayback();
        Object obj = feedsFragment.feedsList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "feedsList[position]");
        feedsFragment.playFeed((FeedsModel) obj, 0, false);
    }
}
