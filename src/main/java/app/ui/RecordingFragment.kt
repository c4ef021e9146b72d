/*
 * Lists the files in the app's external "recording" folder and plays them one at a time through
 * the MediaPlayer held by RecordingPlayer.getInstance(). onViewCreated creates that MediaPlayer if
 * there is none, routes its completion and error callbacks to resetCurrentItem, resolves
 * recordingDir and then calls loadRecordings, which rebuilds items sorted by TimestampComparator.
 * togglePlayback uses currentPosition to decide whether to stop or restart the same row, or to
 * clear the old row's isPlaying flag before marking a new row. onDestroyView releases and nulls
 * the MediaPlayer, so the next onViewCreated builds a fresh one.
 */
package app.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RecordingAdapter
import app.decoration.SpaceItemDecoration
import app.dialog.InterstitialSheetFragment
import app.item.ItemModel
import app.recording.PlaybackCompletionListener
import app.recording.PlaybackErrorListener
import app.recording.PlaybackListener
import app.recording.RecordingItem
import app.recording.RecordingPlayer
import app.ui.binding.RecordingFragmentBinding
import app.util.FileUtils
import com.policeScanner.PoliceScannerRadio.R
import java.io.File
import java.util.Collections

class RecordingFragment : InterstitialSheetFragment() {

    companion object {
        const val DEFAULT_POSITION = 0

        // Clears the playing state of the current item once playback completes or fails
        @JvmStatic
        fun resetCurrentItem(fragment: RecordingFragment) {
            val position = fragment.currentPosition
            // The range check means a callback that arrives while currentPosition is -1, or after
            // the list has shrunk below it, changes nothing instead of throwing.
            if (position >= 0 && position < fragment.items.size) {
                (fragment.items[fragment.currentPosition].data as RecordingItem).isPlaying = false
                fragment.adapter.notifyItemChanged(fragment.currentPosition)
            }
        }
    }

    lateinit var binding: RecordingFragmentBinding
    val items = ArrayList<ItemModel>()
    /**
     * The adapter is built over this same items list, which loadRecordings clears and refills.
     */
    val adapter = RecordingAdapter(items)
    /**
     * This stays empty until onViewCreated resolves the folder, and loadRecordings skips the scan
     * while it is empty.
     */
    var recordingDir = ""

    /**
     * This is the row last passed to togglePlayback, or -1 before any. previousPosition keeps the
     * value it replaced.
     */
    var currentPosition = -1
    var previousPosition = -1

    /**
     * The scan runs synchronously, so the spinner turned on here is turned off at the end of the
     * same call. Without an activity or a folder, the old list stays as it was.
     */
    fun loadRecordings() {
        binding.srlReload.isRefreshing = true
        if (activity != null && recordingDir.isNotEmpty()) {
            val recordItems = ArrayList<RecordingItem>()
            // The folder came from getExternalFilesDir in onViewCreated; after delete all it is gone
            // and lists no files.
            val outputFiles = File(recordingDir).listFiles() ?: arrayOf()
            for (file in outputFiles) {
                if (file.isFile) {
                    val id = FileUtils.getBaseName(file)
                    val path = recordingDir + File.separator + file.name
                    // If getBaseName gives scan_12345, the timestamp is 12345. substringAfterLast
                    // returns the whole name when it has no underscore.
                    val timestamp = FileUtils.getBaseName(file).substringAfterLast("_")
                    recordItems.add(RecordingItem(
                            id = id,
                            path = path,
                            timestamp = timestamp,
                            fileSize = file.length()))
                }
            }
            // A list of zero or one item is already in order.
            if (recordItems.size > 1) {
                Collections.sort(recordItems, TimestampComparator())
            }

            items.clear()
            for (recordItem in recordItems) {
                // Every recording row is wrapped with item type 2.
                items.add(ItemModel(
                        2,
                        recordItem))
            }
            adapter.setList(items)
        }
        binding.srlReload.isRefreshing = false
    }

