/*
 * Swipe-refresh handler bound to a recordings fragment. It keeps only that fragment and passes
 * each refresh gesture to it.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RecordsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RecordingFragment fragment;

    public RecordsRefreshListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the recordings list reloads it through loadRecordings.
        this.fragment.loadRecordings();
    }
}
