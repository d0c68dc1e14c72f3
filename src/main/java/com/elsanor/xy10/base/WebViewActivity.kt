/*
 * Shows a web page in a WebView under a title bar. The caller passes the heading as the "name"
 * extra and the address as the "url" extra.
 */
package com.elsanor.xy10.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.elsanor.xy10.R
import com.elsanor.xy10.databinding.ActivityWebviewBinding

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    override fun createBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.back_button).setOnClickListener { onBackClick(it) }
        val title = findViewById<TextView>(R.id.title)
        val webView = findViewById<WebView>(R.id.web_view)
        val name = intent.getStringExtra("name")
        title.text = name ?: "网页"

        val settings = webView.getSettings()
        settings.javaScriptEnabled = true
        // 加载html页面的图片等资源
        settings.loadsImagesAutomatically = true

        val url = intent.getStringExtra("url")
        // JavaScript and image loading are set before this line, so they apply to the first load.
        // With no url extra the page stays blank, but the title and back button still work.
        if (url == null) return
        webView.loadUrl(url)
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
