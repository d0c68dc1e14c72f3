/*
 * Registered as the app's activity lifecycle callbacks, it counts started activities to detect a
 * return to the foreground, then runs the hot-start ad path. The first entry only sets
 * app.hasStartedOnce. Later entries call showHotInsertAd, which either shows the "insert_hot"
 * interstitial or first loads a splash ad through the shared SplashAdManager, with
 * ShowSplashAdListener and InsertAdDismissHandler attached.
 */
package com.elsanor.xy10.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.elsanor.xy10.adlogic.AdManager
import com.elsanor.xy10.ad.toponad.InterstitialAdManager
import com.elsanor.xy10.ad.toponad.SplashAdManager

class ActivityLifecycleHandler(private val app: CustomApp) : Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities that are started but not yet stopped. A change from 0 to 1 means the app
     * came to the foreground, unless the last activity stopped only to be recreated (rotation).
     */
    private var activityCount = 0
    /**
     * Set in onActivityStopped and cleared at the end of every onActivityStarted, so it only
     * blocks the start right after a configuration-change stop. In a rotation the count goes from
     * 1 to 0 with the flag true, the new instance brings it back to 1, no ad is shown, and the
     * flag is reset.
     */
    private var changingConfigurations = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        activityCount++
        if (activityCount == 1 && !changingConfigurations) {
            // 首次启动只做标记，之后回到前台才展示热启动广告
            if (app.hasStartedOnce) {
                showHotInsertAd(activity)
            } else {
                app.hasStartedOnce = true
            }
        }
        changingConfigurations = false
    }

    fun showHotInsertAd(activity: Activity) {
        if (activity !is BaseActivity<*>) {
            return
        }
        val manager: InterstitialAdManager = InterstitialAdManager.getInstance()
        if (manager.isAdShowing()) {
            // 如果广告正在展示，不进行重复加载
            return
        }

        val placement = "insert_hot"
        val isVersionAd = AdManager.shouldShowVersionAd(placement, activity)
        if (!isVersionAd) {
            AdManager.showInterstitial(placement, activity)
            return
        }

        val splashManager = SplashAdManager.getInstance()
        val listener = ShowSplashAdListener(activity)
        // Both listeners are set on the shared singleton before loadAd, so this load reports to
        // them.
        splashManager.splashCallback = listener
        splashManager.setTimerListener(InsertAdDismissHandler(activity, splashManager))
        splashManager.loadAd(activity)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        activityCount--
        changingConfigurations = activity.isChangingConfigurations
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
