/*
 * A FrameLayout that inflates the player layout, attaches click listeners to its buttons and
 * mirrors player state in its widgets. The constructor sets the starting visibility and icons from
 * the current PlayerHolder instance. After that, the playerListener callbacks drive the UI:
 * onStateChanged moves the motion layout and records currentViewState, while
 * onPlaybackStateChanged swaps the play or stop icon and runs the timer and progress bar.
 * currentViewState is read by onDisplayViewClicked and by playback state 4, so the order in which
 * state events arrive decides their effect.
 */
package androidx.media.player.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.utils.NotifyUtils
import androidx.media.player.model.MediaItemModel
import app.player.callback.PlayerListener
import app.player.service.PlayerHolder
import app.player.view.MinimizeClickListener
import app.player.view.FavoriteClickListener
import app.player.view.CodeSignalClickListener
import app.player.view.MapClickListener
import app.player.view.SleepTimerClickListener
import app.player.view.PlayPauseClickListener
import app.player.view.RecordClickListener
import app.player.view.ShareClickListener
import app.player.view.SlidingPanelListener
import app.ui.binding.PlayerViewBinding
import com.policeScanner.PoliceScannerRadio.R

class PlayerView : FrameLayout {
    /**
     * This is assigned in the only constructor before any listener can run; attachToRoot true adds
     * the inflated layout as a child of this view.
     */
    lateinit var binding: PlayerViewBinding

    /**
     * Holds the last state set through onStateChanged (1, 2, 3 or 4); a newState of 0 leaves it
     * unchanged.
     */
    var currentViewState: Int = INITIAL_VIEW_STATE
    var feedExistInDB: Boolean = false
    /**
     * Cleared and broadcast only in playback state 1.
     */
    var isRecording = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PlayerViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.root.setTransitionListener(SlidingPanelListener(this))
        binding.ivMinimize.setOnClickListener(MinimizeClickListener(this))
        binding.ivFavorite.setOnClickListener(FavoriteClickListener(this))
        binding.ivShare.setOnClickListener(ShareClickListener(this))

        val playerHolder = PlayerHolder.instance
        // The sleep timer view is shown only when the current session has a countdown timer; a
        // null holder or session hides it.
        binding.sleepTimerView.visibility = if (playerHolder?.session?.countDownTimer != null) VISIBLE else GONE

        showProgress(false)
        // Stop icon while playing, play icon otherwise, including when no holder exists.
        if (PlayerHolder.instance?.isPlaying == true) binding.ivPlayPause.setImageResource(R.drawable.ic_stop)
        else binding.ivPlayPause.setImageResource(R.drawable.ic_play)
        binding.ivPlayPause.setOnClickListener(PlayPauseClickListener.INSTANCE)
        binding.ivRecord.setOnClickListener(RecordClickListener(this))
        binding.ivLocation.setOnClickListener(MapClickListener(this))
        binding.ivCodeSignal.setOnClickListener(CodeSignalClickListener(this))
        binding.ivSleepTimer.setOnClickListener(SleepTimerClickListener(this))
        // A tap on the title of the collapsed player expands it.
        binding.tvTitle.setOnClickListener { NotifyUtils.sendNotify(context, "NOTIFY_PLAYER_DISPLAY_VIEW_CLICKED") }

