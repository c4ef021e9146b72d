/*
 * Hosts a player screen that drives a shared music service through broadcasts. On creation it
 * makes sure the shared PlayerHolder exists, starts and binds MusicService when no service is
 * attached yet, and registers four local receivers, all of which are unregistered in onDestroy.
 * The player receiver rebuilds the service's play queue from a list sent with a play request. It
 * also forwards playback, metadata, queue, progress and view-state messages to playerView's
 * listener. The ad receiver pauses playback while an ad is shown, the sleep timer receiver shows
 * the remaining time, and the favorite receiver adds or deletes a feed through FeedViewModel.
 */
package app.player

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.base.BaseActivity
import androidx.core.utils.NotifyUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.model.MediaItemModel
import androidx.media.player.service.MusicService
import androidx.media.player.ui.PlayerView
import app.feed.FeedViewModel
import app.feed.createFeed
import app.player.playlist.IndexComparator
import app.player.service.PlayerHolder
import app.utils.FragmentUtils
import com.mediation.ads.AdManager
import feed.model.FeedModel
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.ceil

abstract class PlayerActivity : BaseActivity() {
	/**
	 * Every receiver below reads this without a check; being lateinit, touching it before a
	 * subclass assigns it throws UninitializedPropertyAccessException.
	 */
	lateinit var playerView: PlayerView
	/**
	 * Non-null only when this activity did the binding in onCreate, so onDestroy unbinds only a
	 * connection it created.
	 */
	private var serviceConnection: ServiceConnection? = null
	private var serviceIntent: Intent? = null
	/**
	 * Created on first use and scoped to this activity's ViewModelStore, so the play and favorite
	 * paths share one instance.
	 */
	private val feedViewModel by lazy {
		ViewModelProvider(
			this.viewModelStore, FeedViewModel.FeedViewModelFactory(application)
		)[FeedViewModel::class.java]
	}
	/**
	 * True between onStop and the next onResume; the control-state branch reads it to decide
	 * whether to finish the task.
	 */
	private var stopped: Boolean = false
	/**
	 * Remembers whether audio was playing when an ad opened, so closing the ad resumes only
	 * playback that the ad interrupted.
	 */
	private var adEnabled: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The holder is a process-wide slot; it is created lazily here and in each receiver
		// because any of them may run first.
		if (PlayerHolder.instance == null) {
			PlayerHolder.instance = PlayerHolder()
		}
		// Starting the service before binding keeps it running after unbinding; both steps are
		// skipped when a service is already published to the holder.
		if (PlayerHolder.instance?.service == null) {
			serviceIntent = Intent(this, MusicService::class.java)
			startService(serviceIntent)
			serviceConnection = PlayerServiceConnection()
			bindService(serviceIntent!!, serviceConnection!!, BIND_AUTO_CREATE)
		}
		// Hardware volume keys adjust the music stream while this activity is in front.
		volumeControlStream = AudioManager.STREAM_MUSIC

		// player view
		var intentFilter = IntentFilter()
		intentFilter.addAction("NOTIFY_PLAY_MUSIC")
		intentFilter.addAction("NOTIFY_PLAYER_CONTROL_STATE_CHANGED")
		intentFilter.addAction("NOTIFY_PLAYER_METADATA_CHANGED")
		intentFilter.addAction("NOTIFY_PLAYER_QUEUE_CHANGED")
		intentFilter.addAction("NOTIFY_PLAYER_DURATION_CHANGED")
		intentFilter.addAction("NOTIFY_PLAYER_VIEW_STATE_CHANGED")
		intentFilter.addAction("NOTIFY_PLAYER_DISPLAY_VIEW_CLICKED")
		// Registered with the application context's LocalBroadcastManager, so only in-process
		// senders reach these receivers; onDestroy removes all four.
		LocalBroadcastManager.getInstance(applicationContext)
			.registerReceiver(playerReceiver, intentFilter)

		// ads view
		intentFilter = IntentFilter()
		intentFilter.addAction("android.intent.action.OPEN_AD_OPENED")
		intentFilter.addAction("android.intent.action.OPEN_AD_CLOSED")
		intentFilter.addAction("android.intent.action.INTERSTITIAL_AD_OPENED")
		intentFilter.addAction("android.intent.action.INTERSTITIAL_AD_CLOSED")
		LocalBroadcastManager.getInstance(applicationContext)
			.registerReceiver(adReceiver, intentFilter)

