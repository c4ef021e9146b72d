package app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.core.utils.PrefsUtils
import androidx.media.player.service.MusicService
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import feedserver.FeedServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/**
 * What the host does for the app under Robolectric: the feed server replacement on localhost, the
 * setting that points the app at it, the device's id, the manifest's start-up provider (which
 * starts the process lifecycle), the binding of the music service, and the
 * media player's knowledge of a stream (an hour long, ready at once) for any address it is given.
 */
object AppHost {
    val server: FeedServer by lazy { FeedServer.start(0) }

    fun start(): MusicService {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PrefsUtils.initPrefsIfNeed(app)
        PrefsUtils.putString("PREFS_API_URL", server.baseUrl())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java)))
        return service
    }

    /**
     * Runs the main looper until condition holds, letting network and player threads post to it.
     */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        }
        return condition()
    }
}
