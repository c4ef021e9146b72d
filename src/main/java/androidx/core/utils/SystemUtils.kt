/*
 * Screen height in pixels, read from the context's display metrics.
 */
package androidx.core.utils

import android.content.Context

object SystemUtils {
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
