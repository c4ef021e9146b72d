/*
 * Asks for confirmation before all recordings are wiped. A click opens a dialog whose delete
 * button hands the work to DeleteRecordsDialogListener, passing it both the fragment and the
 * context.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.policeScanner.PoliceScannerRadio.R;

public final class ClearRecordsClickListener implements View.OnClickListener {
    public final RecordingFragment fragment;

    public ClearRecordsClickListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void onClick(View view) {
        RecordingFragment recordingFragment = this.fragment;
        Context context = recordingFragment.getContext();
        // A detached fragment has no context, so the click shows nothing. This also guarantees the
        // delete listener gets a non-null context for its toast.
        if (context != null) {
            new AlertDialog.Builder(context).setTitle("Confirm").setMessage("Do you want to delete all record files?")
                    .setPositiveButton(recordingFragment.getString(R.string.delete_all), new DeleteRecordsDialogListener(recordingFragment, context))
                    .setNegativeButton(recordingFragment.getString(R.string.cancel), DismissClickListener.INSTANCE).create().show();
        }
    }
}
