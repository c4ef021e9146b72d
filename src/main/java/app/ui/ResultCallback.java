package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.model.Item;

public final class ResultCallback implements ActivityResultCallback {
    public final BrowseFragment fragment;

    public ResultCallback(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BrowseFragment browseFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        // -1 is RESULT_OK
        if (result.getResultCode() == -1) {
            Item pendingItem = browseFragment.pendingItem;
            // Any other result code, or a null pendingItem, opens nothing. The item opens only if
            // pendingItem was set before the result arrives.
            if (pendingItem != null) {
                browseFragment.openItem(pendingItem);
            }
        }
    }
}
