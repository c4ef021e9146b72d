package app.ui;

import android.view.View;

public final class LocateClickListener implements View.OnClickListener {
    public final NearbyFragment fragment;

    public LocateClickListener(NearbyFragment locateFragment) {
        this.fragment = locateFragment;
    }

    @Override
    public final void onClick(View view) {
        // This closes the sheet.
        this.fragment.dismiss();
    }
}
