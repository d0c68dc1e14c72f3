package com.elsanor.xy10.adlogic

/** Ad events; each listener overrides the ones it needs. */
interface AdCallback {
    fun onAdLoaded() {}
    fun onAdShown() {}
    fun onAdOpened() {}
    fun onAdClosed() {}
    fun onAdClose() {}
    fun onAdFailed() {}
    fun onAdFail() {}
    fun onLoadFailed() {}

    /** The reward result as AdManager reports it; by default handed on to onRewarded. */
    fun onRewardResult(result: Boolean) {
        onRewarded(result)
    }

    fun onRewarded(granted: Boolean) {}
}
