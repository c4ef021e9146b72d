package app

import android.view.View
import androidx.activity.MainActivity
import androidx.activity.SplashActivity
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

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val reset = Ui.Reset()

    @Test
    fun splashOpensMainWithFourPages() {
        AppHost.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter?.itemCount)
        assertEquals(4, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.size())
        assertEquals(View.GONE, main.findViewById<View>(R.id.playerView).visibility)
    }
}
