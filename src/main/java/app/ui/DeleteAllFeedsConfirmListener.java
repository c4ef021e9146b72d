/*
 * Runs the favorites wipe once the confirm button is pressed: the fragment's feed list goes to
 * deleteAllFeeds in the view model's scope, then a success toast is shown and the dialog closes.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import feed.model.FeedModel;
import app.feed.DeleteAllFeedsCoroutineKt;
import app.feed.FeedViewModel;

import java.util.ArrayList;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteAllFeedsConfirmListener implements DialogInterface.OnClickListener {

    public final FavoriteFragment owner;

    public DeleteAllFeedsConfirmListener(FavoriteFragment favoriteFragment) {
        this.owner = favoriteFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FavoriteFragment favoriteFragment = this.owner;
        FeedViewModel viewModel = favoriteFragment.getViewModel();
        ArrayList<FeedModel> feedModels = favoriteFragment.feedModels;
        // launches the deletion in the view model's coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DeleteAllFeedsCoroutineKt.deleteAllFeeds(viewModel, feedModels, continuation));
        // launch returns without waiting, so this toast and the dismissal happen before the
        // deletion is known to have finished, and they appear even if it fails.
        Toast.makeText(favoriteFragment.getContext(), "All feeds removed successful", Toast.LENGTH_SHORT).show();
        dialogInterface.dismiss();
    }
}
