/*
 * Stops the monitor's polling executor if one is set and clears the field, so a later startUpdates
 * builds a new one; shutdown lets a running tick finish.
 */
package app.player.progress;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorStopper implements Runnable {

    public final  PlaybackMonitor monitor;

    public ExecutorStopper(PlaybackMonitor monitor) {

        this.monitor = monitor;
    }

    public final void run() {
        if (monitor.executor != null) {
            ScheduledExecutorService executor = monitor.executor;
            if (executor != null) {
                executor.shutdown();
                monitor.executor = null;
            }
        }

    }
}
