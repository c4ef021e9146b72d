/*
 * Sends one HTTP request at a time through OkHttp and reports the outcome asynchronously through
 * Callback. Each execute call first cancels the call still held in activeCall. It then builds a
 * POST or GET request from the url, params and headers, enqueues it, and stores the new call so
 * that the next execute can cancel it. POST bodies are encoded according to Content-Type, while
 * GET puts String params in the query. Callbacks run on an OkHttp worker thread: 2xx responses
 * deliver the body text, and other codes or I/O failures deliver an Exception.
 */
package app.network

import android.content.Context
import common.utils.jsonFromMap
import common.utils.urlEncode
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.Proxy
import java.util.HashMap
import okhttp3.Response as HttpResponse
import org.json.JSONObject

class HttpClient(context: Context?) {
    private var client: OkHttpClient

    /**
     * Holds the most recently enqueued call. A new execute cancels it, so the newest request
     * supersedes an older one.
     */
    private var activeCall : Call? = null

    init {
        // Proxy.NO_PROXY makes every call connect directly and ignore any system proxy setting.
        client = OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .build()
    }

    // Receives either the request error or the response body text
    interface Callback {
        fun onResult(exception: Exception?, result: Any?)
    }

    fun execute(url: String, method: String, params: Map<String, Any>, headers: Map<String, String>?, callback: Callback) {
        // A cancelled OkHttp call reports to its own callback through onFailure with an
        // IOException.
        if (activeCall != null) {
            activeCall!!.cancel()
            activeCall = null
        }

        // Only "POST" and "GET" are matched, case-sensitively. Any other method returns without
        // invoking the callback, after the previous call has already been cancelled.
        when (method) {
            "POST" -> {
                var body : RequestBody? = null

                val requestBuilder = Request.Builder()
                if (headers != null) {
                    for ((key, value) in headers) {
                        requestBuilder.addHeader(key, value)
                    }
                }

                val httpBuilder = url.toHttpUrl().newBuilder()

                // Looked up by the exact key "Content-Type".
                val contentType : String? = headers?.get("Content-Type")

                // form-urlencoded is used when no content type is given
                if (contentType == null || contentType.contains("urlencoded") || contentType == "") {
                    var bodyStr = ""

                    // isFirst puts "&" only between pairs, so a skipped non-String entry leaves no
                    // stray separator.
                    var isFirst = true

                    for ((key, value) in params) {
                        // Only String values are encoded, and other types are dropped. For
                        // example, {a:"1", b:2, c:"z"} produces pairs for a and c only, joined by
                        // "&".
                        if (value is String) {
                            if (!isFirst) {
                                bodyStr += "&"
                            }

                            bodyStr += urlEncode(key)
                            bodyStr += "="
                            bodyStr += urlEncode(value)

                            isFirst = false
                        }
                    }
                    // The body says it is a form, also when no content type is given.
                    val formType = if (contentType.isNullOrEmpty()) "application/x-www-form-urlencoded" else contentType
                    // toMediaTypeOrNull returns null for a type string it cannot parse.
                    body = bodyStr.toRequestBody(formType.toMediaTypeOrNull())
                }
                else if (contentType.contains("application/octet-stream")) {
                    // the params are no bytes, so octet-stream sends an empty body
                    body = ByteArray(0).toRequestBody(contentType.toMediaTypeOrNull())
                }
                else if (contentType.contains("application/json")) {
                    // JSONObject(params) also serializes nested maps, lists and numbers, whereas
                    // the form branch drops non-String values.
                    body = JSONObject(params).toString().toRequestBody(contentType.toMediaTypeOrNull())
                }
                else {
                    // Any other content type receives the params as JSON from jsonFromMap, and the
                    // String params are also copied into the URL query.
                    body = jsonFromMap(HashMap(params)).toRequestBody(contentType.toMediaTypeOrNull())
                    for (p in params) {
                        if (p.value is String) {
                            val param = p.value as String
                            httpBuilder.addQueryParameter(p.key, param)
                        }
                    }
                }

                requestBuilder.url(httpBuilder.build())
                // Every branch above assigns body, so the non-null assertion holds.
                requestBuilder.post(body!!)
                activeCall = client.newCall(requestBuilder.build()).apply {
                    enqueue(object : okhttp3.Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            callback.onResult(e, null)
                        }

                        override fun onResponse(call: Call, response: HttpResponse) {
                            // Only 2xx counts as success. string() reads the whole body as text
                            // and closes the response.
                            if (response.code in 200..299) {
                                val responseBody = response.body!!.string()
                                callback.onResult(null, responseBody)
                            }
                            else {
                                val errorMessage = "Get error http response from server. [POST]HTTPS Code:" + response.code
                                // Closing releases the connection, because the body is not read on
                                // this path.
                                response.close()
                                callback.onResult(Exception(errorMessage), null)
                            }
                        }
                    })
                }
            }
            "GET" -> {
                val requestBuilder = Request.Builder()

                // header() replaces any earlier value with the same name
                if (headers != null) {
                    for ((key, value) in headers) {
                        requestBuilder.header(key, value)
                    }
                }

                var httpUrl: HttpUrl
                val httpBuilder = url.toHttpUrl().newBuilder()
                // A GET request has no body. String params become query parameters, which HttpUrl
                // percent-encodes, and other value types are skipped.
                for (p in params) {
                    if (p.value is String) {
                        val param = p.value as String
                        httpBuilder.addQueryParameter(p.key, param)
                    }
                }
                httpUrl = httpBuilder.build()

                requestBuilder.url(httpUrl)
                activeCall = client.newCall(requestBuilder.get().build()).apply {
                    enqueue(object : okhttp3.Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            callback.onResult(e, null)
                        }

                        override fun onResponse(call: Call, response: HttpResponse) {
                            // The same success rule as POST applies: 2xx delivers the body text,
                            // and anything else delivers an Exception carrying the status code.
                            if (response.code in 200..299) {
                                val responseBody = response.body!!.string()
                                callback.onResult(null, responseBody)
                            }
                            else {
                                val errorMessage = "Get error http response from server. [GET]HTTPS Code:" + response.code
                                response.close()
                                callback.onResult(Exception(errorMessage), null)
                            }
                        }
                    })
                }
            }
            else -> return
        }
    }
}
