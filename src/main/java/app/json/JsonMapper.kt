package app.json

import com.google.gson.Gson
import com.google.gson.JsonParseException

class JsonMapper {
    /**
     * The object the JSON text describes, or null when the text is empty or not valid JSON.
     */
    fun <T> fromJson(json: String?, type: Class<T>): T? = try {
        Gson().fromJson(json, type)
    } catch (e: JsonParseException) {
        null
    }
}
