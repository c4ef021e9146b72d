/*
 * Reacts to a failed location settings check. Only an ApiException whose status asks for
 * resolution is handled, by launching its resolution intent through the fragment's location
 * settings launcher so the user can change settings. Every other failure is ignored.
 */
package app.ui;

import android.content.IntentSender;
import android.util.Log;

import androidx.activity.result.IntentSenderRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class ResolvableFailureListener implements OnFailureListener {

    public final BrowseFragment fragment;

    public ResolvableFailureListener(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        Integer statusCode;
        BrowseFragment browseFragment = this.fragment;
        ApiException apiException;
        if (exc instanceof ApiException) {
            apiException = (ApiException) exc;
        } else {
            apiException = null;
        }
        // An exception that is not an ApiException yields no status code and falls through without
        // action.
        if (apiException != null) {
            statusCode = Integer.valueOf(apiException.getStatusCode());
        } else {
            statusCode = null;
        }
        // status 6: the user can resolve the location settings problem
        if (statusCode != null && statusCode.intValue() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // lets the compiler accept the SendIntentException catch below
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                // An exception reporting RESOLUTION_REQUIRED that is not a ResolvableApiException
                // fails this cast and is only logged.
                IntentSender intentSender = ((ResolvableApiException) exc).getResolution().getIntentSender();
                // The pending intent is wrapped in an IntentSenderRequest, the form the Activity
                // Result launcher accepts.
                IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                browseFragment.getLocationSettingsLauncher().launch(request, null);
            } catch (IntentSender.SendIntentException sendException) {
                // Failures are logged only; no UI is shown.
                Log.e("Police Scanner", "GPS: Unable to execute request.");
            } catch (ClassCastException castException) {
                Log.e("Police Scanner", "GPS: Unable to execute request, ClassCastException.");
            }
        }
    }
}
