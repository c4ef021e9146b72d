package app.ui

import android.view.View
import app.ui.popup.MenuItemClickListener
import app.ui.popup.PopupMenuHelper
import com.policeScanner.PoliceScannerRadio.R

/**
 * Child click listener for the recordings list.
 *
 * @param owner [RecordingFragment], the owner of this click listener
 */
class RecordingClickListener(private val owner: RecordingFragment) : f.d.a.a.a.d.a {

    override fun a(adapter: f.d.a.a.a.b, view: View, position: Int) {
        // A click on a detached fragment is ignored.
        owner.context?.let { context ->
            val recording = (owner.items[position].data as RecordingItemModel)

            // Clicks on any other child view are ignored.
            when (view.id) {
                R.id.ivMore -> {
                    val popupMenu = PopupMenuHelper(context, view)
                    // The position is handed on so the chosen action can refer to this row.
                    popupMenu.popup.setOnMenuItemClickListener(MenuItemClickListener(RecordingActionsCallback(context, recording, owner, position)))
                    popupMenu.popup.show()
                }
                R.id.ivPlayPause-> owner.togglePlayback(position)
            }
        }
    }
}
