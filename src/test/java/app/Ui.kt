/*
 * launchMain starts the host and opens the main activity. fragment, tap and record then work on
 * that activity, each running the main looper through AppHost.waitFor so that work posted by
 * clicks or network threads is applied before a test checks it. The fragment lookups walk the
 * whole fragment tree, so nested fragments and dialogs are found as well.
 */
package app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.activity.MainActivity
import androidx.core.utils.PrefsUtils
import androidx.database.FeedDatabase
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import app.billing.BillingManager
import app.player.service.PlayerHolder
import app.recording.RecordingPlayer
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/**
 * Test helpers: launch the home screen, find fragments, tap list rows, record local broadcasts.
 * Robolectric keeps the app's static state from one test to the next, as one process would;
 * Reset clears it after each test, as a new process would start.
 */
object Ui {
    class Reset : ExternalResource() {
        override fun after() {
            // Destroys the player service while its holder still references it, then drops the
            // holder, database, billing and recording singletons.
            PlayerHolder.instance?.service?.onDestroy()
            PlayerHolder.instance = null
            FeedDatabase.instance?.close()
            FeedDatabase.instance = null
            BillingManager.instance = null
            RecordingPlayer.getInstance().mediaPlayer = null
            // These three singletons sit in private fields and are reached by reflection. Once set
            // to null, LocalBroadcastManager and AppInitializer create new instances on their next
            // getInstance call, bound to the next test's application.
            PrefsUtils::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(PrefsUtils, null)
            LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            val process = ProcessLifecycleOwner.get()
            // ProcessLifecycleOwner is process-wide and keeps its counters between tests. These
            // values, with a fresh registry, are the ones it holds before any activity starts, so
            // the next test's first activity moves it to STARTED again.
            mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(process))
                .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value) }
        }
    }

    fun launchMain(): MainActivity {
        // Must run first: it points prefs at the local server and binds the music service before
        // the activity is created.
        AppHost.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.waitFor { true }
        return activity
    }

    inline fun <reified T : Fragment> fragment(activity: MainActivity): T {
        // Waits until a fragment of type T with a view exists anywhere in the tree, then returns
        // the last match. If none appears before the timeout, last() throws.
        AppHost.waitFor { all(activity.supportFragmentManager).any { it is T && it.view != null } }
        return all(activity.supportFragmentManager).filterIsInstance<T>().last()
    }

    /**
     * Depth first: each fragment is followed by everything in its child fragment manager, so
     * fragments nested in others are included.
     */
    fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Waits until the list holds row position, then taps it (or its child view childId). */
    fun tap(list: RecyclerView, position: Int, childId: Int = 0) {
        // Rows arrive asynchronously. check throws if the adapter never holds position + 1 items.
        check(AppHost.waitFor { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) > position }) { "list has no row $position" }
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 480 by 2000 pixels to bind its view holders. A row placed below that height gets no
        // holder, and the !! then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == 0) row else row.findViewById(childId)).performClick()
        // One looper pass lets work posted by the click run.
        AppHost.waitFor { true }
    }

    fun record(context: Context, action: String): MutableList<Intent> {
        // Returned empty. It fills as matching local broadcasts are delivered during later looper
        // passes.
        val received = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, IntentFilter(action))
        return received
    }
}