		// sleep timer view
		intentFilter = IntentFilter()
		intentFilter.addAction("NOTIFY_SLEEP_TIMER_CHANGED")
		LocalBroadcastManager.getInstance(applicationContext)
			.registerReceiver(sleepTimerReceiver, intentFilter)

		// favorite
		intentFilter = IntentFilter()
		intentFilter.addAction("NOTIFY_FAVORITE_CHANGED")
		LocalBroadcastManager.getInstance(applicationContext)
			.registerReceiver(favoriteReceiver, intentFilter)
	}

	/**
	 * Any touch while a view has focus closes the soft keyboard first, then the event is
	 * dispatched normally.
	 */
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		if (currentFocus != null) {
			val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
			imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
		}
		return super.dispatchTouchEvent(ev)
	}

	override fun onDestroy() {
		if (serviceConnection != null) {
			unbindService(serviceConnection!!)
		}
		LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(playerReceiver)
		LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(adReceiver)
		LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(favoriteReceiver)
		LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(sleepTimerReceiver)
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		stopped = false
	}

	override fun onStop() {
		super.onStop()
		stopped = true
	}

	/**
	 * Publishes the bound MusicService into the shared holder on connect and clears it on
	 * disconnect, which is how the play branch finds the service.
	 */
	private class PlayerServiceConnection : ServiceConnection {
		override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
			val musicService = (iBinder as MusicService.MusicBinder).getService()
			if (PlayerHolder.instance == null) {
				PlayerHolder.instance = PlayerHolder()
			}
			PlayerHolder.instance?.service = musicService
		}

		override fun onServiceDisconnected(componentName: ComponentName) {
			if (PlayerHolder.instance == null) {
				PlayerHolder.instance = PlayerHolder()
			}
			PlayerHolder.instance?.service = null
		}
	}

	private val playerReceiver: BroadcastReceiver =
		object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				when (intent.action) {
					"NOTIFY_PLAY_MUSIC" -> {
						// Shows an interstitial if one is loaded, then requests the next one so it
						// is ready for a later play request.
						AdManager.get()?.showInterstitialAd(this@PlayerActivity)
						AdManager.get()?.loadInterstitialAd(this@PlayerActivity)
						val media =
							intent.getParcelableArrayListExtra<MediaItemModel>("EXTRAS_MEDIA_LIST")!!
						val pos = intent.getIntExtra("EXTRAS_MEDIA_POSITION", 0)
						if (PlayerHolder.instance == null) {
							PlayerHolder.instance = PlayerHolder()
						}
						// Without a connected service the queue rebuild is skipped, but the view
						// and fragment steps below still run.
						PlayerHolder.instance?.service?.let { service ->
							val medias: ArrayList<MediaItemModel> = ArrayList()
							medias.addAll(media)
							val playQueue = service.getQueueController().queue
							// The queue is reset before the empty check, so an empty list leaves
							// playlist and queue empty with currentIndex at -1.
							playQueue.playlist = ArrayList()
							playQueue.queue = ArrayList()
							playQueue.currentIndex = -1
							playQueue.lastIndex = 0
							if (medias.isNotEmpty()) {
								val originalList = ArrayList<MediaItemModel>(medias.size)
								for (model in medias) {
									originalList.add(model)
								}
								playQueue.queue = originalList
								// pos must lie in 0 until size; the indexing below throws
								// otherwise.
								playQueue.currentIndex = pos
								playQueue.shuffleIndex = pos
								// The selected item is moved to the front: for items a,b,c,d,e and
								// pos 2 the playlist becomes c,a,b,d,e and currentIndex returns to
								// 0.
								val remaining = ArrayList(medias.subList(0, medias.size))
								val first = remaining[playQueue.currentIndex]
								playQueue.playlist.add(first)
								remaining.removeAt(playQueue.currentIndex)
								playQueue.playlist.addAll(remaining)
								playQueue.currentIndex = 0

								// items after the first follow their original order, starting at the start index and wrapping around
								val playingList = playQueue.playlist
								val startIndex = playQueue.shuffleIndex
								val tail = ArrayList<MediaItemModel>()
								for (i in 1 until playingList.size) {
									tail.add(playingList[i])
								}
								// Keys place items before the start index after all others: with
								// five items and start 2 the keys are a=5, b=6, c=2, d=3, e=4, so
								// the tail a,b,d,e sorted by key becomes d,e,a,b. Equal items
								// share one key, and the later index wins.
								val order = HashMap<MediaItemModel, Int>(playingList.size)
								val originalSize = playQueue.queue.size
								for (i in 0 until originalSize) {
									order[playQueue.queue[i]] = if (i < startIndex) i + originalSize else i
								}
								Collections.sort(tail, IndexComparator(order))
								for (i in 1 until playingList.size) {
									playingList[i] = tail[i - 1]
								}
								order.clear()

								// notifyItemChanged is sent only when the queue has a current
								// item, while notifyQueueChanged is sent for every non-empty list.
								val current = playQueue.getCurrentItem()
								if (current != null) {
									playQueue.notifyItemChanged()
								}
								playQueue.notifyQueueChanged()
							}
							// The media session's playback state is refreshed even when the list
							// was empty.
							service.getMediaSession().updatePlaybackState()
						}
						if (!playerView.isShown) {
							playerView.playerListener.onStateChanged(0, 1)
							NotifyUtils.sendNotify(applicationContext, "NOTIFY_PLAYER_ATTACHED")
						}
						FragmentUtils.showFragment(supportFragmentManager, 3)
						// The selected item's favorite state is observed from the feed table by
						// its id, with this activity as the lifecycle owner.
						if (pos < media.size) {
							val item = media[pos] ?: return
							feedViewModel.repository.feedDao.getFeedById(item.id)
								.observe(this@PlayerActivity, FavoriteStateObserver(this@PlayerActivity))
						}
					}
					"NOTIFY_PLAYER_CONTROL_STATE_CHANGED" -> {
						val state = intent.getIntExtra("EXTRAS_STATE", 0)
						// A state of 4 received while the activity is stopped closes the whole
						// task, and the listener is still notified afterwards.
						if (state == 4 && stopped) {
							finishAndRemoveTask()
						}
						playerView.playerListener.onPlaybackStateChanged(state)
					}
					"NOTIFY_PLAYER_METADATA_CHANGED" -> {
						val item = intent.getParcelableExtra<MediaItemModel>("EXTRAS_METADATA")
						// The metadata extra is required; a missing one throws at the non-null
						// assertion, as does a missing list in the queue branch.
						playerView.playerListener.onItemChanged(item!!)
					}
					"NOTIFY_PLAYER_QUEUE_CHANGED" -> {
						val items = intent.getParcelableArrayListExtra<MediaItemModel>(
							"EXTRAS_METADATA_LIST"
						)
						playerView.playerListener.onQueueChanged(items!!)
					}
					"NOTIFY_PLAYER_DURATION_CHANGED" -> {
						// Both values default to 0 when the sender omits them.
						val currentPosition = intent.getLongExtra("EXTRAS_CURRENT_DURATION", 0L)
						val playerDuration = intent.getLongExtra("EXTRAS_DURATION", 0L)
						playerView.playerListener.onProgress(currentPosition, playerDuration)
					}
					"NOTIFY_PLAYER_VIEW_STATE_CHANGED" -> {
						val oldState = intent.getIntExtra("EXTRAS_FROM_STATE", 0)
						val newState = intent.getIntExtra("EXTRAS_TO_STATE", 0)
						playerView.playerListener.onStateChanged(oldState, newState)

					}
					"NOTIFY_PLAYER_DISPLAY_VIEW_CLICKED" -> {
						playerView.playerListener.onDisplayViewClicked()
					}
				}
			}
		}
	private val adReceiver: BroadcastReceiver =
		object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				when (intent.action) {
					"android.intent.action.OPEN_AD_OPENED", "android.intent.action.INTERSTITIAL_AD_OPENED" -> {
						if (PlayerHolder.instance == null) {
							PlayerHolder.instance = PlayerHolder()
						}
						adEnabled = PlayerHolder.instance?.isPlaying()!!
						if (adEnabled) {
							if (PlayerHolder.instance == null) {
								PlayerHolder.instance = PlayerHolder()
							}
							PlayerHolder.instance?.pause()
						}
					}
					"android.intent.action.OPEN_AD_CLOSED", "android.intent.action.INTERSTITIAL_AD_CLOSED" -> {
						// adEnabled is set only when an ad opens, so every close that follows an
						// open which found audio playing calls play.
						if (adEnabled) {
							if (PlayerHolder.instance == null) {
								PlayerHolder.instance = PlayerHolder()
							}
							PlayerHolder.instance?.play()
						}
					}
				}
			}
		}
	private val sleepTimerReceiver =
		object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent?) {
				intent?.let {
					if (it.action.equals("NOTIFY_SLEEP_TIMER_CHANGED")) {
						// A missing status becomes an empty string, which matches no branch and
						// leaves the view unchanged.
						val status = intent.getStringExtra("EXTRAS_SLEEP_TIMER") ?: ""
						val view = playerView
						when (status) {
							"STARTED" -> {
								view.binding.sleepTimerView.visibility = View.VISIBLE
								if (PlayerHolder.instance == null) {
									PlayerHolder.instance = PlayerHolder()
								}
								val sleepTimerState = PlayerHolder.instance?.getSession() ?: return
								// Remaining time is rounded up to whole seconds: durationMillis
								// 60000 with elapsed 58500 gives 1.5 s, shown as 00:02.
								val s = (sleepTimerState.durationMillis - sleepTimerState.elapsed) / 1000.0f
								val ceiling = ceil(s).toLong()
								view.binding.sleepTimerView.text = android.text.format.DateUtils.formatElapsedTime(ceiling)
							}
							"ENDED" -> {
								// When the timer ends, the label is hidden and playback is paused,
								// whereas CANCELED hides and resets the label but leaves playback
								// running.
								view.binding.sleepTimerView.visibility = View.GONE
								if (PlayerHolder.instance == null) {
									PlayerHolder.instance = PlayerHolder()
								}
								PlayerHolder.instance?.pause()
							}
							"TICKED" -> {
								if (PlayerHolder.instance == null) {
									PlayerHolder.instance = PlayerHolder()
								}
								val sleepTimerState = PlayerHolder.instance?.getSession() ?: return
								// TICKED only refreshes the text; visibility is left as STARTED
								// set it.
								val s = (sleepTimerState.durationMillis - sleepTimerState.elapsed) / 1000.0f
								val ceiling = ceil(s).toLong()
								view.binding.sleepTimerView.text = android.text.format.DateUtils.formatElapsedTime(ceiling)
							}
							"CANCELED" -> {
								view.binding.sleepTimerView.visibility = View.GONE
								view.binding.sleepTimerView.text = "00:00"
							}
						}
					}
				}
			}
		}

	/**
	 * Toggles the favorite state of the feed sent in the broadcast: EXTRAS_FEED_EXIST true deletes
	 * it, and anything else, including a missing flag, creates it.
	 */
	private inner class FavoriteReceiver : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent?) {
			intent?.let {
				if (it.action.equals("NOTIFY_FAVORITE_CHANGED")) {
					val feedModel = intent.extras?.getParcelable<FeedModel>("EXTRAS_DB_FEED_MODEL")
					feedModel?.let { feed ->
						if (intent.extras?.getBoolean("EXTRAS_FEED_EXIST") == true) {
							feedViewModel.deleteFeed(feed)
							playerView.setFavoriteState(false)
							Toast.makeText(
								this@PlayerActivity.applicationContext, "Feed removed successful", Toast.LENGTH_SHORT
							).show()

						} else {
							val viewModel = feedViewModel
							// The insert runs in the view model's coroutine scope, while the
							// favorite icon and toast are updated at once without waiting for it
							// to finish.
							viewModel.viewModelScope.launch {
								createFeed(viewModel, feed)
							}
							playerView.setFavoriteState(true)
							Toast.makeText(
								this@PlayerActivity.applicationContext, "Feed added successful", Toast.LENGTH_SHORT
							).show()
							FragmentUtils.showFragment(this@PlayerActivity.supportFragmentManager, 2)
						}
					}
				}
			}
		}
	}
	/**
	 * Held as a field so onDestroy unregisters the same instance that onCreate registered.
	 */
	private val favoriteReceiver = FavoriteReceiver()
}
