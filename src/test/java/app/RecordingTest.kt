/*
 * Robolectric tests for recording the playing feed and for the list of saved recordings. The
 * recording tests grant audio and storage permissions, play a locally built feed and tap the
 * player's record button. They read the activity's private recorder field by reflection to see its
 * output path, and drive the stop and the time limit by idling the main looper. The list tests
 * write named files into the app's recording folder, open the list from settings row 2, then check
 * the order, playback through RecordingPlayer, the share and delete menu, and delete-all.
 */
package app

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.media.MediaRecorder
import android.os.Environment
import android.view.View
import androidx.activity.MainActivity
import app.model.FeedsModel
import app.player.service.PlayerHolder
import app.recording.RecordingItem
import app.recording.RecordingPlayer
import app.ui.BrowseFragment
import app.ui.RecordingFragment
import app.ui.SettingsFragment
import com.policeScanner.PoliceScannerRadio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    @get:Rule
    val reset = Ui.Reset()

    private val activity: MainActivity = Ui.launchMain()
    /**
     * Being a getter, it asks getExternalFilesDir on each use, which creates the folder again if
     * delete-all removed it.
     */
    private val folder get() = activity.getExternalFilesDir("recording")!!

    private fun play() {
        Ui.fragment<BrowseFragment>(activity).playFeed(FeedsModel(105, "Houston", 3, "", emptyList(), 0, "Police", 16, 0, "hpd", 1), 0, false)
        // Recording may only start once the player reports playing and the queue state is 0.
        assertTrue(AppHost.waitFor { PlayerHolder.instance?.isPlaying == true && PlayerHolder.instance?.service?.getQueueController()?.queue?.playbackState == 0 })
    }

    private fun grant() = shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun openRecordings(vararg names: String): RecordingFragment {
        // Leftover files would show in the list, so the folder is emptied first. Each new file's
        // content is just its own name.
        folder.listFiles()!!.forEach { it.delete() }
        names.forEach { File(folder, it).writeText(it) }
        Ui.tap(Ui.fragment<SettingsFragment>(activity).binding.list, 2)
        return Ui.fragment<RecordingFragment>(activity)
    }

    /**
     * The ids compared are file names without extension, such as B_3000 for B_3000.3gp.
     */
    private fun titles(fragment: RecordingFragment) = fragment.items.map { (it.data as RecordingItem).id }

    @Test
    fun recordsThePlayingFeedUntilStoppedOrTheFreeLimit() {
        grant()
        play()
        activity.playerView.binding.ivRecord.performClick()
        AppHost.waitFor { true }
        // The recorder is a private field of MainActivity, read by reflection so that its output
        // path can be checked.
        val recorder = shadowOf(MainActivity::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(activity) as MediaRecorder)
        // The expected path is the folder, "/Houston_", digits and ".3gp". Regex.escape makes the
        // folder path's characters match literally.
        assertTrue(recorder.outputPath.matches(Regex(Regex.escape(folder.absolutePath) + "/Houston_\\d+\\.3gp")))
        assertEquals(View.VISIBLE, activity.playerView.binding.recordingView.visibility)
        assertTrue(activity.playerView.isRecording)
        // A second tap stops recording, and the recording view turns INVISIBLE rather than GONE.
        activity.playerView.binding.ivRecord.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(activity.playerView.isRecording)
        assertEquals(View.INVISIBLE, activity.playerView.binding.recordingView.visibility)
        // When recording is started again and left alone, it must stop by itself within 61
        // seconds.
        activity.playerView.binding.ivRecord.performClick()
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertFalse(activity.playerView.isRecording)
    }

    @Test
    fun withoutPermissionTheDialogOffersTheSettings() {
        play()
        activity.playerView.binding.ivRecord.performClick()
        AppHost.waitFor { true }
        val request = shadowOf(activity).lastRequestedPermission
        // Every requested permission is denied with -1, which leads to a dialog whose positive
        // button opens the app's settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { -1 })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.waitFor { true }
        // Started activities are read until none remain, and the last one with data is taken as
        // the settings screen, which must point at package:<this package>.
        val settings = generateSequence { shadowOf(activity).nextStartedActivity }.last { it.data != null }
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.data.toString())
    }

    @Test
    fun withoutExternalStorageNoRecordingStarts() {
        grant()
        play()
        // With the storage state unknown, the record tap must only show the error_recording toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN)
        activity.playerView.binding.ivRecord.performClick()
        AppHost.waitFor { true }
        assertEquals(activity.getString(R.string.error_recording), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recordingsListNewestFirstPlayDeleteOneAndDeleteAll() {
        val recordings = openRecordings("A_1000.3gp", "B_3000.3gp", "C_2000.3gp")
        // The names end in a number, and rows come newest first by that number: 3000, 2000, 1000.
        assertTrue(AppHost.waitFor { titles(recordings) == listOf("B_3000", "C_2000", "A_1000") })
        // Play/pause on row 1 starts C_2000 and marks its item as playing; the second tap pauses
        // it.
        Ui.tap(recordings.binding.rvRecording, 1, R.id.ivPlayPause)
        assertTrue(RecordingPlayer.getInstance().mediaPlayer!!.isPlaying)
        assertTrue((recordings.items[1].data as RecordingItem).isPlaying)
        Ui.tap(recordings.binding.rvRecording, 1, R.id.ivPlayPause)
        assertFalse(RecordingPlayer.getInstance().mediaPlayer!!.isPlaying)
        Ui.tap(recordings.binding.rvRecording, 0, R.id.ivMore)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.miShare))
        val share = shadowOf(activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("audio/*", share.type)
        assertEquals((recordings.items[0].data as RecordingItem).path, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // Delete on row 0 removes both the row and the file B_3000.3gp.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.miDelete))
        assertEquals(listOf("C_2000", "A_1000"), titles(recordings))
        assertFalse(File(folder, "B_3000.3gp").exists())
        // After confirmation, delete-all empties the list and removes the recording folder itself.
        recordings.binding.ivDeleteAll.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.waitFor { true }
        assertTrue(recordings.items.isEmpty())
        assertFalse(File(recordings.recordingDir).exists())
        // Reloading while the folder is gone must give an empty list and still stop the refresh
        // spinner.
        recordings.binding.srlReload.isRefreshing = true
        recordings.loadRecordings()
        assertTrue(recordings.items.isEmpty())
        assertFalse(recordings.binding.srlReload.isRefreshing)
    }

    @Test
    fun afterThePlayingLastRowIsDeletedAnotherPlays() {
        val recordings = openRecordings("A_1000.3gp", "B_3000.3gp")
        assertTrue(AppHost.waitFor { recordings.items.size == 2 })
        // Row 1 is playing when it is deleted. The remaining row must then still start and be
        // marked as playing.
        Ui.tap(recordings.binding.rvRecording, 1, R.id.ivPlayPause)
        Ui.tap(recordings.binding.rvRecording, 1, R.id.ivMore)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.miDelete))
        Ui.tap(recordings.binding.rvRecording, 0, R.id.ivPlayPause)
        assertTrue(RecordingPlayer.getInstance().mediaPlayer!!.isPlaying)
        assertTrue((recordings.items.single().data as RecordingItem).isPlaying)
    }

    /** A device's recorder throws at stop() when it captured no audio. */
    @Implements(MediaRecorder::class)
    class SilentRecorder : ShadowMediaRecorder() {
        /**
         * stop() always throws here, so every stop in the test that uses this shadow takes the
         * failure path.
         */
        @Implementation
        override fun stop(): Unit = throw RuntimeException("stop failed")
    }

    @Test
    @Config(shadows = [SilentRecorder::class])
    fun aStopAfterNoAudioDropsTheFile() {
        grant()
        play()
        activity.playerView.binding.ivRecord.performClick()
        AppHost.waitFor { true }
        val recorder = MainActivity::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(activity) as MediaRecorder
        // An empty file is written at the output path, so the test can check that a failed stop
        // deletes it.
        val file = File(Shadow.extract<ShadowMediaRecorder>(recorder).outputPath).apply { writeText("") }
        activity.playerView.binding.ivRecord.performClick()
        // One second of looper time lets the stop run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(activity.playerView.isRecording)
        assertFalse(file.exists())
    }

    @Test
    fun aMissingFileDoesNotPlay() {
        val recordings = openRecordings("A_1000.3gp")
        assertTrue(AppHost.waitFor { recordings.items.size == 1 })
        val file = File(folder, "A_1000.3gp")
        file.delete()
        // The file is deleted and the shadow player is set to throw IOException for its path, so
        // the play tap must leave the player not playing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(file.absolutePath), java.io.IOException("No such file"))
        Ui.tap(recordings.binding.rvRecording, 0, R.id.ivPlayPause)
        assertFalse(RecordingPlayer.getInstance().mediaPlayer!!.isPlaying)
    }
}
