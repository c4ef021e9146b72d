/*
 * Activity-result callback of raw type that takes any result and drops it. It keeps no state, so
 * one static instance can be shared.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;

public final class NoOpResultListener implements ActivityResultCallback {
    public static final NoOpResultListener INSTANCE = new NoOpResultListener();

    @Override
    public final void onActivityResult(Object obj) {
        // The result is ignored.
    }
}
