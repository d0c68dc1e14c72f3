/*
 * The launch screen checks a boolean in AppPrefs. When it is set, initSdks gives SplashAdManager a
 * callback that opens the main screen on close or failure, then starts the splash in
 * splash_container. When it is not set, the privacy popup shows instead; dismissSplash is what
 * stores the flag.
 */
package com.elsanor.xy10.base

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.elsanor.xy10.R
import com.elsanor.xy10.ad.toponad.SplashAdManager
import com.elsanor.xy10.adlogic.AdCallback
import com.elsanor.xy10.ui.MainActivity
import com.elsanor.xy10.util.AppPrefs
import com.lxj.xpopup.XPopup

/**
 * The launcher. The privacy popup shows until the user has agreed once; after that the splash ad
 * runs at once, and its close or failure opens the main screen.
 */
class SplashActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // A null prefs object counts as not agreed, since null == true is false.
        if (AppPrefs.get(this)?.getBoolean(KEY_AGREED, false) == true) {
            initSdks()
        } else {
            XPopup.Builder(this).e(false).d(false).a(SplashPop(this, this)).F()
        }
    }

    fun initSdks() {
        val manager = SplashAdManager.getInstance()
        manager.callback = object : AdCallback {
            override fun onAdClosed() {
                openMain()
            }

            override fun onAdFailed() {
                openMain()
            }
        }
        manager.startSplash(this, findViewById<ViewGroup>(R.id.splash_container))
    }

    fun dismissSplash() {
        // commit = true writes synchronously, so the flag is stored when this returns.
        AppPrefs.get(this)?.edit(commit = true) { putBoolean(KEY_AGREED, true) }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps Back on the main screen from returning here.
        finish()
    }

    companion object {
        private const val KEY_AGREED = "privacyAgreed"
    }
}
