/*
 * Playback fragment that requests an interstitial ad load each time it starts, when
 * AdManager.get() returns a manager.
 */
package app.dialog

import com.mediation.ads.AdManager

open class InterstitialStartFragment : PlaybackFragment() {
    override fun onStart() {
        super.onStart()

        activity?.let {
            AdManager.get()?.loadInterstitialAd(it)
        }
    }
}
