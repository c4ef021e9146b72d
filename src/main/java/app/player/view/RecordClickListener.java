/*
 * Record button handler. When the playback state is 0, it flips the view's recording flag and
 * sends the new value as a record-audio notification. In any other state it shows a please-wait
 * toast.
 */
package app.player.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.utils.NotifyUtils;
import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerView;

import app.player.service.PlayerHolder;

import com.policeScanner.PoliceScannerRadio.R;

public final class RecordClickListener implements View.OnClickListener {
	public final PlayerView playerView;

	public RecordClickListener(PlayerView playerView) {
		this.playerView = playerView;
	}

	@Override
	public final void onClick(View view) {
		int playbackState;
		Context context = playerView.getContext();
		if (context != null) {
			if (PlayerHolder.instance == null) {
				PlayerHolder.instance = new PlayerHolder();
			}
			PlayerHolder playerHolder = PlayerHolder.instance;
			if (playerHolder != null) {
				MusicService musicService = playerHolder.service;
				// No bound service yields 4 and a missing holder yields 2, so neither case passes
				// the state-0 check below.
				playbackState = musicService == null ? 4 : musicService.getQueueController().queue.getPlaybackState();
			} else {
				playbackState = 2;
			}
			if (playbackState == 0) {
				// The flag is flipped before it is read into the bundle, so the notification
				// carries the new value.
				playerView.setRecording(!playerView.isRecording());
				Bundle bundle = new Bundle();
				bundle.putBoolean("EXTRAS_IS_RECORDING", playerView.isRecording());
				NotifyUtils.sendNotify(context, "NOTIFY_RECORD_AUDIO", bundle);
				return;
			}
			Toast.makeText(context, context.getString(R.string.please_wait_feed_play), Toast.LENGTH_SHORT).show();
		}
	}
}
