/*
 * Rewarded videos reach the user along two paths. A preloaded video that the SDK reports ready
 * plays at once; otherwise the loading popup shows, and a new video dismisses it and plays from
 * its loaded callback. play clears rewarded before each show, onReward sets it, and the close
 * callback reports it before onAdClosed. Listeners read the callback field when each event fires,
 * so the most recently set callback gets the events.
 */
package com.elsanor.xy10.ad.toponad

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.elsanor.xy10.adlogic.AdCallback
import com.elsanor.xy10.adlogic.AdManager
import com.elsanor.xy10.popup.PopupUtils

/**
 * Plays rewarded videos and reports to the callback: onAdOpened, onRewardResult and onAdClosed,
 * or onLoadFailed. The loading popup shows while a video loads.
 */
class RewardVideoManager {
    private var callback: AdCallback? = null
    private var preloaded: ATRewardVideoAd? = null
    private var rewarded = false

    companion object {
        fun getInstance(): RewardVideoManager {
            return Holder.instance
        }
    }

    object Holder {
        val instance = RewardVideoManager()
    }

    fun setCallback(callback: AdCallback) {
        this.callback = callback
    }

    fun showRewardVideo(activity: Activity) {
        val ad = preloaded
        // A preloaded video that is not ready is dropped, not kept for later.
        preloaded = null
        if (ad != null && ad.isAdReady) {
            play(ad, activity)
        } else {
            PopupUtils.showLoading(activity, "视频加载中...")
            load(activity, true)
        }
    }

    /** Loads the next video ahead of time. */
    fun initRewardVideo(activity: Activity) {
        preloaded = load(activity, false)
    }

    private fun play(ad: ATRewardVideoAd, activity: Activity) {
        rewarded = false
        ad.show(activity)
    }

    private fun load(activity: Activity, playWhenLoaded: Boolean): ATRewardVideoAd {
        val ad = ATRewardVideoAd(activity, "YOUR_REWARD_PLACEMENT_ID")
        ad.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                if (playWhenLoaded) {
                    PopupUtils.dismissLoading()
                    play(ad, activity)
                }
            }

            override fun onRewardedVideoAdFailed(error: AdError) {
                // A failed preload stays silent; only a load meant to play reports onLoadFailed.
                if (playWhenLoaded) callback?.onLoadFailed()
            }

            override fun onRewardedVideoAdPlayStart(entity: ATAdInfo) {
                // Revenue is recorded at play start, before onAdOpened.
                AdManager.recordAdRevenue(activity, entity)
                callback?.onAdOpened()
            }

            override fun onReward(entity: ATAdInfo) {
                rewarded = true
            }

            override fun onRewardedVideoAdClosed(entity: ATAdInfo) {
                // Example: closing a video before onReward fires reports onRewardResult(false),
                // then onAdClosed.
                callback?.onRewardResult(rewarded)
                callback?.onAdClosed()
            }
        })
        ad.load()
        return ad
    }
}
