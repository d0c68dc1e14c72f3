package com.elsanor.xy10.web

import android.content.Context
import android.content.Intent
import com.elsanor.xy10.base.WebViewActivity

object WebPageLauncher {
    /** Opens the page at url in WebViewActivity, under the given title. */
    fun openRequest(title: String, url: String, context: Context) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("name", title)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }
}
