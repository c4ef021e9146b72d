/*
 * Deletes a favourite once the user confirms the removal dialog, using the row position captured
 * when the dialog was built.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import feed.model.FeedModel;
import app.feed.FeedViewModel;


public final class RemoveFeedDialogClickListener implements DialogInterface.OnClickListener {
    
    public final FavoriteFragment owner;
    public final int position;

    public RemoveFeedDialogClickListener(FavoriteFragment owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FeedViewModel viewModel = owner.getViewModel();
        // The feed is taken from feedModels at the captured position, so that list must not shift
        // between showing the dialog and confirming it.
        FeedModel feed = owner.feedModels.get(position);
        viewModel.deleteFeed(feed);
        // The toast and dismiss follow the deleteFeed call directly.
        Toast.makeText(owner.getContext(), "Feed removed successful", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
