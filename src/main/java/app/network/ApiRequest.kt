package app.network

import android.os.Handler
import android.os.Looper
import androidx.core.utils.PrefsUtils
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

/**
 * One request to the feed server: its name and parameters go as form fields to the base URL kept
 * in the setting PREFS_API_URL. The reply reaches the callback on the main thread, as the
 * subclass's own response type.
 */
abstract class ApiRequest {
    var requestName = ""
    val params = HashMap<String, String?>()
    private val httpClient = HttpClient(null)

    abstract fun createResponse(response: Response): Response

    fun execute(callback: ResponseCallback) {
        val fields = HashMap<String, Any>()
        params.forEach { (key, value) -> if (value != null) fields[key] = value }
        fields["request"] = requestName
        try {
            httpClient.execute(PrefsUtils.getString("PREFS_API_URL"), "POST", fields, null, object : HttpClient.Callback {
                override fun onResult(exception: Exception?, result: Any?) {
                    deliver(callback, try {
                        if (exception != null) Response(null, exception)
                        else Response(gson.fromJson(result as String, Map::class.java), null)
                    } catch (e: Exception) {
                        Response(null, e)
                    })
                }
            })
        } catch (e: Exception) {
            deliver(callback, Response(null, e))
        }
    }

    private fun deliver(callback: ResponseCallback, response: Response) {
        val typed = try {
            createResponse(response)
        } catch (e: Exception) {
            createResponse(Response(null, e))
        }
        Handler(Looper.getMainLooper()).post { callback.onResponse(typed) }
    }

    private companion object {
        val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    }
}
