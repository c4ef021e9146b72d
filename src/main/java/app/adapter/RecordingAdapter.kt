/*
 * Binds recording rows: each shows the recording id as its title, a pause or play icon chosen by
 * its playing flag, a formatted creation time and a readable file size. Only type 2 is registered
 * and handled, and convert casts its data to RecordingItem.
 */
package app.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.policeScanner.PoliceScannerRadio.R
import app.item.ItemModel
import app.recording.RecordingItem
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.log10
import kotlin.math.pow

class RecordingAdapter(data: List<ItemModel>) :
    BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder>(data as MutableList<ItemModel>) {
    init {
        addItemType(2, R.layout.layout_recording_item_item)
    }

    override fun convert(holder: BaseViewHolder, item: ItemModel) {
        when (item.type) {
            2 -> {
                val recordingModel = item.data as RecordingItem
                // The timestamp is treated as epoch milliseconds and shown in the device's default
                // time zone.
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                holder.setText(R.id.tvTitle, recordingModel.id)
                    .setImageResource(
                        R.id.ivPlayPause, if (recordingModel.isPlaying) {
                            R.drawable.ic_pause
                        } else {
                            R.drawable.ic_play
                        }
                    )
                    .setText(R.id.tvCreateAt, df.format(Date(recordingModel.timestamp.toLong())))
                    .setText(R.id.tvFileSize,
                        if (recordingModel.fileSize <= 0) {
                            "0"
                        } else {
                            val units = arrayOf("B", "KB", "MB", "GB", "TB")
                            val size = recordingModel.fileSize.toDouble()
                            // digitGroups is the power of 1024 at or below the size. 1536 bytes
                            // gives log10(1536)/log10(1024) ≈ 1.06, truncated to 1, so the text is
                            // 1536 / 1024 = "1.5 KB"; 500 bytes gives 0 and "500 B". Sizes of zero
                            // or less skip this and show "0".
                            val digitGroups = (log10(size) / log10(1024.0)).toInt()
                            DecimalFormat("#,##0.#").format(
                                size / 1024.0.pow(digitGroups.toDouble())
                            ) + " " + units[digitGroups]
                        }
                    )
            }
        }
    }
}
