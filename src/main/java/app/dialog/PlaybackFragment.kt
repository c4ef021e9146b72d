/*
 * Starts playback of a single feed by sending a local broadcast that carries a one-item media
 * list, a start position and a shuffle flag. The fragment method only supplies its own context to
 * the top-level playFeed, and the receiver of NOTIFY_PLAY_MUSIC does the rest.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.model.MediaItemModel
import app.model.FeedsModel
import com.google.gson.Gson

open class PlaybackFragment : Fragment() {
    /**
     * requireContext throws if the fragment is not attached.
     */
    fun playFeed(feedsModel: FeedsModel, position: Int, shuffle: Boolean) = playFeed(requireContext(), feedsModel, position, shuffle)
}

fun playFeed(context: Context, feedsModel: FeedsModel, position: Int, shuffle: Boolean) {
    val playbackArrayList = ArrayList<MediaItemModel>()

    playbackArrayList.add(
        MediaItemModel().also {
            it.id = feedsModel.id
            it.title = feedsModel.descr
            it.subtitle = feedsModel.genre
            // metadata holds only the first county as JSON, or an empty string when counties is
            // null or empty.
            feedsModel.counties.run {
                it.metadata = if (null == this) {
                    ""
                } else {
                    if (this.isEmpty()) "" else Gson().toJson(this[0])
                }
            }
            it.listenerCount = feedsModel.listeners
        }
    )

    // LocalBroadcastManager delivers only to receivers registered within this app's process.
    LocalBroadcastManager.getInstance(context).sendBroadcast(
        Intent("NOTIFY_PLAY_MUSIC")
            .putParcelableArrayListExtra("EXTRAS_MEDIA_LIST", playbackArrayList)
            .putExtra("EXTRAS_MEDIA_POSITION", position)
            .putExtra("EXTRAS_MEDIA_SHUFFLE", shuffle)
    )
}
