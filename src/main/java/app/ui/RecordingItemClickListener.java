/*
 * Handles taps in the recordings list. Only rows whose view type is 2 start or stop playback; taps
 * on other row types are ignored.
 */
package app.ui;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class RecordingItemClickListener implements OnItemClickListener {
    public final RecordingFragment fragment;

    public RecordingItemClickListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RecordingFragment recordingFragment = this.fragment;
        // Only items of type 2 react to the click.
        if (adapter.getItemViewType(position) == 2) {
            // The raw adapter position is passed on, so togglePlayback must read the same list the
            // adapter shows.
            recordingFragment.togglePlayback(position);
        }
    }
}
