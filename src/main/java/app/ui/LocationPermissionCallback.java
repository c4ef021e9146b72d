/*
 * Handles the fine-location permission result in four ways: a denial with rationale asks again, a
 * denial without rationale offers a dialog leading to settings, a grant with GPS on opens nearby
 * feeds for the current browse item, and a grant with GPS off asks the user to turn location on.
 */
package app.ui;

import android.app.AlertDialog;

import app.model.BrowseItemModel;
import com.policeScanner.PoliceScannerRadio.R;
import androidx.activity.result.ActivityResultCallback;

public final class LocationPermissionCallback implements ActivityResultCallback<Boolean> {

    public final BrowseFragment fragment;

    public LocationPermissionCallback(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        BrowseFragment browseFragment = this.fragment;
        if (!isGranted.booleanValue()) {
            boolean shouldShowRationale = browseFragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION");
            if (shouldShowRationale) {
                // Re-requests through the same launcher, so this callback runs again with the new
                // answer.
                browseFragment.getPermissionLauncher().launch("android.permission.ACCESS_FINE_LOCATION", null);
            } else {
                new AlertDialog.Builder(browseFragment.requireContext()).setMessage(browseFragment.getResources().getString(R.string.location_request, new Object[]{browseFragment.getString(R.string.app_name)})).setPositiveButton(R.string.open_settings, new OpenSettingsClickListener(browseFragment)).setNegativeButton(R.string.cancel, null).show();
            }
        } else if (browseFragment.isGPSEnabled()) {
            BrowseItemModel browseItemModel = browseFragment.getCurrentBrowseItemModel();
            // Nothing opens if no browse item has been chosen.
            if (browseItemModel != null) {
                browseFragment.openBSNearbyFeed(browseItemModel);
            }
        } else {
            browseFragment.showEnableLocationSetting();
        }
    }
}
