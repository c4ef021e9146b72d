/*
 * Watches a PlayQueue and relays its changes to registered QueueController listeners. The
 * constructor hooks a queue listener that, on each queue change, sends every live listener the
 * items after the current one. startUpdates runs a single-thread scheduler that every 100 ms posts
 * a StateUpdater to the main thread. That updater compares the queue against the cached index,
 * state, item and progress fields here and notifies listeners of differences. Controllers whose
 * listener is null are dropped from the list when met.
 */
package app.player.progress;

import android.os.Handler;

import androidx.media.player.model.MediaItemModel;

import app.player.control.QueueController;
import app.player.playlist.PlayQueue;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PlaybackMonitor {

    public final PlayQueue queueManager;
    /**
     * Both the queue callback and StateUpdater iterate copies of this list, so they can remove
     * dead entries while looping.
     */
    public ArrayList<QueueController> listeners;

    public MediaItemModel currentItem;
    /**
     * Cached last-seen values start at -1, so the first StateUpdater run reports any reading other
     * than -1.
     */
    public int currentIndex = -1;
    public int pendingIndex = -1;
    public int playbackState = -1;
    public long lastPosition = -1;
    public long lastDuration = -1;

    public ScheduledExecutorService executor;

    public final Handler handler = new Handler();

    public final PlayQueue.QueueListener queueCallback;

    public PlaybackMonitor(PlayQueue queueManager) {
        this.listeners = new ArrayList<>();
        this.queueManager = queueManager;
        this.queueCallback = new PlayQueue.QueueListener() {
            @Override
            public void onItemChanged(PlayQueue q) {
            }

            @Override
            public void onQueueChanged(PlayQueue q) {
                // A copy is iterated so that removing a dead controller below does not throw
                // ConcurrentModificationException.
                Iterable<QueueController> snapshot = new ArrayList<>(PlaybackMonitor.this.listeners);

                for (QueueController listener : snapshot) {
                    QueueController.Listener queueListener = listener.listener;
                    if (queueListener != null) {
                        // Items that follow the currently playing one
                        PlayQueue playQueue = PlaybackMonitor.this.queueManager;
                        ArrayList<MediaItemModel> items = playQueue.playlist;
                        ArrayList<MediaItemModel> remaining;
                        // Only the items after currentIndex are sent. For example, five items with
                        // currentIndex 2 give items 3 and 4. A null or empty list, or an index of
                        // -1, gives an empty list.
                        if (items != null && items.size() != 0) {
                            int index = playQueue.currentIndex;
                            if (index == -1) {
                                remaining = new ArrayList<>();
                            } else {
                                ArrayList<MediaItemModel> original = playQueue.playlist;
                                remaining = new ArrayList<>();
                                int size = original.size();
                                for (int next = index + 1; next < size; next++) {
                                    remaining.add(original.get(next));
                                }
                            }
                        } else {
                            remaining = new ArrayList<>();
                        }
                        queueListener.onQueueChanged(remaining);
                    } else {

                        PlaybackMonitor.this.listeners.remove(listener);
                    }
                }

            }
        };
        // Registering here means queue changes reach listeners even before startUpdates is called.
        queueManager.listeners.add(this.queueCallback);
    }



    // Restarts the polling that reports playback state every 100 ms.
    public final void startUpdates() {
        // Shutting down any previous executor first keeps a single polling loop; calling
        // startUpdates twice would otherwise leave two schedulers posting updates.
        if (this.executor != null) {
            ScheduledExecutorService previous = this.executor;
            if (previous != null) {
                previous.shutdown();
                this.executor = null;
            }
        }

        this.executor = Executors.newScheduledThreadPool(1);
        ScheduledExecutorService service = this.executor;
        if (service != null) {
            // Zero initial delay runs the first tick at once; each tick only posts work to the
            // main thread, so the scheduler thread stays free.
            service.scheduleAtFixedRate(new MainThreadPoster(this), 0L, 100L, TimeUnit.MILLISECONDS);
        }
    }
}
