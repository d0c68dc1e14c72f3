package com.elsanor.xy10.ad.toponad

/** Events of the hot-start splash ad that SplashAdManager.loadAd loads. */
interface InsertAdListener {
    fun onAdLoaded()

    /** The ad has loaded and can be shown. */
    fun onAdReady()
    fun onAdDismissed()
    fun onLoadFailed() {}
}
