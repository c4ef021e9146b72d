/*
 * Plays a feed from FeedListFragment when any child view of a row is tapped. The feed comes from
 * getFeeds() at the row's adapter position. The view id is not checked, so every child view
 * behaves the same.
 */
package app.ui;

import android.view.View;

import app.model.FeedsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class FragmentItemChildClickListener implements OnItemChildClickListener {
    
    public final FeedListFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A position outside feeds makes get throw IndexOutOfBoundsException.
        FeedsModel feed = fragment.getFeeds().get(position);
        fragment.playFeed(feed, 0, false);
    }

    public FragmentItemChildClickListener(FeedListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
