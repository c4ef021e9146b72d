/*
 * Success callback for a location-settings check. It casts the result to LocationSettingsResponse
 * and reads whether GPS is usable.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationSettingsResponse;

public final class LocationSuccessListener implements OnSuccessListener {
    public static final LocationSuccessListener INSTANCE = new LocationSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        LocationSettingsResponse response = (LocationSettingsResponse) obj;
        // The cast above throws if the task delivers any other result type.
        boolean state = response.getLocationSettingsStates().isGpsUsable();
    }
}
