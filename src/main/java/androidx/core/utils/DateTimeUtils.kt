package androidx.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Today's date in the device's time zone, e.g. "2024-05-31".
     */
    @JvmStatic
    fun getToday(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
