/*
 * Asks the user to confirm before wiping every favorite feed; the positive button hands off to
 * DeleteAllFeedsConfirmListener, and the negative one only closes the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.policeScanner.PoliceScannerRadio.R;


public final class DeleteAllFavoritesClickListener implements View.OnClickListener {

    public final FavoriteFragment owner;

    public DeleteAllFavoritesClickListener(FavoriteFragment favoriteFragment) {
        this.owner = favoriteFragment;
    }

    @Override
    public final void onClick(View view) {
        FavoriteFragment favoriteFragment = this.owner;
        // getContext() is passed as is, so the fragment must be attached when the button is
        // tapped.
        new AlertDialog.Builder(favoriteFragment.getContext()).setTitle("Confirm").setMessage("Do you want to delete all feeds from Favorite?").setPositiveButton(favoriteFragment.getString(R.string.delete_all), new DeleteAllFeedsConfirmListener(favoriteFragment)).setNegativeButton(favoriteFragment.getString(R.string.cancel), DismissClickListener.INSTANCE).create().show();
    }
}
