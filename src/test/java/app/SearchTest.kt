/*
 * Robolectric tests that drive the main activity's search fragment against the local feed server
 * that AppHost starts, covering keyboard search, suggestions from recent searches, voice input and
 * the saved recent-search list. Results come from the server on other threads, so each check first
 * waits in AppHost.waitFor, which keeps running the main looper until the results are posted. The
 * tests read the saved searches back from prefs and compare them with what the list shows. They
 * rely on the recent-search list starting empty, which blankQuerySendsNothing checks.
 */
package app

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import androidx.core.utils.PrefsUtils
import androidx.media.player.model.MediaItemModel
import app.item.ItemModel
import app.model.FeedsModel
import app.item.SuggestionItem
import app.ui.SearchFragment
import app.ui.SearchRefreshListener
import app.ui.SuggestionItemClickListener
import com.policeScanner.PoliceScannerRadio.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Runs Ui.Reset after each test, so singletons created for one test's activity do not carry
     * into the next.
     */
    @get:Rule
    val reset = Ui.Reset()

    /**
     * JUnit builds a new instance of this class for each test method, so every test gets its own
     * launched activity, fragment and input field.
     */
    private val activity = Ui.launchMain()
    private val search = Ui.fragment<SearchFragment>(activity)
    private val input = search.binding.searchInput

    /**
     * Gives each row's data: a feed after a search, or the query string while recent searches are
     * shown. The cast throws on any row that is not an ItemModel.
     */
    private fun rows() = search.recentAdapter!!.data.map { (it as ItemModel).data }

    /**
     * Reads the stored list straight from prefs, so assertions see what the fragment saved and not
     * just what it displays.
     */
    private fun recent() = PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH")

    @Test
    fun keyboardSearchListsMatchesPlaysOneAndKeepsTheQuery() {
        // Registered before the tap, because a local broadcast reaches only the receivers
        // registered when it is sent.
        val played = Ui.record(activity, "NOTIFY_PLAY_MUSIC")
        input.setText("fire")
        // Triggers the search the way the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Gives false after the 10-second default timeout if no results arrive, which fails the
        // assert.
        assertTrue(AppHost.waitFor { search.searchResults.isNotEmpty() })
        // Every result must contain the query, compared in lower case, in its description or
        // genre.
        assertTrue(search.searchResults.all { "fire" in (it.descr + it.genre).lowercase() })
        assertEquals(search.searchResults, rows())
        assertEquals(listOf("fire"), recent())
        // Taps the play button of row 1, so the expected id is searchResults[1]. The two single()
        // calls require exactly one play broadcast, carrying exactly one media item.
        Ui.tap(search.binding.resultList, 1, R.id.ivPlay)
        assertEquals(search.searchResults[1].id, played.single().getParcelableArrayListExtra<MediaItemModel>("EXTRAS_MEDIA_LIST")!!.single().id)
    }

    @Test
    fun typingSuggestsRecentSearchesAndASuggestionSearches() {
        // Of the three stored searches, only houston and toronto contain the letter o.
        PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", JSONArray(listOf("houston", "fire", "toronto")))
        // Typing one letter must keep the matching stored searches in their stored order and drop
        // fire.
        input.setText("o")
        val suggestions = search.suggestionAdapter!!
        assertTrue(AppHost.waitFor { suggestions.count == 2 })
        assertEquals(listOf("houston", "toronto"), (0 until suggestions.count).map { suggestions.getItem(it)!!.title })
        // The listener is called directly with a ListView over the suggestion adapter, as the
        // drop-down would call it; position 1 is toronto.
        val dropDown = ListView(activity).apply { adapter = suggestions }
        SuggestionItemClickListener(search).onItemClick(dropDown, dropDown, 1, 1)
        assertTrue(AppHost.waitFor { search.searchResults.isNotEmpty() })
        // A feed can match through the name of one of its counties, so it need not mention Toronto
        // in its description.
        assertTrue(search.searchResults.all { feed -> feed.counties.any { it.name == "Toronto" } || "toronto" in feed.descr.lowercase() })
    }

    @Test
    fun aShorterTextBringsBackTheSuggestionsALongerOneHid() {
        val suggestions = search.suggestionAdapter!!
        // Items go straight into the adapter, without prefs, so only the adapter's own filter is
        // under test.
        suggestions.add(SuggestionItem("houston"))
        suggestions.add(SuggestionItem("toronto"))
        suggestions.filter.filter("hou")
        assertTrue(AppHost.waitFor { suggestions.count == 1 })
        // After hou left one item, o must bring both back. This shows that filtering starts from
        // the full list and not from the last filtered one.
        suggestions.filter.filter("o")
        assertTrue(AppHost.waitFor { suggestions.count == 2 })
    }

    @Test
    fun voiceResultIsSearchedInLowerCase() {
        // The left icon starts speech recognition. Robolectric records the started intent instead
        // of running it.
        search.binding.iconLeft.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // Returns two recognition results. The test expects only the first one, lower-cased, to
        // become both the query and the saved search.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Chicago", "chicken")))
        assertEquals("chicago", input.text.toString())
        assertTrue(AppHost.waitFor { search.searchResults.isNotEmpty() })
        assertEquals(listOf("chicago"), recent())
    }

    @Test
    fun recentSearchesKeepTheNewest25AndCanBeRerunRemovedAndCleared() {
        // Fills the list to its limit of 25 before searching.
        PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", JSONArray((1..25).map { "query $it" }))
        search.performSearch("police")
        assertTrue(AppHost.waitFor { search.searchResults.isNotEmpty() })
        // The new query goes first and the oldest entry, query 25, drops off, which keeps the list
        // at 25.
        assertEquals(listOf("police") + (1..24).map { "query $it" }, recent())
        search.performSearch("police")
        // Repeating the same query must not add a duplicate. Waiting for the refresh to end makes
        // sure that search has finished before the count is taken.
        assertTrue(AppHost.waitFor { !search.binding.swipeRefresh.isRefreshing })
        assertEquals(25, recent().size)
        input.setText("x")
        // The right icon clears the text, and the list then shows the recent searches again.
        search.binding.iconRight.performClick()
        assertEquals("", input.text.toString())
        assertEquals(recent(), rows())
        // ivClear on row 0 removes police, the newest entry, from both prefs and the list.
        Ui.tap(search.binding.resultList, 0, R.id.ivClear)
        assertEquals((1..24).map { "query $it" }, recent())
        assertEquals(recent(), rows())
        // Tapping a recent row puts its text back into the input and searches for it again.
        Ui.tap(search.binding.resultList, 0)
        assertEquals("query 1", input.text.toString())
        // Passes either when feed rows have arrived or when the rerun query is back on top and the
        // refresh has ended, which also covers a rerun that finds no feeds.
        assertTrue(AppHost.waitFor { rows().firstOrNull() is FeedsModel || recent().first() == "query 1" && !search.binding.swipeRefresh.isRefreshing })
    }

    @Test
    fun blankQuerySendsNothing() {
        search.performSearch(" \t")
        assertTrue(!search.binding.swipeRefresh.isRefreshing)
        assertEquals(emptyList<String>(), recent())
        // Set by hand so the test can see onRefresh switch it off when there is no query.
        search.binding.swipeRefresh.isRefreshing = true
        SearchRefreshListener(search).onRefresh()
        assertTrue(!search.binding.swipeRefresh.isRefreshing)
    }
}
