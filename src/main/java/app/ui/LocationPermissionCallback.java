package app.ui;

import android.app.AlertDialog;

import app.model.BrowseItemModel;
import com.policeScanner.PoliceScannerRadio.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the result of the fine-location permission request.
 */
public final class LocationPermissionCallback implements e.a.k.b {

    public final BrowseFragment fragment;

    public LocationPermissionCallback(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void a(Object obj) {
        BrowseFragment browseFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(browseFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "isGranted");
        if (!bool.booleanValue()) {
            // If the rationale flag is true, the permission is simply requested again. Otherwise a
            // dialog offers settings through OpenSettingsClickListener.
            boolean shouldShowRationale = browseFragment.G != null ? browseFragment.G.h("android.permission.ACCESS_FINE_LOCATION") : false;
            if (shouldShowRationale) {
                browseFragment.permissionLauncher.a("android.permission.ACCESS_FINE_LOCATION", null);
            } else {
                new AlertDialog.Builder(browseFragment.p0()).setMessage(browseFragment.x().getString(R.string.location_request, new Object[]{browseFragment.B(R.string.app_name)})).setPositiveButton(R.string.open_settings, new OpenSettingsClickListener(browseFragment)).setNegativeButton(R.string.cancel, null).show();
            }
        } else if (browseFragment.hasLocationPermission()) {
            BrowseItemModel browseItemModel = browseFragment.currentItem;
            if (browseItemModel != null) {
                browseFragment.openBrowseItem(browseItemModel);
            }
        } else {
            browseFragment.requestLocation();
        }
    }
}
