package app.ui;

import android.view.View;

import app.model.Feed;

public final class FeedItemChildClickListener3 implements f.d.a.a.a.d.a {
    public final TopFeedsFragment fragment;

    public FeedItemChildClickListener3(TopFeedsFragment topFeedsFragment) {
        this.fragment = topFeedsFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        TopFeedsFragment topFeedsFragment = this.fragment;
        // Child-view taps open the same feed as a row tap. position must match feedsList.
        Object feed = topFeedsFragment.feedsList.get(position);
        topFeedsFragment.openFeed((Feed) feed, 0, false);
    }
}
