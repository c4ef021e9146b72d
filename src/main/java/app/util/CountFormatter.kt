/*
 * Formats counts with US grouping so the separator stays a comma on every device locale; for
 * example, 5284 gives "5,284".
 */
package app.util

import java.text.NumberFormat
import java.util.Locale

object CountFormatter {
    /**
     * Groups thousands, e.g. 12345 gives "12,345".
     */
    @JvmStatic
    fun format(count: Int): String = NumberFormat.getIntegerInstance(Locale.US).format(count)
}
