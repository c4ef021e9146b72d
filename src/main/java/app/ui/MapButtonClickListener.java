package app.ui;

import android.view.View;

public final class MapButtonClickListener implements View.OnClickListener {
    public final MapFragment fragment;

    public MapButtonClickListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void onClick(View view) {
        // This forwards the button tap to the fragment's I0.
        this.fragment.I0();
    }
}
