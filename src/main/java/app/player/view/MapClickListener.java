/*
 * Opens the current item's location on a map. It parses the item's metadata JSON into a counties
 * model and looks for one specific maps package among the installed apps. It then fires a VIEW
 * intent whose URI is a decrypted prefix followed by "lat,lon". When that package is present, the
 * intent is pinned to it and is started only if something resolves it; otherwise the intent is
 * started unpinned. When the metadata yields no model, a toast says the feed has no location
 * support.
 */
package app.player.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.base.BaseApplication;
import androidx.core.utils.CryptUtils;
import androidx.media.player.model.MediaItemModel;
import androidx.media.player.ui.PlayerView;

import app.player.service.PlayerHolder;

import app.model.CountiesModel;
import app.json.JsonMapper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MapClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public MapClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        MediaItemModel mediaItemModel;
        Context context = playerView.getContext();
        if (context != null) {
            // Creating the holder here binds no service, so without one getCurrentItem returns
            // null and the click does nothing.
            if (PlayerHolder.instance == null) {
                PlayerHolder.instance = new PlayerHolder();
            }
            PlayerHolder playerHolder = PlayerHolder.instance;
            // first holds the installed maps app, then the result of handling the location
            Object obj = null;
            if (playerHolder == null) {
                mediaItemModel = null;
            } else {
                mediaItemModel = playerHolder.getCurrentItem();
            }
            if (mediaItemModel != null) {
                // A null model leaves obj null, which leads to the toast below.
                CountiesModel countiesModel = new JsonMapper().fromJson(mediaItemModel.metadata, CountiesModel.class);
                if (countiesModel != null) {
                    // Flag 0 asks for the installed application list with no extra data; the loop
                    // stops at the first entry whose package name matches.
                    for (Object installed : context.getPackageManager().getInstalledApplications(0)) {
                        if ("com.google.android.apps.maps".equals(((ApplicationInfo) installed).packageName)) {
                            obj = installed;
                            break;
                        }
                    }
                    if (obj != null) {
                        String lat = countiesModel.lat;
                        String lon = countiesModel.lon;
                        // Null coordinates throw here, before the URI is built.
                        Intrinsics.checkNotNullParameter(lat, "lat");
                        Intrinsics.checkNotNullParameter(lon, "lon");
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(CryptUtils.decrypt("NWRlMTU0NTdkNjg4YTI0Y+fvJu1NoZ6l33jmGRkKwLB8ibpivuEVf0HvmrL6ai2i1NA9L98kQPL14T1LzAa2XQ==", BaseApplication.Companion.getDecryptKey()) + lat + "," + lon));
                        intent.setPackage("com.google.android.apps.maps");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Starting only when an activity resolves avoids ActivityNotFoundException
                        // if the pinned package cannot handle the URI.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    } else {
                        String lat = countiesModel.lat;
                        String lon = countiesModel.lon;
                        Intrinsics.checkNotNullParameter(lat, "lat");
                        Intrinsics.checkNotNullParameter(lon, "lon");
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(CryptUtils.decrypt("NWRlMTU0NTdkNjg4YTI0Y+fvJu1NoZ6l33jmGRkKwLB8ibpivuEVf0HvmrL6ai2i1NA9L98kQPL14T1LzAa2XQ==", BaseApplication.Companion.getDecryptKey()) + lat + "," + lon));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Unpinned, the system chooses any app that handles the VIEW URI.
                        context.startActivity(intent);
                    }
                    // This non-null marker suppresses the toast, whichever branch ran.
                    obj = Unit.INSTANCE;
                }
                if (obj == null) {
                    Toast.makeText(context, "This feed doesn't support location", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
