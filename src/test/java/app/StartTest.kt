/*
 * Robolectric tests of app start-up. The splash must hand over to the main activity, which shows
 * four pager pages and four bottom tabs with the player hidden. The process lifecycle must drop to
 * CREATED when the only activity stops and return to STARTED when it starts again.
 */
package app

import android.view.View
import androidx.activity.MainActivity
import androidx.activity.SplashActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.policeScanner.PoliceScannerRadio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val reset = Ui.Reset()

    @Test
    fun splashOpensMainWithFourPages() {
        AppHost.start()
        // setup() runs create, start and resume, and within that the splash must start the main
        // activity and finish itself.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        // Built from the splash's own intent, so any extras it set reach the main activity.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter?.itemCount)
        assertEquals(4, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.size())
        assertEquals(View.GONE, main.findViewById<View>(R.id.playerView).visibility)
    }

    @Test
    fun theProcessLifecycleFollowsTheAppToTheBackgroundAndBack() {
        AppHost.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val process = ProcessLifecycleOwner.get().lifecycle
        assertTrue(process.currentState.isAtLeast(Lifecycle.State.STARTED))
        main.pause().stop()
        // ProcessLifecycleOwner sends its stop event only after a delay, so the looper is advanced
        // a second before CREATED is checked. Coming back needs no wait, because the start event
        // goes out at once.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(Lifecycle.State.CREATED, process.currentState)
        main.start()
        assertEquals(Lifecycle.State.STARTED, process.currentState)
    }
}
