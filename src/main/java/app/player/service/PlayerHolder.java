/*
 * Shared access point to the bound music service, through the static instance field. It exposes
 * the current queue item, the session, a playing check, and play and pause. Each method returns
 * null or false, or does nothing, until service is set.
 */
package app.player.service;

import androidx.media.player.model.MediaItemModel;
import androidx.media.player.service.MusicService;

import app.player.control.QueueController;
import app.timer.SleepTimer;

public final class PlayerHolder {
	/**
	 * The click listeners create this when it is null, but creating it binds no service.
	 */
	public static PlayerHolder instance;
	public MusicService service;

	public final MediaItemModel getCurrentItem() {
		MusicService musicService = this.service;
		if (musicService == null) {
			return null;
		}
		return musicService.getQueueController().queue.getCurrentItem();
	}

	public final SleepTimer getSession() {
		MusicService musicService = this.service;
		if (musicService == null) {
			return null;
		}
		return musicService.getSession();
	}

	public final boolean isPlaying() {
		MusicService musicService = this.service;
		boolean playing = false;
		if (musicService == null) {
			return false;
		}
		QueueController controller = musicService.getQueueController();
		// States 2 and 0 both count as playing here; any other state value reads as not playing.
		if (controller.queue.getPlaybackState() == 2 || controller.queue.getPlaybackState() == 0) {
			playing = true;
		}
		return playing;
	}

	public final void pause() {
		MusicService musicService = this.service;
		if (musicService != null) {
			musicService.getQueueController().queue.playback.pause();
		}
	}

	public final void play() {
		MusicService musicService = this.service;
		if (musicService != null) {
			// Playback is started through play(), and only then do progress updates begin.
			musicService.getQueueController().queue.playback.play();
			musicService.getProgressUpdater().startUpdates();
		}
	}
}
