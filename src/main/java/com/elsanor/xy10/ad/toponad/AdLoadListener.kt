package com.elsanor.xy10.ad.toponad

/** The reward prompt's answer: onAdFailed to watch the video, onAdLoaded to close. */
interface AdLoadListener {
    fun onAdLoaded()
    fun onAdFailed()
}
