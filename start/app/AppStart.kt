/*
 * Each activity is built with the intent that started it, until one starts no other. The test then
 * waits for visible text containing Feeds, prints every visible text in view-tree order and saves
 * the drawn screen. Native graphics mode lets drawing into the bitmap produce real pixels.
 */
package app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`. It
 * starts the feed server replacement, launches the manifest's launcher activity as the system
 * would, follows the activity it starts, and prints what the screen then shows; the screen is
 * also drawn into target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHost.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The manifest's launcher intent, the same one the home screen would send.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity? = null
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Stops at the first activity that started nothing, which leaves that activity as the
            // one shown.
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        val screen = activity!!.window.decorView
        // The result is ignored, so after the 10-second timeout the test prints whatever is on
        // screen, even without a Feeds text.
        AppHost.waitFor { texts(screen).any { it.contains("Feeds") } }
        println("Server: " + AppHost.server.baseUrl())
        println("Screen of " + activity.javaClass.name + ":")
        texts(screen).forEach { println("  " + it) }
        // Uses the size the decor view got from setup(). A zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Drawn into target/screen.png")
    }

    /**
     * Depth-first collection of the non-blank texts of views that are shown and have some area on
     * screen, so hidden or clipped-away views are skipped. Leaf views that are not TextViews add
     * nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
