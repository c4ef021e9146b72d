/*
 * Robolectric tests for favorites: the player's heart button stores the playing feed, and the
 * favorites fragment must list it, remove it or clear all of it. The activity and the favorites
 * fragment are fields, so JUnit's new instance per test gives each test its own pair. addFavorites
 * builds each feed locally, plays it and waits until the player reports the feed as not yet
 * stored, so that the heart tap adds it instead of removing it. Removals and delete-all open a
 * dialog, and confirm presses its positive button.
 */
package app

import android.content.DialogInterface
import androidx.activity.MainActivity
import androidx.media.player.model.MediaItemModel
import app.model.FeedsModel
import app.player.service.PlayerHolder
import app.ui.BrowseFragment
import app.ui.FavoriteFragment
import com.policeScanner.PoliceScannerRadio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @get:Rule
    val reset = Ui.Reset()

    private val activity: MainActivity = Ui.launchMain()
    private val favorites = Ui.fragment<FavoriteFragment>(activity)

    /** Plays each feed in turn and taps the player's heart. */
    private fun addFavorites(vararg ids: Int) {
        val browse = Ui.fragment<BrowseFragment>(activity)
        for (id in ids) {
            // The name "Feed <id>" set here is what the tests later read back as descr.
            val feed = FeedsModel(id, "Feed $id", 10, "", emptyList(), 0, "Fire", 16, 0, "m$id", 1)
            browse.playFeed(feed, 0, false)
            // The wait covers both the current item being this id and feedExistInDB being false,
            // so the tap below adds the feed rather than toggling an earlier state.
            assertTrue(AppHost.waitFor { PlayerHolder.instance?.currentItem?.id == id && !activity.playerView.feedExistInDB })
            activity.playerView.binding.ivFavorite.performClick()
            // The favorites list fills asynchronously after the tap, so the loop waits for the id
            // before it plays the next feed.
            assertTrue(AppHost.waitFor { favorites.favorites.any { it.id == id } })
        }
    }

    private fun confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theHeartAddsAndRemovesThePlayingFeed() {
        addFavorites(105)
        assertEquals("Feed 105", favorites.favorites.single().descr)
        assertTrue(activity.playerView.feedExistInDB)
        // A second heart tap on the same playing feed removes it and clears feedExistInDB.
        activity.playerView.binding.ivFavorite.performClick()
        assertTrue(AppHost.waitFor { favorites.favorites.isEmpty() })
        assertTrue(!activity.playerView.feedExistInDB)
    }

    @Test
    fun favoritesPlayRemoveOneAndDeleteAll() {
        addFavorites(101, 102, 103)
        val played = Ui.record(activity, "NOTIFY_PLAY_MUSIC")
        Ui.tap(favorites.binding.recyclerView, 1)
        // Tapping row 1 must send exactly that favorite to play.
        assertEquals(favorites.favorites[1].id, played.single().getParcelableArrayListExtra<MediaItemModel>("EXTRAS_MEDIA_LIST")!!.single().id)
        val removed = favorites.favorites[0].id
        // btnRemove only asks for confirmation; the list drops to 2 after confirm.
        Ui.tap(favorites.binding.recyclerView, 0, R.id.btnRemove)
        confirm()
        assertTrue(AppHost.waitFor { favorites.favorites.size == 2 })
        assertTrue(favorites.favorites.none { it.id == removed })
        // The image view acts as delete-all, and both favorites and feedModels must end up empty.
        favorites.binding.image.performClick()
        confirm()
        assertTrue(AppHost.waitFor { favorites.favorites.isEmpty() && favorites.feedModels.isEmpty() })
    }

    @Test
    fun aFavoriteAddedWhileTheViewIsGoneShowsWhenItReturns() {
        val pages = favorites.parentFragmentManager
        // While the view is detached, the heart still stores the feed, so feedExistInDB turns
        // true.
        pages.beginTransaction().detach(favorites).commitNow()
        Ui.fragment<BrowseFragment>(activity).playFeed(FeedsModel(107, "Feed 107", 10, "", emptyList(), 0, "Fire", 16, 0, "m107", 1), 0, false)
        assertTrue(AppHost.waitFor { PlayerHolder.instance?.currentItem?.id == 107 && !activity.playerView.feedExistInDB })
        activity.playerView.binding.ivFavorite.performClick()
        assertTrue(AppHost.waitFor { activity.playerView.feedExistInDB })
        // The list must not change for 500 ms while the view is gone, which means waitFor(500) is
        // expected to give up.
        assertFalse(AppHost.waitFor(500) { favorites.favorites.isNotEmpty() })
        // Reattaching rebuilds the view, which must then show the single stored favorite, 107.
        pages.beginTransaction().attach(favorites).commitNow()
        assertTrue(AppHost.waitFor { favorites.favorites.singleOrNull()?.id == 107 })
    }

    @Test
    fun deleteAllOnAnEmptyListLeavesItEmpty() {
        // Delete-all with nothing stored must still confirm and leave the list empty.
        favorites.binding.image.performClick()
        confirm()
        AppHost.waitFor { true }
        assertTrue(favorites.favorites.isEmpty())
    }
}
