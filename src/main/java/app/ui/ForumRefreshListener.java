package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import h.q.b.e_2;

public final class ForumRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ForumFragment owner;

    @Override
    public final void onRefresh() {
        ForumFragment this$0 = this.owner;
        int i = ForumFragment.DEFAULT_VALUE;
        e_2.e(this$0, "this$0");
        this$0.loadForum();
    }

    public ForumRefreshListener(ForumFragment forumFragment) {
        super();
        this.owner = forumFragment;
    }
}
