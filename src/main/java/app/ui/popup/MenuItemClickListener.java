/*
 * Routes popup menu clicks to a PopupActionListener: the share item calls onShare, the delete item
 * calls onDelete, and other ids do nothing.
 */
package app.ui.popup;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.policeScanner.PoliceScannerRadio.R;


public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final PopupActionListener listener;

    public MenuItemClickListener(PopupActionListener listener) {
        this.listener = listener;
    }

    public final boolean onMenuItemClick(MenuItem item) {

        switch(item.getItemId()) {
            case R.id.miShare:
                this.listener.onShare();
                break;
            case R.id.miDelete:
                this.listener.onDelete();
        }
        // Returning false tells PopupMenu the click was not consumed, even after an action ran.
        return false;
    }
}
