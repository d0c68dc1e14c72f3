package com.elsanor.xy10.ad.toponad

/** Told when the hot-start splash ad has been dismissed (SplashAdManager.startTimer). */
interface InsertAdDismissListener {
    fun onAdDismissed()
}
