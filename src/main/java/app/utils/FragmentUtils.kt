package app.utils

import androidx.core.utils.PrefsUtils
import androidx.fragment.app.FragmentManager
import app.ui.RateFragment

object FragmentUtils {
    private const val RATE_THRESHOLD = 10

    /**
     * Counts a use of the app, by its weight, towards asking for a rating. When the count reaches
     * RATE_THRESHOLD the rate dialog shows and the count starts again, until the user has rated.
     */
    @JvmStatic
    fun showFragment(fragmentManager: FragmentManager, weight: Int) {
        if (PrefsUtils.getInt("PREFS_RATE_IS_CLICKED") == 1) return
        val counter = PrefsUtils.getInt("PREFS_RATE_COUNTER") + weight
        if (counter >= RATE_THRESHOLD) {
            PrefsUtils.putInt("PREFS_RATE_COUNTER", 0)
            RateFragment().show(fragmentManager, "javaClass")
        } else {
            PrefsUtils.putInt("PREFS_RATE_COUNTER", counter)
        }
    }
}
