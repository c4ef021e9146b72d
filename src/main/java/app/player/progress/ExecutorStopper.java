package app.player.progress;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorStopper implements Runnable {

    public final  PlaybackMonitor monitor;

    public ExecutorStopper(PlaybackMonitor monitor) {

        this.monitor = monitor;
    }

    /**
     * Stops polling and clears the field so that a later startUpdates builds a fresh executor. A
     * second call does nothing more.
     */
    public final void run() {
        PlaybackMonitor thisMonitor = this.monitor;
        Intrinsics.checkNotNullParameter(thisMonitor, "this$0");
        if (thisMonitor.executor != null) {
            ScheduledExecutorService executor = thisMonitor.executor;
            if (executor != null) {
                executor.shutdown();
                thisMonitor.executor = null;
            }
        }

    }
}
