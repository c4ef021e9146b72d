/*
 * Runs when the user confirms deleting all recordings. It removes the recording directory from
 * disk and, only when that succeeds, empties the in-memory list, refreshes the adapter and shows a
 * toast.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import kotlin.io.FilesKt;

/**
 * Holds the context captured by ClearRecordsClickListener so the toast still has one when the
 * button is pressed.
 */
public final class DeleteRecordsDialogListener implements DialogInterface.OnClickListener {
    public final RecordingFragment fragment;
    public final Context context;

    public DeleteRecordsDialogListener(RecordingFragment recordingFragment, Context context) {
        this.fragment = recordingFragment;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RecordingFragment recordingFragment = this.fragment;
        Context ctx = this.context;
        // Deletes the records folder with everything in it.
        if (FilesKt.deleteRecursively(new File(recordingFragment.getRecordingDir()))) {
            // The list is cleared only after a full delete. If deleteRecursively returns false
            // because some file could not be removed, the list and screen keep their entries.
            recordingFragment.getItems().clear();
            RecyclerView.Adapter adapter = recordingFragment.getAdapter();
            // The adapter may not exist yet, so a null adapter skips only the redraw.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            Toast.makeText(ctx, "All record files deleted successful", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed whether or not the delete succeeded.
        dialogInterface.dismiss();
    }
}
