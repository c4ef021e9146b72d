package app.ui;

import android.view.View;

import app.model.FeedsModel;

import h.q.b.e_2;

public final class FragmentItemChildClickListener implements f.d.a.a.a.d.a {
    
    public final FeedsListFragment fragment;

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        FeedsListFragment this$0 = this.fragment;
        int i = FeedsListFragment.DEFAULT_VALUE;
        e_2.e(this$0, "this$0");
        e_2.e(adapter, "adapter");
        e_2.e(view, "view");
        // A position outside feedsList makes get throw IndexOutOfBoundsException.
        FeedsModel feed = this$0.feedsList.get(position);
        e_2.d(feed, "feedsList[position]");
        this$0.playFeed(feed, 0, false);
    }

    public FragmentItemChildClickListener(FeedsListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
