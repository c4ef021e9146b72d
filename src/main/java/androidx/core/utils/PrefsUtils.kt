/*
 * Keeps the app's settings in one private SharedPreferences file that initPrefsIfNeed opens. Until
 * that has run, prefs stays null, so every getter returns its default and every put is skipped.
 * Lists are stored as the string of a JSONArray and read back as strings.
 */
package androidx.core.utils

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/**
 * The app's settings, kept in one SharedPreferences file once initPrefsIfNeed has run.
 */
object PrefsUtils {
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun initPrefsIfNeed(context: Context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("PREFS_POLICE_SCANNER", Context.MODE_PRIVATE)
        }
    }

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        // When prefs is null the whole chain stops and nothing is written; apply saves to disk in
        // the background.
        prefs?.edit()?.apply(block)?.apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs?.getBoolean(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }

    @JvmStatic
    fun getInt(key: String): Int = prefs?.getInt(key, 0) ?: 0

    @JvmStatic
    fun putInt(key: String, value: Int) = edit { putInt(key, value) }

    @JvmStatic
    fun putLong(key: String, value: Long) = edit { putLong(key, value) }

    @JvmStatic
    fun getString(key: String): String = prefs?.getString(key, "") ?: ""

    @JvmStatic
    fun putString(key: String, value: String) = edit { putString(key, value) }

    /**
     * The strings of the JSON array stored under key, in order; empty when nothing is stored.
     */
    @JvmStatic
    fun getJSONArrayString(key: String): List<String> {
        // An unset key reads as an empty string, which is not JSON, so "[]" is parsed instead; a
        // stored ["a","b"] gives a then b.
        val array = JSONArray(getString(key).ifEmpty { "[]" })
        return (0 until array.length()).map { array.getString(it) }
    }

    @JvmStatic
    fun putJSONArray(key: String, array: JSONArray) = putString(key, array.toString())
}
