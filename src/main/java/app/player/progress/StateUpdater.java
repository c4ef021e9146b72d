/*
 * Performs one polling tick on the main thread. It compares the queue's current index, playback
 * state, item, position and duration with the values cached in PlaybackMonitor, updates the cache,
 * and notifies listeners. Three passes run in order: state first, then item, then progress, each
 * only when its values changed. Every pass iterates a copy of the listener list and removes
 * controllers whose listener is null. Values sent to listeners are read again from the queue
 * rather than taken from the cache.
 */
package app.player.progress;

import androidx.media.player.model.MediaItemModel;

import app.player.control.QueueController;

import java.util.ArrayList;
import java.util.Iterator;

public final class StateUpdater implements Runnable {

    public final  PlaybackMonitor monitor;

    public StateUpdater(PlaybackMonitor monitor) {
        this.monitor = monitor;
    }

    public final void run() {
        int newIndex = monitor.queueManager.shuffleIndex;
        int newState = monitor.queueManager.getPlaybackState();
        boolean changed = false;
        if (newIndex != monitor.currentIndex) {
            monitor.currentIndex = newIndex;
            changed = true;
        }

        // Once pendingIndex is 0 this adds nothing; its starting -1 makes the first run send one
        // state notification even if index and state match.
        if (monitor.pendingIndex != 0) {
            monitor.pendingIndex = 0;
            changed = true;
        }

        if (newState != monitor.playbackState) {
            monitor.playbackState = newState;
            changed = true;
        }

        Iterator<QueueController> internalListeners;
        if (changed) {
            internalListeners = (new ArrayList<>(monitor.listeners)).iterator();

            while(internalListeners.hasNext()) {
                QueueController it = internalListeners.next();
                QueueController.Listener listener = it.listener;
                if (listener != null) {
                    newState = monitor.queueManager.getPlaybackState();
                    int index = monitor.queueManager.shuffleIndex;
                    // Listeners always receive 0 as the pending index, matching the value stored
                    // above.
                    int pendingIndex = 0;
                    listener.onStateChanged(newState, pendingIndex, index);
                } else {
                    monitor.listeners.remove(it);
                }
            }
        }

        MediaItemModel newItem = monitor.queueManager.getCurrentItem();
        // A null item neither clears the cache nor notifies, so the last item is kept; since
        // equals decides change, a new but equal object is ignored.
        if (newItem != null && !newItem.equals(monitor.currentItem)) {
            monitor.currentItem = newItem;
            internalListeners = (new ArrayList<>(monitor.listeners)).iterator();

            while(internalListeners.hasNext()) {
                QueueController it = internalListeners.next();
                QueueController.Listener listener = it.listener;
                if (listener != null) {
                    MediaItemModel item = monitor.queueManager.getCurrentItem();
                    if (item == null) {
                        continue;
                    }

                    listener.onItemChanged(item);
                } else {
                    monitor.listeners.remove(it);
                }
            }
        }

        long newDuration = monitor.queueManager.playback.getDuration();
        long newLastPosition = monitor.queueManager.playback.getPosition();
        boolean progressChanged = false;
        // Either a moved position or a new duration triggers one onProgress call carrying both
        // values.
        if (newLastPosition != monitor.lastPosition) {
            monitor.lastPosition = newLastPosition;
            progressChanged = true;
        }

        if (newDuration != monitor.lastDuration) {
            monitor.lastDuration = newDuration;
            progressChanged = true;
        }

        if (progressChanged) {
            internalListeners = (new ArrayList<>(monitor.listeners)).iterator();

            while(internalListeners.hasNext()) {
                QueueController it = internalListeners.next();
                QueueController.Listener listener = it.listener;
                if (listener != null) {
                    listener.onProgress(monitor.queueManager.playback.getPosition(), monitor.queueManager.playback.getDuration());
                } else {
                    monitor.listeners.remove(it);
                }
            }
        }

    }
}
