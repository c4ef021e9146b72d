/*
 * Player abstraction: transport controls, position and duration queries, a state code and a
 * completion callback.
 */
package app.player2;

import androidx.media.player.model.MediaItemModel;

public interface Playback {
	long getDuration();

	long getPosition();

	int getState();

	void load(MediaItemModel mediaItemModel);

	void play();

	void pause();

	void stop();

	interface PlaybackCallback {
		void onFinished();
	}
}
