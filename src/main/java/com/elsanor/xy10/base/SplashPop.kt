/*
 * Bottom popup on the splash screen that asks the user to accept the user agreement and privacy
 * policy before the SDKs start. Setup in z() turns the two bracketed titles in the layout text
 * into red clickable links and binds the two buttons. Each link opens its AdLinks page through
 * WebPageLauncher. Exit ends the process. Agree calls m(), hands control back to SplashActivity
 * through dismissSplash, and runs activity.initSdks on the main thread after a delay.
 */
package com.elsanor.xy10.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elsanor.xy10.R
import com.elsanor.xy10.config.AdLinks
import com.elsanor.xy10.web.WebPageLauncher
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ScreenSizeHelper

@SuppressLint("ViewConstructor")
class SplashPop(context: Context, var activity: SplashActivity) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_splash
    }

    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getMaxHeight(): Int {
        return ScreenSizeHelper.GetMainScreenDefaultHeight(context)
    }

    override fun getMaxWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    /**
     * Both titles must appear in the layout text, because indexOf returns -1 otherwise and that is
     * not a valid span start. Each span runs six characters from the title's start, so a title
     * found at index 10 covers 10 to 16.
     */
    override fun z() {
        super.z()
        val tvAgreementText = findViewById<TextView>(R.id.tv_agreement_text)
        val text = tvAgreementText.text
        val startIndexUserAgreement = text.indexOf("《用户协议》")
        val startIndexPrivacyPolicy = text.indexOf("《隐私政策》")
        // 创建一个 SpannableStringBuilder 对象
        val spannableStringBuilder = SpannableStringBuilder(text)
        // 创建 ForegroundColorSpan，设置颜色为红色
        val colorSpan = ForegroundColorSpan(Color.RED)

        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                println("点击了用户协议")
                WebPageLauncher.openRequest("用户协议", AdLinks.primaryLink, context)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.RED // 设置文字颜色
                ds.bgColor = Color.WHITE // 设置背景色
            }
        }, startIndexUserAgreement, startIndexUserAgreement + "《用户协议》".length, SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                println("点击了隐私政策")
                WebPageLauncher.openRequest("隐私政策", AdLinks.secondaryLink, context)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.RED // 设置文字颜色
                ds.bgColor = Color.WHITE // 设置背景色
            }
        }, startIndexPrivacyPolicy, startIndexPrivacyPolicy + "《隐私政策》".length, SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置 TextView 的 SpannableStringBuilder
        tvAgreementText.setText(spannableStringBuilder)
        // 确保在 TextView 中使用 ClickableSpan 时设置 movementMethod
        tvAgreementText.setMovementMethod(LinkMovementMethod.getInstance())
        // 设置点击事件
        findViewById<TextView>(R.id.exit_app).setOnClickListener { exitApp(it) }
        findViewById<TextView>(R.id.agree_agreement).setOnClickListener { onAgreeClick(it) }
    }

    private fun exitApp(view: View) {
        // Ends the whole process with status -1 instead of finishing only this activity, so none
        // of the app's screens stay open.
        System.exit(-1)
    }

    private fun onAgreeClick(view: View) {
        m()
        val popupAnimationDuration = XPopup.a()
        // 等弹窗关闭动画快结束时再初始化
        CoroutineScope(Dispatchers.Main).launch {
            // Waits for the value from XPopup.a() minus 200 ms; if that value is 200 or less,
            // delay returns at once. Because launch queues the coroutine on Main, dismissSplash
            // below runs before it.
            delay(popupAnimationDuration - 200)
            activity.initSdks()
        }
        activity.dismissSplash()
    }
}
