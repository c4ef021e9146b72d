/*
 * Carries out the popup's share and delete actions for one recording, holding the item and its
 * list position from when the popup opened. Share hands the file to a system chooser. Delete
 * removes the file, then the matching list entry and its adapter row, and reports the outcome in a
 * toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.popup.PopupActionListener;
import app.recording.RecordingItem;
import com.policeScanner.PoliceScannerRadio.R;

import java.io.File;

public final class RecordingActionsCallback implements PopupActionListener {

    public final Context context;
    public final RecordingItem recordingItem;
    public final RecordingFragment fragment;
    public final int position;

    public RecordingActionsCallback(Context context, RecordingItem recordingItem, RecordingFragment recordingFragment, int position) {
        this.context = context;
        this.recordingItem = recordingItem;
        this.fragment = recordingFragment;
        this.position = position;
    }

    @Override
    public void onShare() {
        Context ctx = this.context;
        // The stored path is parsed as a Uri as is, and any failure to start the chooser is
        // dropped without feedback.
        Uri uri = Uri.parse(this.recordingItem.getPath());
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("audio/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            ctx.startActivity(Intent.createChooser(intent, ctx.getString(R.string.share_via)));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDelete() {
        boolean deleted;
        String filePath = this.recordingItem.getPath();
        File file = new File(filePath);
        String message = "An error occurred while deleting, please try again";
        // A file that is already gone counts as a failed delete, so the list keeps its entry.
        if (file.exists()) {
            deleted = file.delete();
        } else {
            deleted = false;
        }
        if (deleted) {
            // position must still index this recording in getItems(), since removal is by index.
            this.fragment.getItems().remove(this.position);
            RecyclerView.Adapter recordingsAdapter = this.fragment.getAdapter();
            if (recordingsAdapter != null) {
                recordingsAdapter.notifyItemRemoved(this.position);
            }
            message = "Delete successfully";
        }
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }
}
