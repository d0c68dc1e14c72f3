package com.elsanor.xy10.adlogic

/** Ad events; each listener overrides the ones it needs. */
interface AdCallback {
    fun onAdLoaded() {}
    fun onAdShown() {}
    fun onAdOpened() {}
    fun onAdClosed() {}
    fun onAdFailed() {}
    fun onLoadFailed() {}

    /** The reward result as AdManager reports it. */
    fun onRewardResult(result: Boolean) {}
}