    /**
     * Tapping the current row again stops it if the MediaPlayer is playing and starts it
     * otherwise. Tapping another row plays that file and clears the old row. Positions outside
     * items are ignored.
     */
    fun togglePlayback(position: Int) {
        if (position in items.indices) {
            val item = items[position].data as RecordingItem

            // The old position is captured before currentPosition is overwritten, because both
            // branches compare against it.
            val prevPosition = currentPosition
            previousPosition = currentPosition
            currentPosition = position

            val recordingPlayer = RecordingPlayer.getInstance()
            if (prevPosition == position) {
                if (recordingPlayer.mediaPlayer?.isPlaying == true) {
                    //stop playing
                    (items[position].data as RecordingItem).isPlaying = false
                    recordingPlayer.mediaPlayer?.stop()
                    // reset after stop puts the MediaPlayer back into its idle state.
                    recordingPlayer.mediaPlayer?.reset()
                } else {
                    //start playing
                    recordingPlayer.play(item.path)
                    item.isPlaying = true
                }
                // Only this one row is redrawn.
                adapter.notifyItemRangeChanged(position, 1)
            } else {
                recordingPlayer.play(item.path)

                // -1 means nothing has played yet, and a deleted last row is gone, so there is no
                // old row to clear.
                if (prevPosition in items.indices) {
                    (items[prevPosition].data as RecordingItem).isPlaying = false
                    adapter.notifyItemChanged(prevPosition)
                }

                item.isPlaying = true
                adapter.notifyItemChanged(currentPosition)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clicks on these two child views go to the child-click listener rather than to the row
        // click listener.
        adapter.addChildClickViewIds(R.id.ivMore)
        adapter.addChildClickViewIds(R.id.ivPlayPause)

        adapter.setOnItemChildClickListener(RecordingItemChildClickListener(this))
        adapter.setOnItemClickListener(RecordingItemClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recording, container, false)
        // Each view is looked up by ID, and a layout missing any of them fails at once with the
        // missing resource name.
        binding = RecordingFragmentBinding(view as ConstraintLayout,
            view.findRequiredView(R.id.appBar),
            view.findRequiredView(R.id.ivBack),
            view.findRequiredView(R.id.ivDeleteAll),
            view.findRequiredView(R.id.rvRecording),
            view.findRequiredView(R.id.srlReload),
            view.findRequiredView(R.id.tvTitle))
        return binding.root
    }

    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The MediaPlayer is released and nulled together with the view, so playback stops with the
     * screen and onViewCreated knows it must create a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val recordingPlayer = RecordingPlayer.getInstance()
        recordingPlayer.mediaPlayer?.apply {
            reset()
            release()
            recordingPlayer.mediaPlayer = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.apply {
            val recordingPlayer = RecordingPlayer.getInstance()
            // Completion and error both clear the playing row through resetCurrentItem.
            val callback = object : PlaybackListener {
                override fun onComplete() {
                    resetCurrentItem(this@RecordingFragment)
                }

                override fun onError() {
                    resetCurrentItem(this@RecordingFragment)
                }
            }
            // An existing MediaPlayer is reused with whatever listeners it already has, and only a
            // newly made one gets these two.
            if (recordingPlayer.mediaPlayer == null) {
                recordingPlayer.mediaPlayer = MediaPlayer()
                recordingPlayer.mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(callback))
                recordingPlayer.mediaPlayer?.setOnErrorListener(PlaybackErrorListener(callback))
            }
            val dir = getExternalFilesDir("recording")
            // A null folder leaves recordingDir empty, which makes loadRecordings skip the scan.
            recordingDir = dir?.absolutePath ?: ""
        }

        // This runs before the RecyclerView gets its layout manager and adapter below. The adapter
        // already holds the loaded items when it is attached.
        loadRecordings()
        
        binding.ivBack.setOnClickListener(RecordingCloseClickListener(this))
        binding.ivDeleteAll.setOnClickListener(ClearRecordsClickListener(this))

        val refreshLayout = binding.srlReload
        refreshLayout.context?.let { context ->
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent))
            refreshLayout.setOnRefreshListener(RecordsRefreshListener(this))
        }

        val recyclerView = binding.rvRecording
        recyclerView.context?.let { context ->
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            // Rows are separated by the space_32dp dimension converted to pixels.
            recyclerView.addItemDecoration(SpaceItemDecoration(recyclerView.resources.getDimensionPixelOffset(R.dimen.space_32dp)))
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
            // The empty view is set only after the adapter has been attached.
            adapter.setEmptyView(R.layout.layout_recording_empty_view)
        }

    }

    private class TimestampComparator<T> : Comparator<T> {
        /**
         * The arguments go to compareLongs as (o2, o1), which reverses the order it gives for (o1,
         * o2). Each timestamp must parse as a Long.
         */
        override fun compare(o1: T, o2: T): Int {
            return FileUtils.compareLongs((o2 as RecordingItem).timestamp.toLong(),
                    (o1 as RecordingItem).timestamp.toLong())
        }
    }
}
