package app.ui;

import android.view.View;

public final class LocateClickListener implements View.OnClickListener {
    public final LocateFragment fragment;

    public LocateClickListener(LocateFragment locateFragment) {
        this.fragment = locateFragment;
    }

    @Override
    public final void onClick(View view) {
        // This forwards the tap to the fragment's I0.
        this.fragment.I0();
    }
}
