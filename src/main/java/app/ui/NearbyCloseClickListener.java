/*
 * Closes the nearby sheet when the view it is attached to is clicked, by calling dismiss on the
 * fragment it was built with.
 */
package app.ui;

import android.view.View;

public final class NearbyCloseClickListener implements View.OnClickListener {
    public final NearbyFragment fragment;

    public NearbyCloseClickListener(NearbyFragment nearbyFragment) {
        this.fragment = nearbyFragment;
    }

    @Override
    public final void onClick(View view) {
        // This closes the sheet.
        this.fragment.dismiss();
    }
}
