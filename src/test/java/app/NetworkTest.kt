/*
 * Robolectric tests for first-launch registration, for request replies that carry errors, and for
 * the HTTP client. The splash activity runs twice: the first run must set the launch date, clear
 * the first-launch flag and store a client id, and the second run must keep the earlier date.
 * Request replies carry errorCode: 0 on success, non-zero for an unknown request name, and -1 when
 * the API URL setting is empty. The HttpClient tests start a local HttpServer on a free port whose
 * handler echoes what arrived, so the content type and body length the client sent can be checked.
 */
package app

import android.view.View
import androidx.activity.SplashActivity
import androidx.core.utils.PrefsUtils
import app.api.CountriesRequest
import app.network.HttpClient
import app.network.Response
import app.ui.BroadcastifyFragment
import app.ui.TopFeedsFragment
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @get:Rule
    val reset = Ui.Reset()

    @Test
    fun registrationKeepsTheServersClientIdAndTheFirstLaunchDate() {
        AppHost.start()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The date is captured once, so waiting cannot change it; it must already be set when
        // setup() returns. Only the flag and the client id are waited for.
        val date = PrefsUtils.getString("INITIALIZE_DATE")
        assertTrue(AppHost.waitFor { PrefsUtils.getBoolean("IS_FIRST_TIME_LAUNCH", true).not() && date.isNotEmpty() })
        // The client id is read straight from the prefs field by reflection. A long above 0 under
        // SERVER_CLIENT_ID means an id was saved.
        val stored = PrefsUtils::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(PrefsUtils) as android.content.SharedPreferences
        assertTrue(AppHost.waitFor { stored.getLong("SERVER_CLIENT_ID", 0) > 0 })
        // A launch that finds a date already stored must keep it rather than write a new one.
        PrefsUtils.putString("INITIALIZE_DATE", "2020-01-01")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals("2020-01-01", PrefsUtils.getString("INITIALIZE_DATE"))
    }

    @Test
    fun anUnreachableServerStopsTheSpinnerAndShowsTheEmptyView() {
        val activity = Ui.launchMain()
        // The loopback address on port 1 is expected to refuse the connection. The top tab must
        // then stop refreshing, keep an empty list and show its empty layout.
        PrefsUtils.putString("PREFS_API_URL", "http://127.0.0.1:1/")
        Ui.fragment<BroadcastifyFragment>(activity).binding.tabLayout.getTabAt(1)!!.select()
        val top = Ui.fragment<TopFeedsFragment>(activity)
        assertTrue(AppHost.waitFor { !top.binding.swipeRefresh.isRefreshing })
        assertTrue(top.items.isEmpty())
        assertEquals(View.VISIBLE, top.adapter.emptyLayout!!.visibility)
    }

    @Test
    fun errorRepliesAndAMissingSettingGiveAnErrorCode() {
        AppHost.start()
        val replies = mutableListOf<Response>()
        // The same request object is reused three times, and the first run, with its own name,
        // must succeed.
        val request = CountriesRequest()
        request.execute { replies.add(it) }
        assertTrue(AppHost.waitFor { replies.size == 1 })
        assertEquals(0, replies[0].errorCode)
        // An unknown request name gives a non-zero code and a CountriesResponse whose countries
        // list is empty rather than null.
        request.requestName = "REQUEST_UNKNOWN"
        request.execute { replies.add(it) }
        assertTrue(AppHost.waitFor { replies.size == 2 })
        assertNotEquals(0, replies[1].errorCode)
        assertTrue((replies[1] as CountriesRequest.CountriesResponse).countries.isEmpty())
        // With the API URL setting empty, the reply's code is expected to be -1.
        PrefsUtils.putString("PREFS_API_URL", "")
        request.execute { replies.add(it) }
        assertTrue(AppHost.waitFor { replies.size == 3 })
        assertEquals(-1, replies[2].errorCode)
    }

    @Test
    fun httpClientPostsATypedFormAndAnEmptyOctetStream() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") {
            // The reply is the received Content-Type and the body's byte count, joined by "|".
            val reply = (it.requestHeaders.getFirst("Content-Type") + "|" + it.requestBody.readBytes().size).toByteArray()
            it.sendResponseHeaders(200, reply.size.toLong())
            it.responseBody.use { body -> body.write(reply) }
        }
        server.start()
        val results = mutableListOf<Any?>()
        // Without headers the client sends the map as a form, and a=1 is 3 bytes. With an
        // octet-stream header it sends no body, which is 0 bytes.
        for (headers in listOf(null, mapOf("Content-Type" to "application/octet-stream"))) {
            HttpClient(null).execute("http://127.0.0.1:${server.address.port}/", "POST", mapOf("a" to "1"), headers,
                object : HttpClient.Callback {
                    override fun onResult(exception: Exception?, result: Any?) {
                        // Callbacks may arrive on other threads, so both adding here and the size
                        // check below lock the list.
                        synchronized(results) { results.add(result) }
                    }
                })
        }
        assertTrue(AppHost.waitFor { synchronized(results) { results.size == 2 } })
        server.stop(0)
        // The two replies may arrive in either order, so contains is used rather than index
        // checks.
        assertTrue(results.contains("application/x-www-form-urlencoded; charset=utf-8|3"))
        assertTrue(results.contains("application/octet-stream|0"))
    }

    @Test
    fun httpClientReportsANon2xxReplyAsAnError() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 sends the 503 with no body.
        server.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        server.start()
        val results = mutableListOf<Pair<Exception?, Any?>>()
        HttpClient(null).execute("http://127.0.0.1:${server.address.port}/", "POST", mapOf("request" to "x"), null,
            object : HttpClient.Callback {
                override fun onResult(exception: Exception?, result: Any?) {
                    synchronized(results) { results.add(exception to result) }
                }
            })
        assertTrue(AppHost.waitFor { synchronized(results) { results.isNotEmpty() } })
        server.stop(0)
        // A non-2xx reply reaches the callback as an exception whose message ends with Code:503,
        // with a null result.
        assertTrue(results[0].first!!.message!!.endsWith("Code:503"))
        assertFalse(results[0].second != null)
    }
}
