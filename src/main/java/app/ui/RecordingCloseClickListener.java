/*
 * Dismisses the recording fragment given at construction whenever the view it is attached to is
 * clicked.
 */
package app.ui;

import android.view.View;

public final class RecordingCloseClickListener implements View.OnClickListener {
    public final RecordingFragment fragment;

    public RecordingCloseClickListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void onClick(View view) {
        // This closes the recordings sheet.
        this.fragment.dismiss();
    }
}
