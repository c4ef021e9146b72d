/*
 * Robolectric tests walk the browse tab of the main screen from its rows down to a feed list, then
 * tap a feed and check both what is shown and what is sent to play. Where playback matters, each
 * test records the NOTIFY_PLAY_MUSIC broadcasts before any tap and reads the one MediaItemModel in
 * each broadcast's EXTRAS_MEDIA_LIST to see which feed went out. Screens fill their lists
 * asynchronously, so conditions on texts and lists are passed to AppHost.waitFor and its result is
 * asserted. A condition that never holds therefore fails the test at that point.
 */
package app

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.media.player.model.MediaItemModel
import androidx.recyclerview.widget.RecyclerView
import app.ui.AlertFeedFragment
import app.ui.BroadcastifyFragment
import app.ui.BrowseFragment
import app.ui.CountiesFragment
import app.ui.CountriesFragment
import app.ui.FeedFragment
import app.ui.FeedListFragment
import app.ui.MetrosFragment
import app.ui.NearbyFragment
import app.ui.NewFeedFragment
import app.ui.StateFragment
import app.ui.GlobalFragment
import app.ui.AreaFragment
import app.ui.TopFeedsFragment
import com.policeScanner.PoliceScannerRadio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @get:Rule
    val reset = Ui.Reset()

    @Test
    fun headerShowsTheServersCounts() {
        val activity = Ui.launchMain()
        val browse = Ui.fragment<BrowseFragment>(activity)
        val list = browse.binding.list
        // The counters sit inside the list's rows and get their text only after the counts arrive,
        // so this line waits for them before reading the listener text.
        assertTrue(AppHost.waitFor { list.findViewById<TextView>(R.id.tvFeedCounter)?.text == "20 Feeds" })
        // The listener count is shown with a thousands comma: 5284 becomes "5,284".
        assertEquals("5,284 Listeners", list.findViewById<TextView>(R.id.tvListenersCounter).text)
        // Detaching and reattaching destroys and rebuilds the fragment's view. If the rebuild
        // appended the rows a second time, the count of 4 below would fail.
        browse.parentFragmentManager.beginTransaction().detach(browse).commitNow()
        browse.parentFragmentManager.beginTransaction().attach(browse).commitNow()
        assertEquals(4, browse.items.size)
    }

    @Test
    fun globalStepsFromCountryToCountyFeedsAndPlays() {
        val activity = Ui.launchMain()
        // Both recorders are set up before the first tap so that no broadcast is missed. Once the
        // feed plays, closed must hold exactly one NOTIFY_DIALOG_CLOSED.
        val played = Ui.record(activity, "NOTIFY_PLAY_MUSIC")
        val closed = Ui.record(activity, "NOTIFY_DIALOG_CLOSED")
        // Row 1 opens the Global flow, followed by the first country, the state at row 1 and the
        // first county.
        Ui.tap(Ui.fragment<BrowseFragment>(activity).binding.list, 1)
        Ui.tap(Ui.fragment<CountriesFragment>(activity).binding.list, 0)
        Ui.tap(Ui.fragment<StateFragment>(activity).binding.list, 1)
        val counties = Ui.fragment<CountiesFragment>(activity)
        Ui.tap(counties.binding.list, 0)
        // The first county is Harris, and every feed listed after that must name Harris among its
        // counties.
        assertEquals("Harris", counties.items[0].name)
        val feeds = Ui.fragment<FeedFragment>(activity)
        // This taps the ivPlay button of row 1 rather than the row itself. single() fails if more
        // than one play broadcast went out or if its list holds more than one item.
        Ui.tap(feeds.binding.resultList, 1, R.id.ivPlay)
        val item = played.single().getParcelableArrayListExtra<MediaItemModel>("EXTRAS_MEDIA_LIST")!!.single()
        assertEquals(feeds.items[1].id, item.id)
        assertTrue(feeds.items.all { feed -> feed.counties.any { it.name == "Harris" } })
        assertEquals(1, closed.size)
        // After playing, no GlobalFragment may remain in the activity's fragment manager, so the
        // whole flow closes.
        assertTrue(AppHost.waitFor { Ui.all(activity.supportFragmentManager).none { it is GlobalFragment } })
    }

    @Test
    fun areaStepsFromMetroToItsFeedsAndPlays() {
        val activity = Ui.launchMain()
        val played = Ui.record(activity, "NOTIFY_PLAY_MUSIC")
        // Row 2 opens the Area flow, and its first metro leads to the metro's feed list.
        Ui.tap(Ui.fragment<BrowseFragment>(activity).binding.list, 2)
        Ui.tap(Ui.fragment<MetrosFragment>(activity).binding.list, 0)
        val feeds = Ui.fragment<FeedListFragment>(activity)
        Ui.tap(feeds.binding.resultList, 0)
        // The metro's feeds keep the order 101, 102, 103, so tapping row 0 plays 101.
        assertEquals(listOf(101, 102, 103), feeds.feeds.map { it.id })
        assertEquals(101, played.single().getParcelableArrayListExtra<MediaItemModel>("EXTRAS_MEDIA_LIST")!!.single().id)
        assertTrue(AppHost.waitFor { Ui.all(activity.supportFragmentManager).none { it is AreaFragment } })
    }

    @Test
    fun nearbyAsksForLocationThenListsTheFeedsAroundTheDevice() {
        val activity = Ui.launchMain()
        val played = Ui.record(activity, "NOTIFY_PLAY_MUSIC")
        val browse = Ui.fragment<BrowseFragment>(activity).binding.list
        // The first tap on row 3 only asks for fine location. The permission is then granted and a
        // GPS fix at 29.95, -90.07 is fed in, and only then does the second tap open the nearby
        // list.
        Ui.tap(browse, 3)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.95; longitude = -90.07 })
        Ui.tap(browse, 3)
        val nearby = Ui.fragment<NearbyFragment>(activity)
        Ui.tap(nearby.binding.list, 0)
        // The expected order 101, 103, 102, 104 is not id order, so the list keeps the order in
        // which it receives the feeds.
        assertEquals(listOf(101, 103, 102, 104), nearby.items.map { it.id })
        assertEquals(101, played.single().getParcelableArrayListExtra<MediaItemModel>("EXTRAS_MEDIA_LIST")!!.single().id)
    }

    @Test
    fun topNewAndAlertTabsListTheirFeeds() {
        val activity = Ui.launchMain()
        val played = Ui.record(activity, "NOTIFY_PLAY_MUSIC")
        val tabs = Ui.fragment<BroadcastifyFragment>(activity).binding.tabLayout
        // Tab 1 holds the top feeds, tab 2 the new feeds and tab 3 the alerts, as the fragment
        // looked up after each select shows.
        tabs.getTabAt(1)!!.select()
        val top = Ui.fragment<TopFeedsFragment>(activity)
        Ui.tap(top.binding.list, 0, R.id.ivPlay)
        assertEquals(105, top.items.first().id)
        // The top list must already be sorted by listeners, highest first. sortedByDescending is
        // stable, so feeds with equal counts keep their order and the comparison still holds.
        assertEquals(top.items.sortedByDescending { it.listeners }, top.items)
        tabs.getTabAt(2)!!.select()
        val new = Ui.fragment<NewFeedFragment>(activity)
        Ui.tap(new.binding.list, 0)
        assertEquals(120, new.items.first().id)
        tabs.getTabAt(3)!!.select()
        val alerts = Ui.fragment<AlertFeedFragment>(activity)
        Ui.tap(alerts.binding.recyclerView, 0)
        assertEquals(listOf(101, 114, 110, 117), alerts.items.map { it.id })
        // findViewById returns the first tvAlert among the bound rows, which must show the first
        // item's alert.
        assertEquals(alerts.items[0].alert, alerts.binding.recyclerView.findViewById<TextView>(R.id.tvAlert).text)
        // There is one play per tab, in tap order: 105 from top, 120 from new and 101 from alerts.
        assertEquals(listOf(105, 120, 101), played.map { it.getParcelableArrayListExtra<MediaItemModel>("EXTRAS_MEDIA_LIST")!!.single().id })
    }
}
