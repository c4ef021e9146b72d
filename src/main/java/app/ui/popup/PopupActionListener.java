/*
 * Callbacks for the two popup menu actions, delete and share.
 */
package app.ui.popup;

public interface PopupActionListener {

    void onDelete();

    void onShare();

}
