package com.elsanor.xy10.ad.toponad

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elsanor.xy10.R

/**
 * Shows the hot-start splash ad that SplashAdManager.loadAd has loaded. Its dismissal starts the
 * manager's timer, which shows the follow-up interstitial, and closes this screen.
 */
class SplashShowActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_show)
        val manager = SplashAdManager.getInstance()
        manager.splashCallback = object : InsertAdListener {
            override fun onAdLoaded() {
            }

            override fun onAdReady() {
            }

            override fun onAdDismissed() {
                manager.startTimer()
                finish()
            }
        }
        manager.showAdOnView(this, findViewById<ViewGroup>(R.id.splash_show_container))
    }
}
