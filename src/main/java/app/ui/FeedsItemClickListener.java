package app.ui;

import android.view.View;

import app.model.Feed;

public final class FeedsItemClickListener implements f.d.a.a.a.d.b {
    public final LocateFragment fragment;

    public FeedsItemClickListener(LocateFragment locateFragment) {
        this.fragment = locateFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        LocateFragment locateFragment = this.fragment;
        // position must index feedsList. A non-Feed entry would throw on the cast.
        Object feed = locateFragment.feedsList.get(position);
        locateFragment.openFeed((Feed) feed, 0, false);
    }
}
