package app.ui;

import android.view.View;

import app.model.FeedsModel;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class ForumItemChildClickListener implements OnItemChildClickListener {

    public final NewFeedFragment owner;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NewFeedFragment forumFragment = this.owner;
        int i = NewFeedFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(forumFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Plays the feed at the clicked position. items must match the adapter order, or get
        // throws IndexOutOfBoundsException.
        FeedsModel feed = forumFragment.getItems().get(position);
        Intrinsics.checkNotNullExpressionValue(feed, "feedsList[position]");
        forumFragment.playFeed(feed, 0, false);
    }

    public ForumItemChildClickListener(NewFeedFragment forumFragment) {
        super();
        this.owner = forumFragment;
    }
}
