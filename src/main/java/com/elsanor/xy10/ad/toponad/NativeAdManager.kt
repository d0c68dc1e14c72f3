/*
 * Puts a banner ad into a caller's container and keeps a reference to only the latest one. showAd
 * first calls loadAd(false) to detach the previous banner. It then makes the new banner the
 * container's only child, shows the container and starts the load; loadAd with true changes
 * nothing.
 */
package com.elsanor.xy10.ad.toponad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.elsanor.xy10.adlogic.AdManager

/** Renders one banner at a time into the container it is given. */
class NativeAdManager {
    private var banner: ATBannerView? = null

    companion object {
        fun getInstance(): NativeAdManager {
            return Holder.instance
        }
    }

    object Holder {
        val instance = NativeAdManager()
    }

    fun showAd(activity: Activity, container: ViewGroup?) {
        // A null container returns before the old banner is detached.
        if (container == null) return
        loadAd(false, activity)
        val view = ATBannerView(activity)
        view.setPlacementId("YOUR_NATIVE_PLACEMENT_ID")
        view.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
            }

            override fun onBannerFailed(error: AdError) {
            }

            override fun onBannerShow(entity: ATAdInfo) {
                AdManager.recordAdRevenue(activity, entity)
            }
        })
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
        banner = view
        view.loadAd()
    }

    /** With show false, the banner on screen is taken away. */
    fun loadAd(show: Boolean, activity: Activity) {
        if (!show) {
            // Removed from whatever parent holds it, which can be a different container from the
            // one passed now.
            banner?.let { (it.parent as? ViewGroup)?.removeView(it) }
            banner = null
        }
    }
}
