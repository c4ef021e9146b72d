package app.dialog

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.model.MediaItemModel
import app.model.FeedsModel
import com.google.gson.Gson

open class PlaybackFragment : Fragment() {
    /**
     * Broadcasts a play list holding only this feed. Position and shuffle are passed through
     * unchanged.
     */
    fun playFeed(feedsModel: FeedsModel, position: Int, shuffle: Boolean) {
        val playbackArrayList = ArrayList<MediaItemModel>()

        playbackArrayList.add(
            MediaItemModel().also {
                it.n = feedsModel.id
                it.o = feedsModel.descr
                it.p = feedsModel.genre
                // q holds only the first county as JSON, or an empty string when counties is null
                // or empty.
                feedsModel.counties.run {
                    it.q = if (null == this) {
                        ""
                    } else {
                        if (this.isEmpty()) "" else Gson().toJson(this[0])
                    }
                }
                it.r = feedsModel.listeners
            }
        )

        // A local broadcast reaches only receivers registered in this app process.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
            Intent("NOTIFY_PLAY_MUSIC")
                .putParcelableArrayListExtra("EXTRAS_MEDIA_LIST", playbackArrayList)
                .putExtra("EXTRAS_MEDIA_POSITION", position)
                .putExtra("EXTRAS_MEDIA_SHUFFLE", shuffle)
        )
    }
}
