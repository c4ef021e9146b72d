package app.ui;

import android.view.View;

import app.model.Feed;

public final class FeedItemClickListener2 implements f.d.a.a.a.d.b {
    public final TopFeedsFragment fragment;

    public FeedItemClickListener2(TopFeedsFragment topFeedsFragment) {
        this.fragment = topFeedsFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        TopFeedsFragment topFeedsFragment = this.fragment;
        // position must index feedsList. The entry is cast to Feed, so any other type throws
        // ClassCastException.
        Object feed = topFeedsFragment.feedsList.get(position);
        topFeedsFragment.openFeed((Feed) feed, 0, false);
    }
}
