/*
 * Holds a CodeSignalFragment from construction. Any click on a view this listener is set on calls
 * that fragment's dismiss.
 */
package app.ui;

import android.view.View;

public final class CodeSignalCloseClickListener implements View.OnClickListener {
    public final CodeSignalFragment fragment;

    public CodeSignalCloseClickListener(CodeSignalFragment codeSignalFragment) {
        this.fragment = codeSignalFragment;
    }

    @Override
    public final void onClick(View view) {
        // This closes the sheet.
        this.fragment.dismiss();
    }
}
