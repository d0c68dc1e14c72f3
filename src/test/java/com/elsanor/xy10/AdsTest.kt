/*
 * Robolectric tests of ad switching and revenue reporting against a local AppServer, which is
 * started before each test and stopped after it. The tests set the app's switch list directly,
 * drive activities and clicks, and then check the values the server received in uploads and the
 * counters kept in the app's preferences. Reporting work runs on AppPrefs' single background
 * queue, so the tests drain that queue or poll the server before asserting.
 */
package com.elsanor.xy10

import android.app.Activity
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.elsanor.xy10.ad.toponad.InterstitialAdManager
import com.elsanor.xy10.ad.toponad.SplashShowActivity
import com.elsanor.xy10.adlogic.AdManager
import com.elsanor.xy10.net.SwitchDateBean
import com.elsanor.xy10.ui.MainActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestOneActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestOneResultActivity
import com.elsanor.xy10.util.AppPrefs
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import server.AppServer
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var server: AppServer

    @Before
    fun startAppServer() {
        server = startServer()
    }

    @After
    fun stopAppServer() {
        server.stop()
    }

    /**
     * Replaces the switch list so that exactly the given keys are on, each with value 1.
     */
    private fun switches(vararg on: String) {
        app().switchList = on.map { SwitchDateBean(it, 1) }
    }

    /** Waits until the revenue queue has run what was handed to it. */
    private fun drainRevenueQueue() {
        // The latch block is queued behind any earlier work. Since the executor runs blocks one at
        // a time in order, await returns only after all earlier blocks have finished.
        val done = CountDownLatch(1)
        AppPrefs.execute(app()) { done.countDown() }
        done.await()
    }

    /** The app's impression counter, which alternates 0, 1, 0 with each impression recorded. */
    private fun impressionCounter(): Int {
        // Draining first lets any pending write of the counter land before the read; 0 is returned
        // when it was never written.
        drainRevenueQueue()
        return AppPrefs.get(app())!!.getInt("adCount", 0)
    }

    @Test
    fun availableNetworkLoadsTheSwitchList() {
        assertFalse(AdManager.isAdEnabled("insert_a", app()))
        val connectivity = app().getSystemService(ConnectivityManager::class.java)
        // Fires every registered connectivity callback's onAvailable, as when a network comes up;
        // the test then waits for the switch list to be filled.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        assertTrue(waitFor { app().switchList != null })
        assertTrue(AdManager.isAdEnabled("insert_a", app()))
    }

    @Test
    fun rewardGateUnlocksAtOnceWhenOffAndAfterTheVideoWhenOn() {
        val off = Robolectric.buildActivity(RecordTestOneActivity::class.java).setup().get()
        // With no switch set, the next activity started must be the result screen, with no prompt
        // in between.
        off.binding.l.performClick()
        assertEquals(RecordTestOneResultActivity::class.java.name, nextStarted(off))

        switches("reward_a", "native_a")
        val on = Robolectric.buildActivity(RecordTestOneActivity::class.java).setup().get()
        on.binding.h.performClick()
        on.windowView<View>(R.id.reward_close)!!.performClick()
        idleFor(1000)
        assertEquals(View.GONE, on.binding.c.visibility)

        on.binding.h.performClick()
        // Watching removes the prompt from the window at once. After the one-second wait, both
        // checked views must be visible and exactly one child added.
        on.windowView<View>(R.id.reward_watch)!!.performClick()
        assertTrue(on.windowView<View>(R.id.reward_watch) == null)
        idleFor(1000)
        assertEquals(View.VISIBLE, on.binding.i.visibility)
        assertEquals(View.VISIBLE, on.binding.c.visibility)
        assertEquals(1, on.binding.c.childCount)
        // two impressions, the video and the banner: one report
        assertTrue(waitFor { server.uploads.size == 1 })
    }

    @Test
    fun hotStartShowsTheSplashAdAndThenTheInterstitialOnlyWhileItsSwitchIsOn() {
        switches("version_6")
        val page = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = page.get()
        // Stopping and restarting the activity puts the app in the background and back in front, a
        // hot start.
        page.pause().stop().restart().resume()
        idle()
        val show = shadowOf(main).nextStartedActivity
        assertEquals(SplashShowActivity::class.java.name, show.component!!.className)
        val splash = Robolectric.buildActivity(SplashShowActivity::class.java, show).setup()
        idle()
        assertTrue(splash.get().isFinishing)
        // two impressions, the splash ad and the interstitial that its dismissal brings: one report
        assertEquals(0, impressionCounter())
        assertTrue(waitFor { server.uploads.size == 1 })
        assertFalse(InterstitialAdManager.getInstance().isAdShowing())
        splash.pause().stop().destroy()

        // a rotation recreates the screen, and the app never left the foreground
        page.recreate()
        idle()
        assertNull(nextStarted(page.get()))

        // An empty list turns every switch off, so the next hot start must launch nothing and the
        // counter must stay 0.
        app().switchList = emptyList()
        page.pause().stop().restart().resume()
        idle()
        assertNull(nextStarted(main))
        assertEquals(0, impressionCounter())
    }

    @Test
    fun everySecondImpressionUploadsOnce() {
        switches("insert_a")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AdManager.showInterstitial("insert_a", main)
        idle()
        // Draining between the two impressions makes the first one's counter write land before the
        // second is counted, so the pair yields exactly one upload, of 2.
        drainRevenueQueue()
        AdManager.showInterstitial("insert_a", main)
        idle()
        assertTrue(waitFor { server.uploads.isNotEmpty() })
        // Gives a late extra upload time to arrive, which would make the list equality below fail.
        Thread.sleep(300)
        assertEquals(listOf(2), server.uploads)
    }

    @Test
    fun versionSwitchAboveFiveEnablesEveryKey() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // version_6 enables a key not listed, version_5 enables only the listed insert_b, and a
        // version_9 entry with value 0 enables nothing.
        switches("version_6")
        assertTrue(AdManager.shouldShowVersionAd("insert_a", activity))
        switches("version_5", "insert_b")
        assertFalse(AdManager.shouldShowVersionAd("insert_a", activity))
        assertTrue(AdManager.shouldShowVersionAd("insert_b", activity))
        app().switchList = listOf(SwitchDateBean("version_9", 0))
        assertFalse(AdManager.shouldShowVersionAd("insert_a", activity))
    }

    @Test
    fun adKeysAreReadThroughActivitiesAndTheAppContext() {
        switches("insert_a")
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertTrue(AdManager.isAdEnabled("insert_a", activity))
        assertTrue(AdManager.isAdEnabled("insert_a", app()))
        assertFalse(AdManager.isAdEnabled("insert_b", app()))
        // A ContextWrapper around the app and a plain String must both read as disabled, even
        // though the key is on.
        assertFalse(AdManager.isAdEnabled("insert_a", ContextWrapper(app())))
        assertFalse(AdManager.isAdEnabled("insert_a", "not a context"))
    }

    @Test
    fun uploadTriesThreeTimesOnAFailingAnswer() {
        // The server answers 500 to every upload. The two revenue records make one upload of 2,
        // and it must be tried exactly three times, with no fourth try after the sleep.
        server.uploadCode = "500"
        AdManager.recordAdRevenue(app(), ATAdInfo())
        AdManager.recordAdRevenue(app(), ATAdInfo())
        assertTrue(waitFor { server.uploads.size == 3 })
        Thread.sleep(300)
        assertEquals(listOf(2, 2, 2), server.uploads)
    }

    @Test
    fun countersSurviveARestart() {
        switches("upload_type")
        // what an earlier run left: one impression counted, 5 revenue units not yet uploaded
        AppPrefs.get(app())!!.edit().putInt("adCount", 1).putInt("adMoney", 5).commit()
        // loadAdState reads the saved counters back, so the next revenue uploads 5 + 1 = 6 and the
        // impression counter goes from 1 to 0.
        AdManager.loadAdState(app())
        AdManager.recordAdRevenue(app(), ATAdInfo())
        assertTrue(waitFor { server.uploads.isNotEmpty() })
        assertEquals(listOf(6), server.uploads)
        drainRevenueQueue()
        assertEquals(0, AppPrefs.get(app())!!.getInt("adCount", -1))
    }
}
