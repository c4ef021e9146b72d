/*
 * Reacts to a failed location-settings check. The fix is offered only when the failure is an
 * ApiException with status RESOLUTION_REQUIRED. In that case its resolution intent is wrapped in
 * an IntentSenderRequest and launched through the fragment's resolution launcher, so the system
 * asks the user to change the settings. Every other failure is dropped without a message.
 */
package app.ui;

import android.content.IntentSender;
import android.util.Log;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class LocationFailureListener implements OnFailureListener {
    public final NearbyFragment fragment;

    public LocationFailureListener(NearbyFragment locateFragment) {
        this.fragment = locateFragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        NearbyFragment locateFragment = this.fragment;
        ApiException apiException;
        // Any exception that is not an ApiException has no status code, so it ends up null and the
        // check below fails.
        if (exception instanceof ApiException) {
            apiException = (ApiException) exception;
        } else {
            apiException = null;
        }
        Integer statusCode;
        if (apiException == null) {
            statusCode = null;
        } else {
            statusCode = apiException.getStatusCode();
        }
        // 6: the location settings can be fixed by asking the user
        if (statusCode != null && statusCode.intValue() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // Only a ResolvableApiException carries a resolution. An ApiException with this
                // status but a different class throws here and is only logged.
                IntentSender intentSender = ((ResolvableApiException) exception).getResolution().getIntentSender();
                IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                locateFragment.getResolutionLauncher().launch(request, null);
            } catch (ClassCastException e) {
                Log.e("Police Scanner", "GPS: Unable to execute request, ClassCastException.");
            }
        }
    }
}
