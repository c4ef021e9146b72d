package app.ui;

import android.view.View;

import app.model.FeedsModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item taps on a saved feed stop playback first, then play the feed at position i. Position i must
 * be within feedsList.
 */
public final class SavedFeedItemClickListener implements f.d.a.a.a.d.a {

    public final SavedFeedsFragment fragment;

    public SavedFeedItemClickListener(SavedFeedsFragment savedFeedsFragment) {
        this.fragment = savedFeedsFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int i) {
        SavedFeedsFragment savedFeedsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(savedFeedsFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        savedFeedsFragment.stopPlayback();
        Object obj = savedFeedsFragment.feedsList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "feedsList[position]");
        savedFeedsFragment.playFeed((FeedsModel) obj, 0, false);
    }
}
