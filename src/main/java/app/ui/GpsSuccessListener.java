package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationSettingsResponse;

public final class GpsSuccessListener implements OnSuccessListener {
    /**
     * It holds no state, so one shared instance can be registered for every request.
     */
    public static final GpsSuccessListener INSTANCE = new GpsSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        LocationSettingsResponse response = (LocationSettingsResponse) obj;
        boolean state = response.getLocationSettingsStates().isGpsUsable();
    }
}
