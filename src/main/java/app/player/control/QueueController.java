/*
 * Holds a play queue and an optional listener, and on construction registers itself in the
 * playback monitor's listener list.
 */
package app.player.control;

import androidx.media.player.model.MediaItemModel;

import app.player.playlist.PlayQueue;
import app.player.progress.PlaybackMonitor;

import java.util.ArrayList;

public final class QueueController {
	public Listener listener;
	public PlayQueue queue;

	public interface Listener {
		void onItemChanged(MediaItemModel mediaItemModel);

		void onProgress(long position, long duration);

		void onQueueChanged(ArrayList<MediaItemModel> arrayList);

		void onStateChanged(int state, int index, int count);
	}

	public QueueController(PlayQueue playQueue, PlaybackMonitor playbackMonitor) {
		this.queue = playQueue;
		// The contains check keeps the controller from being registered twice on the same monitor.
		if (!playbackMonitor.listeners.contains(this)) {
			playbackMonitor.listeners.add(this);
		}
	}
}
