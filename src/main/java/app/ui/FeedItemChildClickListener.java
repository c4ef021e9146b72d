package app.ui;

import android.app.AlertDialog;
import android.view.View;

import app.model.FeedsModel;

import com.policeScanner.PoliceScannerRadio.R;

import h.q.b.e_2;

public final class FeedItemChildClickListener implements f.d.a.a.a.d.a {
    
    public final FavoriteFragment owner;

    public FeedItemChildClickListener(FavoriteFragment owner) {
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
        // Only ivPlay and btnRemove act. Every other child view falls to default and returns.
        switch (view.getId()) {
            default:
                return;
            case R.id.ivPlay:
                FeedsModel feed = this$0.favorites.get(position);
                e_2.d(feed, "feedsList[position]");
                this$0.playFeed(feed, 0, false);
                return;
            case R.id.btnRemove:
                // Removal waits for confirmation. Only the positive button deletes, and it carries
                // this position into RemoveFeedDialogClickListener.
                new AlertDialog.Builder(this$0.j()).setTitle("Confirm").setMessage("Do you want to this delete feed from Favorite?").setPositiveButton(this$0.B(R.string.delete), new RemoveFeedDialogClickListener(this$0, position)).setNegativeButton(this$0.B(R.string.cancel), DismissClickListener.instance).create().show();
                return;
        }
    }
}
