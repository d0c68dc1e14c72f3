/*
 * One shared manager drives interstitials along a single path. loadAd preloads an ad. showAd takes
 * the preloaded ad out and shows it if the SDK reports it ready; otherwise load builds a new ad
 * that shows itself once loaded. Every ad from load gets the same kind of listener, which records
 * revenue through AdManager on show and sets the shared showing flag on show and on close.
 */
package com.elsanor.xy10.ad.toponad

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.elsanor.xy10.adlogic.AdManager

/**
 * Keeps at most one preloaded interstitial. showAd uses it when it is ready, or else loads one
 * and shows it as soon as it has loaded.
 */
class InterstitialAdManager {
    private var preloaded: ATInterstitial? = null
    private var showing = false

    companion object {
        fun getInstance(): InterstitialAdManager {
            return Holder.instance
        }
    }

    object Holder {
        val instance = InterstitialAdManager()
    }

    /** True from the ad's show until its close. */
    fun isAdShowing(): Boolean {
        return showing
    }

    fun loadAd(activity: Activity) {
        preloaded = load(activity, false)
    }

    fun showAd(activity: Activity) {
        val ad = preloaded
        // Cleared before the check, so a preloaded ad that is not ready yet is dropped, not kept
        // for the next call.
        preloaded = null
        if (ad != null && ad.isAdReady) {
            ad.show(activity)
        } else {
            // This ad is not stored; its loaded callback shows it.
            load(activity, true)
        }
    }

    private fun load(activity: Activity, showWhenLoaded: Boolean): ATInterstitial {
        val ad = ATInterstitial(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID")
        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                if (showWhenLoaded) ad.show(activity)
            }

            override fun onInterstitialAdLoadFail(error: AdError) {
            }

            override fun onInterstitialAdShow(entity: ATAdInfo) {
                showing = true
                AdManager.recordAdRevenue(activity, entity)
            }

            override fun onInterstitialAdClose(entity: ATAdInfo) {
                showing = false
            }
        })
        ad.load()
        return ad
    }
}
