package app.ui;

import android.view.View;

public final class RecordChildClickListener implements f.d.a.a.a.d.b {
    public final RecordingFragment fragment;

    public RecordChildClickListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        RecordingFragment recordingFragment = this.fragment;
        // Only items of type 2 react to the click.
        if (adapter.e(position) == 2) {
            // position is passed unchanged, so it counts every item the adapter holds, not only
            // the type 2 ones.
            recordingFragment.openRecord(position);
        }
    }
}
