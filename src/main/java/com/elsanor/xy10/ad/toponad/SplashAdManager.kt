/*
 * Wraps the AnyThink splash ad SDK in a shared instance that offers two separate flows, and both
 * flows use the single splashAd field. In the first flow, startSplash loads an ad and retries once
 * after a delay. The ad is shown as soon as it loads, and the result is reported once to callback
 * as either onAdFailed or onAdClosed. In the second flow, loadAd only loads and reports readiness,
 * failure and dismissal to splashCallback, and the caller shows the ad later with showAdOnView.
 * Starting either flow overwrites the ad object held by the other, and both record revenue through
 * AdManager when an ad is shown.
 */
package com.elsanor.xy10.ad.toponad

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.elsanor.xy10.adlogic.AdCallback
import com.elsanor.xy10.adlogic.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdManager {

    /**
     * Holds the ad most recently built by loadAdWithRetry or loadAd. Both show methods act on
     * whatever ad it holds and do nothing while it is null.
     */
    private var splashAd: ATSplashAd? = null
    var callback: AdCallback? = null
    var retryCount = 0

    companion object {
        fun getInstance(): SplashAdManager {
            return Holder.instance
        }
    }

    /**
     * instance is built when Holder is first touched, which happens through getInstance. The
     * constructor is still public, so other instances can also be created.
     */
    object Holder {
        val instance = SplashAdManager()
    }


    /**
     * Gives one retry before loading. A retry happens only while retryCount is above zero, and each
     * retry sets it back to zero, so a timeout or a missing ad is retried once.
     */
    fun startSplash(activity: Context, adContainer: ViewGroup?) {
        retryCount = 1
        loadAdWithRetry(activity, adContainer)
    }

    fun loadAdWithRetry(activity: Context, adContainer: ViewGroup?) {
        // Every call builds a new ATSplashAd whose listener captures activity and adContainer, so
        // a retry reuses the same context and container.
        splashAd = ATSplashAd(
            activity,
            "YOUR_SPLASH_PLACEMENT_ID",
            object : ATSplashAdListener {
                override fun onAdLoadTimeout() {
                    // 广告加载超时
                    if (retryCount > 0) {
                        // 重试一次
                        retryCount = 0
                        // Reloads on the main thread after a 1000 ms pause. retryCount is already
                        // zero by then, so a second timeout or no-fill goes to onAdFailed instead
                        // of retrying again.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1000)
                            loadAdWithRetry(activity, adContainer)
                        }
                    } else {
                        // 跳过广告执行回调
                        callback?.onAdFailed()
                        // Cleared so that onAdFailed or onAdClosed reaches the caller at most once
                        // for each assigned callback.
                        callback = null
                    }
                }

                // The Context is cast to Activity here, so startSplash must be given an Activity.
                // isTimeout is ignored, and the ad is shown immediately.
                override fun onAdLoaded(isTimeout: Boolean) {
                    // 广告加载成功
                    showAd(activity as Activity, adContainer)
                }

                override fun onNoAdError(error: AdError?) {
                    // 广告加载失败
                    error!!.fullErrorInfo
                    if (retryCount > 0) {
                        // 重试一次
                        retryCount = 0
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1000)
                            loadAdWithRetry(activity, adContainer)
                        }
                    } else {
                        // 跳过广告执行回调
                        callback?.onAdFailed()
                        callback = null
                    }
                }

                override fun onAdShow(entity: ATAdInfo) {
                    // 计算广告价值
                    AdManager.recordAdRevenue(activity, entity)
                }

                override fun onAdClick(entity: ATAdInfo) {

                }

                // On the success path this is the only exit, and clearing callback keeps a later
                // event from calling it a second time.
                override fun onAdDismiss(entity: ATAdInfo, extra: ATSplashAdExtraInfo?) {
                    // 广告关闭
                    callback?.onAdClosed()
                    callback = null
                }
            })

        splashAd?.loadAd()
    }

    fun showAd(activity: Activity, container: ViewGroup?) {
        splashAd?.show(activity, container)
        // The container is made visible only after show has been called on the ad, and a null
        // container is skipped.
        container?.visibility = View.VISIBLE
    }

    fun startTimer() {
        // Only forwards to dismissListener. Nothing in this class starts a timer.
        dismissListener?.onAdDismissed()
    }

    /**
     * Receives events from the loadAd flow only. It is never cleared, so it is called on every
     * load made with loadAd.
     */
    var splashCallback: InsertAdListener? = null
    private var dismissListener: InsertAdDismissListener? = null

    fun setTimerListener(listener: InsertAdDismissListener?) {
        dismissListener = listener
    }

    /**
     * Load-only flow with no retry. Both a timeout and a no-fill are reported as onLoadFailed, and
     * the ad stays in splashAd until showAdOnView is called.
     */
    fun loadAd(activity: Context) {
        splashAd = ATSplashAd(
            activity,
            "YOUR_SPLASH_PLACEMENT_ID",
            object : ATSplashAdListener {
                override fun onAdLoadTimeout() {
                    // 广告加载超时
                    splashCallback?.onLoadFailed()
                }

                override fun onAdLoaded(isTimeout: Boolean) {
                    // 广告加载成功
                    splashCallback?.onAdReady()
                }

                override fun onNoAdError(error: AdError) {
                    // 广告加载失败
                    splashCallback?.onLoadFailed()
                }

                override fun onAdShow(entity: ATAdInfo) {
                    // 记录广告收益
                    AdManager.recordAdRevenue(activity, entity)
                }

                override fun onAdClick(entity: ATAdInfo) {

                }

                override fun onAdDismiss(entity: ATAdInfo, extra: ATSplashAdExtraInfo?) {
                    splashCallback?.onAdDismissed()
                }
            })

        splashAd?.loadAd()
    }

    /**
     * Behaves the same as showAd and acts on whichever ad splashAd currently holds, including one
     * loaded by startSplash.
     */
    fun showAdOnView(activity: Activity, container: ViewGroup?) {
        splashAd?.show(activity, container)
        container?.visibility = View.VISIBLE
    }
}
