/*
 * Singleton that gates ads on the switch list held by App, shows interstitial, banner and reward
 * ads through the ad manager singletons, and accumulates ad revenue for upload. recordAdRevenue
 * adds each ad's publisher revenue to adMoney and uploads it on every second call, then resets it.
 * Both counters are written to preferences after each change so that loadAdState can restore them
 * at startup. The show methods check shouldShowVersionAd, while isAdEnabled is used for the
 * upload_type switch.
 */
package com.elsanor.xy10.adlogic

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.core.content.edit
import com.anythink.core.api.ATAdInfo
import com.elsanor.xy10.App
import com.elsanor.xy10.ad.toponad.AdLoadListener
import com.elsanor.xy10.ad.toponad.InterstitialAdManager
import com.elsanor.xy10.ad.toponad.NativeAdManager
import com.elsanor.xy10.ad.toponad.RewardTipFragment
import com.elsanor.xy10.ad.toponad.RewardVideoManager
import com.elsanor.xy10.net.NetworkClient
import com.elsanor.xy10.util.AppPrefs
import com.elsanor.xy10.popup.PopupUtils
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdManager {
    /**
     * Only ever 0 or 1 while driven by incAdCount, so uploads happen on alternate calls.
     */
    private var adCount:Int=0
    var adMoney:Int=0
    /**
     * Example: starting from 0, the first call stores 1 and returns false; the second stores 0 and
     * returns true. Saving on every call keeps the alternation across restarts.
     */
    private fun incAdCount(activity: Any): Boolean {
        if (adCount == 1) {
            adCount = 0
            saveAdCount(activity, adCount)
            return true
        } else {
            adCount++
            saveAdCount(activity, adCount)
            return false
        }
    }
    var currentAdKey: String ?= null
    /**
     * commit = true writes synchronously; nothing is saved if AppPrefs.get returns null.
     */
    fun saveAdMoney(objc: Any, value: Int) {
        val prefs = AppPrefs.get(objc) ?: return
        prefs.edit(commit = true) {
            putInt("adMoney", value)
        }
    }

    fun saveAdCount(objc: Any, value: Int) {
        val prefs = AppPrefs.get(objc) ?: return
        prefs.edit(commit = true) {
            putInt("adCount", value)
        }
    }
    /**
     * With upload_type on, revenue is scaled by 1000 and truncated, e.g. 0.0025 becomes 2, and
     * summed until an upload turn sends the whole sum. With it off, the fixed value 2 is sent on
     * each upload turn and nothing accumulates.
     */
    fun recordAdRevenue(context: Context, adInfo: ATAdInfo?) {
        val type = isAdEnabled("upload_type", context)
        System.out.println("")
        AppPrefs.execute(context) {
            val shouldUpload = incAdCount(context)
            if (type) {
                var revenue = 0
                adInfo?.getPublisherRevenue()?.let {
                    revenue = (1000 * it).toInt()
                }
                adMoney += revenue
                if (shouldUpload) {
                    // The upload runs asynchronously, so adMoney is zeroed and saved before the
                    // request finishes; the amount was already passed in.
                    retryUpload(3, adMoney,context)
                    adMoney = 0
                    saveAdMoney(context, adMoney)
                } else {
                    saveAdMoney(context, adMoney)
                }
            } else if (shouldUpload) {
                retryUpload(3, 2,context)
            }
        }
    }


    /**
     * Each failure, whether a non-200 code or an exception, launches a new coroutine with count
     * minus one, so a start of 3 means at most three requests.
     */
    private fun retryUpload(count: Int, value: Int, context: Context) {
        if (count < 1) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = NetworkClient.getInstance().uploadDataRequest(value)
                if (response?.code == null || Integer.parseInt(response.code) != 200) {
                    retryUpload(count - 1, value,context)
                }
            } catch (e: Exception) {
                retryUpload(count - 1, value,context)
            }
        }
    }
    /**
     * The first switch whose id starts with version_ in any case takes priority. If its showFlag
     * is 1 and its last underscore segment is above 5, every adKey is allowed. For example,
     * version_7 allows all keys, while version_3 falls through to the flag of the switch matching
     * adKey.
     */
    fun shouldShowVersionAd(adKey: String,activity: Activity): Boolean {
        val versionAd = (activity.applicationContext as? App)
            ?.switchList?.firstOrNull { item ->
                item.switchIden?.lowercase()?.startsWith("version_") == true
            }

        val flag = versionAd?.showFlag

        if (flag != null && flag == 1) {
            val parts = versionAd.switchIden?.split("_")
            if (parts != null && parts.last().toInt() > 5) {
                return true
            }
        }


        val adConfig = (activity.applicationContext as? App)
            ?.switchList?.firstOrNull {
                item -> item.switchIden == adKey
            }
        return (adConfig?.showFlag == 1)
    }
    /**
     * An Activity is reduced to its application context. The switch is read only when that context
     * is App; any other value yields false.
     */
    fun isAdEnabled(adKey: String,activity:Any): Boolean {
        val context: Context? = when (activity) {
            is Activity -> activity.applicationContext
            is Context -> activity
            else -> null
        }

        if (context == null) {
            return false
        }

        val adConfig = (context as? App)
            ?.switchList?.firstOrNull { item ->
                item.switchIden == adKey
            }

        return (adConfig?.showFlag == 1)
    }
    // 插屏广告
    /**
     * 显示插屏广告
     * @param adKey 广告开关键
     * @param activity 当前activity
     */
    fun showInterstitial(adKey: String,activity: Activity){
        if (shouldShowVersionAd(adKey,activity)) {
            InterstitialAdManager.getInstance().showAd(activity)
        }
    }
    // 横幅广告
    fun showBanner(adKey: String,activity: Activity,band:ViewGroup?){
        if (shouldShowVersionAd(adKey,activity)) {
            NativeAdManager.getInstance().showAd(activity,band)
        }
    }

    /**
     * When ads are gated off, the reward is granted at once without any popup.
     */
    fun showRewardPrompt(adKey: String,activity: Activity,showType:Int,listen:AdCallback){
        if (!shouldShowVersionAd(adKey,activity)) {
            listen.onRewardResult(true)
            return
        }
        val rewardTipFragment = RewardTipFragment(activity,showType)
        XPopup.Builder(activity).apply {
            this.e(false)
            this.d(false)
            a(rewardTipFragment)
        }
        rewardTipFragment.F()
        rewardTipFragment.setRewardTipComplete(object : AdLoadListener {
            override fun onAdLoaded() {
                val time = XPopup.a()
                CoroutineScope(Dispatchers.Main).launch {
                    delay(time)
                    var key = "insert_L"
                    // showType 0 and 1 pick their own interstitial keys; any other value keeps the
                    // default key.
                    when(showType){
                        0->key = "insert_i"
                        1->key = "insert_j"
                    }
                    showInterstitial(key,activity)
                }
            }

            override fun onAdFailed() {
                // The callback is registered before showRewardVideo so that the video's result is
                // delivered to it.
                RewardVideoManager.getInstance().setCallback(object : AdCallback {
                    override fun onAdOpened() {
                    }
                    override fun onLoadFailed() {
                        PopupUtils.dismissLoading()
                        PopupUtils.showToast(activity,"加载失败，请重试")
                    }
                    override fun onAdClosed() {
                    }
                    override fun onRewardResult(result: Boolean) {
                        // A false result shows an interstitial after 300 ms instead of being
                        // passed on, so listen only ever receives true from this path.
                        if(!result){
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(300)
                                var key = "insert_i"
                                if(showType != 0){
                                    key = "insert_j"
                                }
                                showInterstitial(key,activity)
                            }
                        }else{
                            listen.onRewardResult(result)
                        }
                    }
                })
                RewardVideoManager.getInstance().showRewardVideo(activity)
            }
        })
    }
    // 隐藏横幅广告
    fun hideBanner(activity: Activity){
        NativeAdManager.getInstance().loadAd(false,activity)
    }

    fun hideRewardAd(activity: Activity){
        RewardVideoManager.getInstance().initRewardVideo(activity)
    }

    // 加载缓存
    fun loadAdState(objc: Any) {
       // Missing keys default to 0, which starts the upload alternation and the revenue sum fresh.
       val prefs = AppPrefs.get(objc) ?: return
       adCount = prefs.getInt("adCount", 0)
       adMoney = prefs.getInt("adMoney", 0)
    }

    /**
     * 预加载插屏
     */
    fun preloadInterstitial(activity: Activity){
        InterstitialAdManager.getInstance().loadAd(activity)
    }
}
