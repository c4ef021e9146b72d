/*
 * Handles the favorite button. It builds a feed record from the current item and sends it,
 * together with the view's in-database flag, as a favorite-changed notification. It then redraws
 * the favorite icon from that same flag.
 */
package app.player.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.utils.NotifyUtils;
import androidx.media.player.model.MediaItemModel;
import androidx.media.player.ui.PlayerView;

import feed.model.FeedModel;
import app.player.service.PlayerHolder;

import com.policeScanner.PoliceScannerRadio.R;

public final class FavoriteClickListener implements View.OnClickListener {
	public final PlayerView playerView;

	public FavoriteClickListener(PlayerView playerView) {
		this.playerView = playerView;
	}

	@Override
	public final void onClick(View view) {
		MediaItemModel mediaItemModel;
		FeedModel feedModel;
		if (PlayerHolder.instance == null) {
			PlayerHolder.instance = new PlayerHolder();
		}
		// With no service bound, no item is found and no notification is sent.
		PlayerHolder playerHolder = PlayerHolder.instance;
		if (playerHolder == null) {
			mediaItemModel = null;
		} else {
			mediaItemModel = playerHolder.getCurrentItem();
		}
		if (mediaItemModel == null) {
			feedModel = null;
		} else {
			// The fifth argument is the fixed string "0" and the last is a fixed 1; the other
			// fields come straight from the item.
			feedModel = new FeedModel(mediaItemModel.id, mediaItemModel.title, mediaItemModel.listenerCount, mediaItemModel.metadata, "0", mediaItemModel.subtitle, 1);
		}
		Context context = playerView.getContext();
		if (context != null && feedModel != null) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("EXTRAS_FEED_EXIST", playerView.getFeedExistInDB());
			bundle.putParcelable("EXTRAS_DB_FEED_MODEL", feedModel);
			NotifyUtils.sendNotify(context, "NOTIFY_FAVORITE_CHANGED", bundle);
		}
		AppCompatImageView appCompatImageView = playerView.binding.ivFavorite;
		if (appCompatImageView != null) {
			// The icon reflects getFeedExistInDB() as it stands at click time; this listener only
			// reads that flag and never changes it.
			appCompatImageView.setImageResource(playerView.getFeedExistInDB() ? R.drawable.ic_favorite : R.drawable.ic_unfavorite);
		}
	}
}
