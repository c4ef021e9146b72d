/*
 * Routes taps on child views of a favourite row in FavoriteFragment: ivPlay plays the favourite at
 * that position, btnRemove asks for confirmation before anything is deleted, and any other view id
 * is ignored.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import app.model.FeedsModel;

import com.policeScanner.PoliceScannerRadio.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class FavoriteItemChildClickListener implements OnItemChildClickListener {
    
    public final FavoriteFragment owner;

    public FavoriteItemChildClickListener(FavoriteFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            default:
                return;
            case R.id.ivPlay:
                FeedsModel feed = owner.favorites.get(position);
                owner.playFeed(feed, 0, false);
                return;
            case R.id.btnRemove:
                // The dialog only asks. Deletion happens in RemoveFeedDialogClickListener, which
                // receives this position, and the cancel button uses the shared
                // DismissClickListener.INSTANCE. Closing the dialog without pressing either button
                // deletes nothing.
                new AlertDialog.Builder(owner.getContext()).setTitle("Confirm").setMessage("Do you want to this delete feed from Favorite?").setPositiveButton(owner.getString(R.string.delete), new RemoveFeedDialogClickListener(owner, position)).setNegativeButton(owner.getString(R.string.cancel), DismissClickListener.INSTANCE).create().show();
                return;
        }
    }
}