        // INVISIBLE keeps the recording view's layout space, while GONE frees the space of the
        // live badge and the timer.
        binding.ivLive.visibility = GONE
        binding.tvTimer.visibility = GONE
        binding.recordingView.visibility = INVISIBLE
    }

    val playerListener = object : PlayerListener {
        // newState 0 hides the view; 1 moves the motion layout to its start, 2 to its end
        override fun onStateChanged(oldState: Int, newState: Int) {
            // Leaving state 0 shows the view before newState applies, so onStateChanged(0, 0)
            // shows and then hides it.
            if (oldState == 0) {
                visibility = VISIBLE
            }

            when (newState) {
                0 -> { visibility = GONE }
                1 -> {
                    binding.motionLayout.progress = 0f
                    currentViewState = 1
                }
                2 -> showPlaying()
                // State 3 records the state without touching the layout.
                3 -> {
                    currentViewState = 3
                }
                4 -> {
                    // Coming from 1, the view first expands through showPlaying, which sets
                    // currentViewState to 2; the next line then overwrites it with 4.
                    if (oldState == 1) {
                        showPlaying()
                    }
                    currentViewState = 4
                }
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                // State 0 restarts the timer from zero with the live badge and animation.
                0 -> {
                    binding.ivPlayPause.setImageResource(R.drawable.ic_stop)
                    startRecordingTimer()
                    showProgress(false)
                }
                1 -> {
                    showPlayIcon(this@PlayerView)
                    stopRecordingTimer()
                    showProgress(false)
                    // The flag is cleared and broadcast only if a recording was running, so
                    // repeated state 1 events send one notification.
                    if (isRecording) {
                        isRecording = !isRecording
                        val bundle = Bundle()
                        bundle.putBoolean("EXTRAS_IS_RECORDING", isRecording)
                        NotifyUtils.sendNotify(context, "NOTIFY_RECORD_AUDIO", bundle)
                    }
                }
                // While buffering, the stop icon shows with a spinner and the timer is left as it
                // was.
                2 -> {
                    binding.ivPlayPause.setImageResource(R.drawable.ic_stop)
                    showProgress(true)
                }
                3 -> {
                    showPlayIcon(this@PlayerView)
                    stopRecordingTimer()
                    showProgress(false)
                    // GONE replaces the INVISIBLE just set by showProgress, so the bar stops
                    // taking space until showProgress(true) shows it again.
                    binding.progressBar.visibility = GONE
                }
                4 -> {
                    showPlayIcon(this@PlayerView)
                    stopRecordingTimer()
                    showProgress(false)
                    // Hides the whole view through the newState 0 branch; currentViewState keeps
                    // its previous value.
                    onStateChanged(currentViewState, 0)
                }
            }
        }

        override fun onDisplayViewClicked() {
            // The click acts only from state 1 and moves the view to state 2.
            if (currentViewState == 1) {
                onStateChanged(1, 2)
            }
        }

        override fun onItemChanged(metadata: MediaItemModel) {
            binding.tvTitle.text = metadata.title
            binding.tvSubtitle.text = metadata.subtitle
            // Only a count of exactly 1 uses the singular string, so 0 and 2 both use the plural.
            binding.tvListeners.text = if (metadata.listenerCount == 1) {
                context.getString(R.string.amount_listener, metadata.listenerCount)
            } else {
                context.getString(R.string.amount_listeners, metadata.listenerCount)
            }
            // A new item resets the timer to 00:00 even if playback continues.
            stopRecordingTimer()
        }

        override fun onQueueChanged(queueList: ArrayList<MediaItemModel>) {}

        override fun onProgress(position: Long, duration: Long) {}
    }

    fun startRecordingTimer() {
        binding.tvTimer.visibility = VISIBLE
        // The chronometer shows the time elapsed since base, so a base of now starts at 00:00.
        binding.tvTimer.base = SystemClock.elapsedRealtime()
        binding.tvTimer.start()
        binding.ivLive.visibility = VISIBLE
        binding.animAudio.playAnimation()
    }

    fun stopRecordingTimer() {
        binding.tvTimer.stop()
        // The text stays "00:00" until startRecordingTimer resets base.
        binding.tvTimer.setText("00:00")
        binding.tvTimer.visibility = GONE
        binding.ivLive.visibility = GONE
        binding.animAudio.pauseAnimation()
        binding.animAudio.cancelAnimation()
    }

    fun showProgress(isShow: Boolean) {
        binding.progressBar.visibility = if (isShow) VISIBLE else INVISIBLE
    }

    fun showPlaying() {
        // Progress 1f is the end of the motion layout transition, which this code treats as state
        // 2.
        binding.motionLayout.progress = 1f
        currentViewState = 2
    }

    fun setFavoriteState(isExist: Boolean) {
        feedExistInDB = isExist
        // The flag is stored first and then chooses between the favorite and unfavorite icons.
        binding.ivFavorite?.setImageResource(if (feedExistInDB) R.drawable.ic_favorite else R.drawable.ic_unfavorite)
    }

    companion object {
        const val INITIAL_VIEW_STATE = 0

        @JvmStatic
        fun showPlayIcon(playerView: PlayerView) {
            playerView.binding.ivPlayPause.setImageResource(R.drawable.ic_play)
        }
    }
}
