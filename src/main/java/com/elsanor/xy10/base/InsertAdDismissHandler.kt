/*
 * When the hot-start splash ad is dismissed, shows the "insert_hot" interstitial, then removes
 * itself from the shared SplashAdManager so later timer events skip it.
 */
package com.elsanor.xy10.base

import android.app.Activity
import com.elsanor.xy10.adlogic.AdManager
import com.elsanor.xy10.ad.toponad.InsertAdDismissListener
import com.elsanor.xy10.ad.toponad.SplashAdManager

class InsertAdDismissHandler(private val activity: Activity, private  val splashManager: SplashAdManager): InsertAdDismissListener {
    override fun onAdDismissed() {
        AdManager.showInterstitial("insert_hot", activity)
        splashManager.setTimerListener(null)
    }

}
