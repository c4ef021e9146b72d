package app.player.progress;

import androidx.media.player.model.MediaItemModel;

import app.player.control.QueueController;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Compares the queue's current state with the values cached on the monitor and notifies listeners
 * only for the groups that changed.
 */
public final class StateUpdater implements Runnable {

    public final  PlaybackMonitor monitor;

    public StateUpdater(PlaybackMonitor monitor) {
        this.monitor = monitor;
    }

    public final void run() {
        PlaybackMonitor thisMonitor = this.monitor;
        Intrinsics.checkNotNullParameter(thisMonitor, "this$0");
        int newIndex = thisMonitor.queueManager.shuffleIndex;
        int newState = thisMonitor.queueManager.getPlaybackState();
        boolean changed = false;
        if (newIndex != thisMonitor.currentIndex) {
            thisMonitor.currentIndex = newIndex;
            changed = true;
        }

        // pendingIndex is reset to 0 here, so its starting value of -1 counts as one extra change
        // on the first tick.
        if (thisMonitor.pendingIndex != 0) {
            thisMonitor.pendingIndex = 0;
            changed = true;
        }

        if (newState != thisMonitor.playbackState) {
            thisMonitor.playbackState = newState;
            changed = true;
        }

        Iterator<QueueController> internalListeners;
        if (changed) {
            // Iterates over a copy so that entries whose listener is null can be removed without
            // breaking the iteration.
            internalListeners = (new ArrayList<>(thisMonitor.listeners)).iterator();

            while(internalListeners.hasNext()) {
                QueueController it = internalListeners.next();
                QueueController.Listener listener = it.listener;
                if (listener != null) {
                    newState = thisMonitor.queueManager.getPlaybackState();
                    Objects.requireNonNull(thisMonitor.queueManager);
                    int index = thisMonitor.queueManager.shuffleIndex;
                    int pendingIndex = 0;
                    // The values are read again for each listener rather than taken from the
                    // cached fields.
                    listener.onStateChanged(newState, pendingIndex, index);
                } else {
                    thisMonitor.listeners.remove(it);
                }
            }
        }

        MediaItemModel newItem = thisMonitor.queueManager.getCurrentItem();
        // A null item never replaces the cached one and never triggers a notification.
        if (newItem != null && !Intrinsics.areEqual(newItem, thisMonitor.currentItem)) {
            thisMonitor.currentItem = newItem;
            internalListeners = (new ArrayList<>(thisMonitor.listeners)).iterator();

            while(internalListeners.hasNext()) {
                QueueController it = internalListeners.next();
                QueueController.Listener listener = it.listener;
                if (listener != null) {
                    MediaItemModel item = thisMonitor.queueManager.getCurrentItem();
                    if (item == null) {
                        continue;
                    }

                    listener.onItemChanged(item);
                } else {
                    thisMonitor.listeners.remove(it);
                }
            }
        }

        long newDuration = thisMonitor.queueManager.playback.getDuration();
        long newLastPosition = thisMonitor.queueManager.playback.getPosition();
        boolean progressChanged = false;
        // Position and duration share one flag. A change in either sends both, read fresh from
        // playback.
        if (newLastPosition != thisMonitor.lastPosition) {
            thisMonitor.lastPosition = newLastPosition;
            progressChanged = true;
        }

        if (newDuration != thisMonitor.lastDuration) {
            thisMonitor.lastDuration = newDuration;
            progressChanged = true;
        }

        if (progressChanged) {
            internalListeners = (new ArrayList<>(thisMonitor.listeners)).iterator();

            while(internalListeners.hasNext()) {
                QueueController it = internalListeners.next();
                QueueController.Listener listener = it.listener;
                if (listener != null) {
                    listener.onProgress(thisMonitor.queueManager.playback.getPosition(), thisMonitor.queueManager.playback.getDuration());
                } else {
                    thisMonitor.listeners.remove(it);
                }
            }
        }

    }
}
