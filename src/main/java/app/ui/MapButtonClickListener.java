package app.ui;

import android.view.View;

public final class MapButtonClickListener implements View.OnClickListener {
    public final CodeSignalFragment fragment;

    public MapButtonClickListener(CodeSignalFragment codeSignalFragment) {
        this.fragment = codeSignalFragment;
    }

    @Override
    public final void onClick(View view) {
        // This closes the sheet.
        this.fragment.dismiss();
    }
}
