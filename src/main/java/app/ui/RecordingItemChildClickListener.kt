/*
 * Routes taps on a recording row's child views. The more icon opens a popup menu, and its item
 * clicks go to a RecordingActionsCallback built for that recording and position. The play/pause
 * icon toggles playback through the owning fragment. When the owner has no context, nothing
 * happens.
 */
package app.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.view.View
import app.recording.RecordingItem
import app.ui.popup.MenuItemClickListener
import app.ui.popup.PopupMenuHelper
import com.policeScanner.PoliceScannerRadio.R

/**
 * Child click listener for the recordings list.
 *
 * @param owner [RecordingFragment], the owner of this click listener
 */
class RecordingItemChildClickListener(private val owner: RecordingFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        owner.context?.let { context ->
            val recording = (owner.items[position].data as RecordingItem)

            when (view.id) {
                R.id.ivMore -> {
                    val popupMenu = PopupMenuHelper(context, view)
                    popupMenu.popupMenu.setOnMenuItemClickListener(MenuItemClickListener(RecordingActionsCallback(context, recording, owner, position)))
                    popupMenu.popupMenu.show()
                }
                R.id.ivPlayPause-> owner.togglePlayback(position)
            }
        }
    }
}
