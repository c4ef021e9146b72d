/*
 * Closes the owning area sheet, by calling its dismiss, whenever the attached view is clicked.
 */
package app.ui;

import android.view.View;


public final class AreaCloseClickListener implements View.OnClickListener {
    
    public final AreaFragment owner;

    @Override
    public final void onClick(View view) {
        this.owner.dismiss();
    }

    public AreaCloseClickListener(AreaFragment areaFragment) {
        super();
        this.owner = areaFragment;
    }
}
