/*
 * Keeps the playlist and the index of the current item, and drives a Playback as that index moves
 * by loading and playing or by pausing. Registered listeners are told after each move. On
 * construction it hooks the playback's finish callback so each finished item advances by one
 * without wrapping. An index of -1 means nothing is selected and blocks any move.
 */
package app.player.playlist;

import androidx.media.player.model.MediaItemModel;

import app.player2.Playback;
import app.player2.VideoPlayer;

import java.util.ArrayList;
import java.util.Collection;

public final class PlayQueue {
	public int currentIndex;
	public int lastIndex;
	public final ArrayList<QueueListener> listeners;
	public final Playback playback;
	public ArrayList<MediaItemModel> playlist;
	public ArrayList<MediaItemModel> queue;
	public int shuffleIndex;

	public interface QueueListener {
		void onQueueChanged(PlayQueue playQueue);

		void onItemChanged(PlayQueue playQueue);
	}

	/**
	 * The playback must be a VideoPlayer, or the cast below throws ClassCastException.
	 */
	public PlayQueue(Playback playback) {
		this.playback = playback;
		this.listeners = new ArrayList<>();
		this.queue = new ArrayList<>();
		this.playlist = new ArrayList<>();
		((VideoPlayer) playback).setCallback(new Playback.PlaybackCallback() {
			@Override
			public void onFinished() {
				PlayQueue.this.moveBy(1, false);
			}
		});
	}

	public final MediaItemModel getCurrentItem() {
		Collection<MediaItemModel> items = this.playlist;
		if (items == null || items.isEmpty() || this.currentIndex == -1) {
			return null;
		}
		int index = this.currentIndex;
		if (index >= 0 && index < this.playlist.size()) {
			return this.playlist.get(this.currentIndex);
		}
		return null;
	}

	public final int getPlaybackState() {
		return this.playback.getState();
	}

	public final void moveBy(int offset, boolean wrap) {
		int previousIndex = currentIndex;
		if (previousIndex == -1) {
			return;
		}
		boolean moved = false;
		// Negative targets clamp to 0, so moveBy(-3, ...) from index 1 lands on 0.
		int index = Math.max(0, offset + previousIndex);
		currentIndex = index;
		if (wrap) {
			ArrayList<MediaItemModel> items = this.playlist;
			// Wrapping takes the remainder: with 4 items, index 2 moved by 3 becomes 5 % 4 = 1.
			currentIndex = items != null ? index % items.size() : -1;
			moved = true;
		} else if (index >= playlist.size()) {
			// past the end without wrapping: stay on the current item
			currentIndex = previousIndex;
			currentIndex = previousIndex % playlist.size();
		} else {
			currentIndex %= playlist.size();
			moved = true;
		}
		// A real move loads the new item, if any, and plays; running past the end without wrapping
		// pauses instead, and listeners hear of both.
		if (moved) {
			MediaItemModel currentItem = getCurrentItem();
			if (currentItem != null) {
				playback.load(currentItem);
			}
			playback.play();
		} else {
			playback.pause();
		}
		notifyQueueChanged();
		notifyItemChanged();
	}

	public final void notifyQueueChanged() {
		for (QueueListener listener : this.listeners) {
			listener.onQueueChanged(this);
		}
	}

	public final void notifyItemChanged() {
		for (QueueListener listener : this.listeners) {
			listener.onItemChanged(this);
		}
	}
}
