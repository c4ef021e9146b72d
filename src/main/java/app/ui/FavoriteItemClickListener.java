package app.ui;

import android.view.View;

import app.model.FeedsModel;

import h.q.b.e_2;

public final class FavoriteItemClickListener implements f.d.a.a.a.d.b {
    
    public final FavoriteFragment owner;

    public FavoriteItemClickListener(FavoriteFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        FavoriteFragment this$0 = this.owner;
        int i = FavoriteFragment.DEFAULT_VALUE;
        e_2.e(this$0, "this$0");
        e_2.e(adapter, "adapter");
        e_2.e(view, "view");
        FeedsModel feed = this$0.favorites.get(position);
        e_2.d(feed, "feedsList[position]");
        this$0.playFeed(feed, 0, false);
    }

}
