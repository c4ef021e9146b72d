package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import feed.model.FeedModel;
import app.feed.DeleteAllFeedsCoroutine;
import app.feed.FeedViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Runs when the delete-all dialog is confirmed. It deletes every feed in the fragment's
 * feedModels, shows a toast and closes the dialog.
 */
public final class DeleteAllFeedsConfirmListener implements DialogInterface.OnClickListener {

    public final FavoriteFragment owner;

    public DeleteAllFeedsConfirmListener(FavoriteFragment favoriteFragment) {
        this.owner = favoriteFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FavoriteFragment favoriteFragment = this.owner;
        Intrinsics.checkNotNullParameter(favoriteFragment, "this$0");
        FeedViewModel viewModel = favoriteFragment.getViewModel();
        ArrayList<FeedModel> feedModels = favoriteFragment.feedModels;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(feedModels, "feedList");
        // launches the deletion in the view model's coroutine scope
        f.k.a.b.C(e.k.a0.d_2.d(viewModel), null, 0, new DeleteAllFeedsCoroutine(viewModel, feedModels, null), 3, null);
        // This toast does not wait for the deletion launched above to finish, and it shows either
        // way.
        Toast.makeText(favoriteFragment.j(), "All feeds removed successful", 0).show();
        dialogInterface.dismiss();
    }
}
