/*
 * Runs on the polling thread and moves each tick onto the main looper by posting a StateUpdater,
 * so state reads and listener callbacks happen there.
 */
package app.player.progress;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster implements Runnable {

    public final  PlaybackMonitor monitor;

    public MainThreadPoster(PlaybackMonitor monitor) {

        this.monitor = monitor;
    }

    public final void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new StateUpdater(monitor));
    }
}
