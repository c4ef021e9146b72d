/*
 * Dialog button handler that opens this app's details page in the system settings by starting an
 * intent from the browse fragment.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.utils.AppUtils;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final BrowseFragment fragment;

    public OpenSettingsClickListener(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Opens this app's page in the system settings.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The data must be a package: URI holding the app's package name, or the settings screen
        // cannot tell which app to show.
        intent.setData(Uri.parse("package:" + AppUtils.getPackageName()));
        this.fragment.startActivity(intent);
    }
}
