package com.mediation.ads

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Stand-in for the ad SDK's manager, which is not available here. It keeps whether ads are on and
 * never loads or shows an ad, so the app runs as if no ad were ever ready.
 */
class AdManager private constructor() {
    var isAdActive = true
        private set

    fun initialize(application: Application) {}

    fun loadOpenAd(context: Context, activity: Activity) {}

    fun showOpenAd(activity: Activity) {}

    fun loadInterstitialAd(activity: Activity) {}

    fun showInterstitialAd(activity: Activity) {}

    fun setAdActive(active: Boolean) {
        isAdActive = active
    }

    companion object {
        private val manager = AdManager()

        @JvmStatic
        fun get(): AdManager? = manager
    }
}
