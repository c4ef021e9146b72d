package app.ui;

import android.view.View;

import app.model.FeedsModel;

import h.q.b.e_2;

public final class ForumItemChildClickListener implements f.d.a.a.a.d.a {

    public final ForumFragment owner;

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        ForumFragment forumFragment = this.owner;
        int i = ForumFragment.DEFAULT_VALUE;
        e_2.e(forumFragment, "this$0");
        e_2.e(adapter, "adapter");
        e_2.e(view, "view");
        // Plays the feed at the clicked position. feedsList must match the adapter order, or get
        // throws IndexOutOfBoundsException.
        FeedsModel feed = forumFragment.feedsList.get(position);
        e_2.d(feed, "feedsList[position]");
        forumFragment.playFeed(feed, 0, false);
    }

    public ForumItemChildClickListener(ForumFragment forumFragment) {
        super();
        this.owner = forumFragment;
    }
}
