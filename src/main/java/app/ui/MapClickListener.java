package app.ui;

import android.view.View;

public final class MapClickListener implements View.OnClickListener {
    public final RecordingFragment fragment;

    public MapClickListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void onClick(View view) {
        // This closes the recordings sheet.
        this.fragment.dismiss();
    }
}
