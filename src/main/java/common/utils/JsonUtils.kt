/*
 * Turns a map into JSON text with Gson, and URL-encodes a string as UTF-8.
 */
package common.utils

import com.google.gson.Gson
import java.net.URLEncoder

fun jsonFromMap(map: Map<String, Any?>): String = Gson().toJson(map)

fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8")
