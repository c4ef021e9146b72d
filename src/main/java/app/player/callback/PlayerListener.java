/*
 * Callbacks that the player UI delivers to its host: clicks, item and queue changes, progress, and
 * playback or view-state transitions.
 */
package app.player.callback;

import androidx.media.player.model.MediaItemModel;

import java.util.ArrayList;

public interface PlayerListener {
	void onDisplayViewClicked();

	void onItemChanged(MediaItemModel mediaItemModel);

	void onProgress(long position, long duration);

	void onQueueChanged(ArrayList<MediaItemModel> arrayList);

	void onPlaybackStateChanged(int state);

	void onStateChanged(int fromState, int toState);
}
