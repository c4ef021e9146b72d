package app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.core.utils.PrefsUtils
import androidx.media.player.service.MusicService
import androidx.test.core.app.ApplicationProvider
import feedserver.FeedServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * What the host does for the app under Robolectric: the feed server replacement on localhost, the
 * setting that points the app at it, and the binding of the music service.
 */
object AppHost {
    val server: FeedServer by lazy { FeedServer.start(0) }

    fun start(): MusicService {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PrefsUtils.initPrefsIfNeed(app)
        PrefsUtils.putString("PREFS_API_URL", server.baseUrl())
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
