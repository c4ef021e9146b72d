/*
 * Activity-result handler for the browse screen. When the result is OK, it reopens the browse item
 * the fragment held as pending, passing it to openBSNearbyFeed.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.model.BrowseItemModel;

public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BrowseFragment fragment;

    public ResultCallback(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        BrowseFragment browseFragment = this.fragment;
        // -1 is RESULT_OK
        if (result.getResultCode() == -1) {
            BrowseItemModel pendingItem = browseFragment.getCurrentBrowseItemModel();
            // With no pending item nothing opens. Any result other than OK is ignored as well.
            if (pendingItem != null) {
                browseFragment.openBSNearbyFeed(pendingItem);
            }
        }
    }
}
