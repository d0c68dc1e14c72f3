/*
 * On the hot-start path, reacts to the splash ad only by opening SplashShowActivity once the ad
 * reports ready; the loaded and dismissed events are ignored.
 */
package com.elsanor.xy10.base

import android.app.Activity
import android.content.Intent
import com.elsanor.xy10.ad.toponad.InsertAdListener
import com.elsanor.xy10.ad.toponad.SplashShowActivity

class ShowSplashAdListener(private val activity: Activity): InsertAdListener {

    override fun onAdLoaded() {
    }

    override fun onAdReady() {
        activity.startActivity(Intent(activity, SplashShowActivity::class.java))
    }
    override fun onAdDismissed() {
    }
}
