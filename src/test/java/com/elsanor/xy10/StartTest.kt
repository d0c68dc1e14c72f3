/*
 * Checks app start and navigation under Robolectric: the agreement popup on the splash screen and
 * its two links, the entries and tabs on the main screen, and the loading popup and toasts. The
 * first test also runs AppServer on the port from the xy10.server property and waits for the
 * single impression report it expects. Started activities are checked by taking the next started
 * intent, which also removes it, so each check sees only the start that its own click caused.
 */
package com.elsanor.xy10

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.elsanor.xy10.base.SplashActivity
import com.elsanor.xy10.base.WebViewActivity
import com.elsanor.xy10.config.AdLinks
import com.elsanor.xy10.popup.LoadingPopupHolder
import com.elsanor.xy10.popup.PopupUtils
import com.elsanor.xy10.ui.MainActivity
import com.elsanor.xy10.ui.ahome.RecordListActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestOneActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestTwoActivity
import com.elsanor.xy10.ui.brecord.CustomeAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartAsksForAgreementThenLaterStartsGoStraightToMain() {
        // Started before any splash screen so that the report from the second splash reaches it.
        val server = startServer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // The agreement popup lives on the window and is found through the decor view; after
        // agreeing, the same lookup returns null.
        val agree = splash.windowView<TextView>(R.id.agree_agreement)
        assertNotNull("privacy popup on first start", agree)
        agree!!.performClick()
        idleFor(1000)
        assertEquals(MainActivity::class.java.name, nextStarted(splash))
        assertTrue(splash.isFinishing)

        // Agreement is kept within the test, so a second splash skips the popup and starts
        // MainActivity within one simulated second.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(1000)
        assertNull(again.windowView<View>(R.id.agree_agreement))
        assertEquals(MainActivity::class.java.name, nextStarted(again))
        // the second splash ad's impression is the second one, which is reported
        assertTrue(waitFor { server.uploads.size == 1 })
        server.stop()
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val text = splash.windowView<TextView>(R.id.tv_agreement_text)!!
        val spanned = text.text as Spanned
        // Each title appears wrapped in 《》 in the agreement text. The span that covers the opening
        // bracket is its link, and single() fails if there is none or more than one. Tapping the
        // link starts WebViewActivity, whose title and loaded URL must match.
        for ((title, url) in listOf("用户协议" to AdLinks.primaryLink, "隐私政策" to AdLinks.secondaryLink)) {
            val start = spanned.indexOf("《$title》")
            val link = spanned.getSpans(start, start + 1, ClickableSpan::class.java).single()
            link.onClick(text)
            val intent = shadowOf(splash).nextStartedActivity
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals(title, web.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun mainScreenLeadsToEveryScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Each entry on the home page is clicked in turn and must start its own screen.
        val entries = listOf(
            R.id.first_layout to RecordTestOneActivity::class.java,
            R.id.second_layout to RecordTestTwoActivity::class.java,
            R.id.third_layout to CustomeAddActivity::class.java,
            R.id.fourth_layout to RecordListActivity::class.java,
        )
        for ((id, screen) in entries) {
            main.findViewById<View>(id).performClick()
            assertEquals(screen.name, nextStarted(main))
        }
        // The tabs switch the pager page: 1 for the record calendar, whose header ends in 月, and 0
        // for home.
        val pager = main.findViewById<ViewPager2>(R.id.main_pager)
        main.findViewById<View>(R.id.tab_record).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        assertTrue(main.findViewById<TextView>(R.id.header_text).text.endsWith("月"))
        main.findViewById<View>(R.id.tab_home).performClick()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun loadingPopupShowsUntilDismissedAndToastsShowTheirMessage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // showLoading attaches the popup straight to the decor view and keeps it in
        // LoadingPopupHolder.popupView.
        PopupUtils.showLoading(main, "视频加载中...")
        val popup = LoadingPopupHolder.popupView!!
        assertEquals(main.window.decorView, popup.parent)
        val message = ArrayList<View>()
        popup.findViewsWithText(message, "视频加载中...", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, message.size)
        // Idle lets any posted dismissal run before the view is checked as detached.
        PopupUtils.dismissLoading()
        idle()
        assertNull(popup.parent)

        PopupUtils.showToast(main, "添加到本地失败，请重试")
        // A null message shows no toast, so the count stays at 1 and the latest text is the first
        // message.
        PopupUtils.showToast(main, null)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("添加到本地失败，请重试", ShadowToast.getTextOfLatestToast())
    }
}
