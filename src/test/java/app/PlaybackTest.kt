/*
 * Robolectric tests for the player: what it shows while a feed plays, expanding and collapsing,
 * play, pause and stop, the sleep timer, the codes, map and share buttons, and player errors. Most
 * tests first play the first top feed and wait until the queue's playbackState reads 0. In these
 * tests 1 follows a pause or the end of the sleep timer, 3 a player error and 4 a stop. The state
 * property looks that value up through PlayerHolder on every read and is null while no service
 * exists. Timed behaviour is driven by idling the main looper for set durations.
 */
package app

import android.animation.ValueAnimator
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.view.View
import androidx.activity.MainActivity
import androidx.media.player.ui.PlayerView
import app.model.FeedsModel
import app.player.service.PlayerHolder
import app.ui.BroadcastifyFragment
import app.ui.BrowseFragment
import app.ui.CodeSignalFragment
import app.ui.SleepTimerFragment
import app.ui.TopFeedsFragment
import com.policeScanner.PoliceScannerRadio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @get:Rule
    val reset = Ui.Reset()

    private val activity: MainActivity = Ui.launchMain()
    private val player: PlayerView = activity.playerView
    /**
     * Being a getter, it reads the current service and queue on each access rather than holding
     * the values it had at construction.
     */
    private val state get() = PlayerHolder.instance?.service?.getQueueController()?.queue?.playbackState

    /** Plays the first of the top feeds, Houston Police Dispatch, and waits until it plays. */
    private fun playTopFeed(): FeedsModel {
        Ui.fragment<BroadcastifyFragment>(activity).binding.tabLayout.getTabAt(1)!!.select()
        val top = Ui.fragment<TopFeedsFragment>(activity)
        Ui.tap(top.binding.list, 0)
        // 0 is the state these tests wait for once playback has started.
        assertTrue(AppHost.waitFor { state == 0 })
        return top.items[0]
    }

    /**
     * Gives the resource id the ImageView's drawable was made from, so icons can be compared by
     * id.
     */
    private fun icon(view: View) = shadowOf((view as android.widget.ImageView).drawable).createdFromResId

    @Test
    fun aPlayedFeedShowsInThePlayerAndTheNotification() {
        val feed = playTopFeed()
        assertTrue(AppHost.waitFor { player.binding.tvTitle.text == feed.descr })
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(feed.genre, player.binding.tvSubtitle.text)
        // 1230 is the listener count that the first top feed carries.
        assertEquals("1230 Listeners", player.binding.tvListeners.text)
        assertEquals(R.drawable.ic_stop, icon(player.binding.ivPlayPause))
        // single() also checks that playing creates exactly one notification.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(feed.descr, shadowOf(notification).contentTitle)
    }

    @Test
    fun thePlayerExpandsAndCollapses() {
        playTopFeed()
        // 1 is the collapsed player. Tapping the title must reach 2, and ivMinimize must bring it
        // back to 1 with the transition progress at 0.
        assertEquals(1, player.currentViewState)
        val panel = player.binding.motionLayout
        player.binding.tvTitle.performClick()
        // Robolectric draws nothing by itself; the panel's transition moves as it is drawn.
        val frame = Canvas(Bitmap.createBitmap(panel.width, panel.height, Bitmap.Config.ARGB_8888))
        // The draw sits inside the condition so that every poll moves the transition on.
        assertTrue(AppHost.waitFor { panel.draw(frame); player.currentViewState == 2 })
        player.binding.ivMinimize.performClick()
        assertTrue(AppHost.waitFor { panel.draw(frame); player.currentViewState == 1 && panel.progress == 0f })
    }

    @Test
    fun playPauseAndTheNotificationsStop() {
        playTopFeed()
        player.binding.ivPlayPause.performClick()
        // Pause shows the play icon with state 1, and pressing again resumes with state 0 and the
        // stop icon.
        assertTrue(AppHost.waitFor { state == 1 && icon(player.binding.ivPlayPause) == R.drawable.ic_play })
        player.binding.ivPlayPause.performClick()
        assertTrue(AppHost.waitFor { state == 0 && icon(player.binding.ivPlayPause) == R.drawable.ic_stop })
        // ACTION_STOP, sent to this package, must hide the player, set state 4 and leave no
        // notification.
        activity.sendBroadcast(Intent("ACTION_STOP").setPackage(activity.packageName))
        assertTrue(AppHost.waitFor { player.visibility == View.GONE })
        assertEquals(4, state)
        assertTrue(shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /** Starts a one-minute sleep timer from the player's button while a feed plays. */
    private fun startSleepTimer(): SleepTimerFragment {
        playTopFeed()
        player.binding.ivSleepTimer.performClick()
        val timer = Ui.fragment<SleepTimerFragment>(activity)
        // A value of 1 means the timer ends after 60 seconds of looper time.
        timer.binding.minutePicker.value = 1
        // The sheet's progress animation would let Robolectric's looper run the clock on.
        ValueAnimator.setDurationScale(0f)
        // Tapping the title text starts the timer.
        timer.binding.titleText.performClick()
        return timer
    }

    @Test
    fun sleepTimerCountsDownAndPausesAtTheEnd() {
        val sheet = startSleepTimer()
        AppHost.waitFor { true }
        assertEquals(View.VISIBLE, player.binding.sleepTimerView.visibility)
        sheet.dismiss()
        // After the sheet is dismissed, 30 seconds of looper time leave 00:30 on the player's
        // timer view.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals("00:30", player.binding.sleepTimerView.text.toString())
        // The dismissed sheet's footer must not show the same 00:30.
        assertNotEquals("00:30", sheet.binding.footerText.text.toString())
        // The 31 further seconds pass the one-minute mark, so playback pauses with state 1 and the
        // timer view hides.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertTrue(AppHost.waitFor { state == 1 })
        assertEquals(View.GONE, player.binding.sleepTimerView.visibility)
    }

    @Test
    fun aCancelledSleepTimerStops() {
        // subtitleText cancels the running timer. Even after two minutes, playback stays at state
        // 0.
        startSleepTimer().binding.subtitleText.performClick()
        AppHost.waitFor { true }
        assertEquals(View.GONE, player.binding.sleepTimerView.visibility)
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES)
        assertEquals(0, state)
    }

    @Test
    fun mapCodesAndShareOfThePlayingFeed() {
        playTopFeed()
        player.binding.ivCodeSignal.performClick()
        val codes = Ui.fragment<CodeSignalFragment>(activity)
        // For the first top feed, the codes page loads "/us/tx?".
        assertEquals("/us/tx?", shadowOf(codes.binding.webView).lastLoadedUrl)
        player.binding.ivLocation.performClick()
        // The location button starts an activity whose data is the feed's coordinates,
        // 29.8578,-95.3936.
        assertEquals("29.8578,-95.3936", shadowOf(activity.application).nextStartedActivity.data.toString())
        player.binding.ivShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Share goes through a chooser, and the wrapped intent's text must contain details?id=
        // followed by this package's name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + activity.packageName))
    }

    @Test
    fun aFeedWithoutCountyHasNoMap() {
        // This feed is built with an empty county list, so the location button only shows a toast.
        Ui.fragment<BrowseFragment>(activity).playFeed(FeedsModel(105, "Houston Police Dispatch", 3, "", emptyList(), 0, "Public Safety", 16, 0, "hpd_dispatch", 1), 0, false)
        assertTrue(AppHost.waitFor { state == 0 })
        player.binding.ivLocation.performClick()
        assertEquals("This feed doesn't support location", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPlayerErrorShowsTheErrorState() {
        // Every media file reports one hour and schedules an error 1000 ms in. Idling two seconds
        // passes that point, so the state must become 3, the progress bar must hide and the play
        // icon must show.
        ShadowMediaPlayer.setMediaInfoProvider {
            ShadowMediaPlayer.MediaInfo(3_600_000, 0).apply { scheduleErrorAtOffset(1000, 1, 0) }
        }
        playTopFeed()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(AppHost.waitFor { state == 3 })
        assertTrue(AppHost.waitFor { player.binding.progressBar.visibility == View.GONE })
        assertEquals(R.drawable.ic_play, icon(player.binding.ivPlayPause))
    }
}
