/*
 * Robolectric tests of the two camera measuring screens and their result screens. Before each
 * test, the camera permission, the camera feature and camera 0 are set up. A run fires the preview
 * surface's callbacks, clicks start, then feeds synthetic NV21 frames whose red level flips every
 * 250 ms until the screen's timer ends; private fields such as camera, timer, elapsedStart and
 * recordTag are read or set through reflection. Other tests call the screens' mapping methods
 * directly or build result screens from a Gson-encoded XybSqlitBean in the data extra.
 * FullMediaStore stands in for the media store to make sharing fail.
 */
package com.elsanor.xy10

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.PixelFormat
import android.hardware.Camera
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.elsanor.xy10.sqlit.XybSqlitBean
import com.elsanor.xy10.ui.ahome.test.RecordTestOneActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestOneResultActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestTwoActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestTwoResultActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestbaseActivity
import com.elsanor.xy10.util.AppPrefs
import com.google.gson.Gson
import imageproc.FrameAnalyzer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.FileNotFoundException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** A media store that takes no file, as when storage cannot be written. */
class FullMediaStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Insert succeeds with row 1, so the failure surfaces only when the image file is opened.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 1)
    /**
     * openFile always throws, so any attempt to write the shared image fails.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = throw FileNotFoundException()
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
        args: Array<out String>?, sort: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
class MeasureTest {

    @Before
    fun cameraReady() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // Camera 0 must exist for the activities to open a camera at all.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
    }

    /** An NV21 frame whose every pixel has the given Y and V (U neutral). */
    private fun frame(width: Int, height: Int, y: Int, v: Int): ByteArray {
        // NV21 size is width*height Y bytes plus width*height/2 interleaved VU bytes; for 4x2 that
        // is 8 + 4 = 12. Every byte starts as y, then the chroma part is overwritten.
        val data = ByteArray(width * height * 3 / 2) { y.toByte() }
        // Step 2 walks the VU pairs: the even offset of each pair gets V, and the odd one gets U
        // 128, the neutral value.
        for (i in width * height until data.size step 2) {
            data[i] = v.toByte()
            data[i + 1] = 128.toByte()
        }
        return data
    }

    /** Fires the preview surface's callbacks and starts the run with the start control. */
    private fun startRun(activity: RecordTestbaseActivity<*>, surface: SurfaceView, start: View): Camera {
        val holder = shadowOf(surface).fakeSurfaceHolder
        // toList copies the callback list before calling out, so a callback that registers or
        // removes callbacks cannot disturb the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        holder.callbacks.toList().forEach { it.surfaceChanged(holder, PixelFormat.RGBA_8888, 320, 240) }
        start.performClick()
        idle()
        // The click is expected to have opened a camera into the activity's private field camera,
        // which the caller then feeds.
        return ReflectionHelpers.getField(activity, "camera")
    }

    /**
     * Starts the run, feeds frames whose red level pulses at 120 a minute for five seconds, then
     * lets the 30 s timer end.
     */
    private fun measure(activity: RecordTestbaseActivity<*>, surface: SurfaceView, start: View) {
        val camera = startRun(activity, surface, start)
        val size = camera.parameters.previewSize
        // Y 180 with V 153 gives mean red 230, and with V 140 it gives 210: 1.164*164 + 1.596*25 =
        // 230.8 and 1.164*164 + 1.596*12 = 210.0, a 20-level swing.
        val bright = frame(size.width, size.height, 180, 153)
        val dark = frame(size.width, size.height, 180, 140)
        val begin = System.currentTimeMillis()
        while (System.currentTimeMillis() - begin < 5000) {
            // Within each 500 ms period, the first 250 ms get the bright frame and the rest the
            // dark one: one beat per 500 ms, 60000 / 500 = 120 a minute.
            val phase = (System.currentTimeMillis() - begin) % 500
            shadowOf(camera).invokePreviewCallback(if (phase < 250) bright else dark)
            // About 40 frames a second; idle lets the main looper handle what each frame posted.
            Thread.sleep(25)
            idle()
        }
    }

    @Test
    fun bloodPressureRunShowsValuesAndSavesTheRecordShownAsResult() {
        val activity = Robolectric.buildActivity(RecordTestOneActivity::class.java).setup().get()
        measure(activity, activity.binding.k, activity.binding.h)
        // 35 s covers the 30 s run plus slack.
        assertTrue(waitFor(35_000) { activity.binding.l.visibility == View.VISIBLE })
        val systolic = activity.binding.f.text.toString()
        val diastolic = activity.binding.g.text.toString()
        // The text must parse as a float, and a nonzero value shows a reading was computed.
        assertNotEquals(0f, systolic.toFloat())

        activity.binding.l.performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RecordTestOneResultActivity::class.java.name, intent.component!!.className)
        // single throws unless exactly one type 0 record was saved, and that record must have
        // addType 0.
        assertEquals(0, query(activity, 0, null).single().addType)
        val result = Robolectric.buildActivity(RecordTestOneResultActivity::class.java, intent).setup().get()
        assertEquals(systolic, result.binding.valueOneText.text.toString())
        assertEquals(diastolic, result.binding.valueTwoText.text.toString())
        // High if either value reaches 140 or 90, low if either is below 90 or 60, else normal.
        // High is checked first, so 150/55 counts as high.
        val verdict = when {
            systolic.toFloat() >= 140f || diastolic.toFloat() >= 90f -> R.string.oneResult2
            systolic.toFloat() < 90f || diastolic.toFloat() < 60f -> R.string.oneResult1
            else -> R.string.oneResult0
        }
        assertEquals(result.getString(verdict), result.binding.resultText.text.toString())
    }

    @Test
    fun heartRateRunShowsValuesAndSavesTheRecordShownAsResult() {
        val activity = Robolectric.buildActivity(RecordTestTwoActivity::class.java).setup().get()
        measure(activity, activity.binding.previewSurface, activity.binding.startButton)
        assertTrue(waitFor(35_000) { activity.binding.resultButton.visibility == View.VISIBLE })
        val bpm = activity.binding.bpmText.text.toString()
        val oxygen = activity.binding.oxygenText.text.toString()
        // The pulse fed is 120 a minute; the computed rate only has to land in 30..180.
        assertTrue(bpm.trim().toInt() in 30..180)

        activity.binding.resultButton.performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RecordTestTwoResultActivity::class.java.name, intent.component!!.className)
        // The saved heart-rate record (type 1) must hold the displayed oxygen as valueTwo.
        assertEquals(oxygen.toFloat(), query(activity, 1, null).single().valueTwo)
        val result = Robolectric.buildActivity(RecordTestTwoResultActivity::class.java, intent).setup().get()
        assertEquals(bpm, result.binding.pulseText.text.toString())
        assertEquals(oxygen, result.binding.oxygenText.text.toString())
    }

    @Test
    fun pauseHandsTheCameraBackAndResumeGoesOnWithTheRunUntilItEnds() {
        val page = Robolectric.buildActivity(RecordTestTwoActivity::class.java).setup()
        val activity = page.get()
        val first = startRun(activity, activity.binding.previewSurface, activity.binding.startButton)
        page.pause()
        // Pausing must release the camera, not just stop it.
        assertTrue(shadowOf(first).isReleased)
        // the pause outlasts the run's 30 s
        ReflectionHelpers.setField(activity, "elapsedStart", System.currentTimeMillis() - 40_000)
        page.resume()
        // Resume must open a new camera, previewing with the torch on; with elapsed time past the
        // run length, the screen must then show failedLayout.
        val again = ReflectionHelpers.getField<Camera>(activity, "camera")
        assertTrue(shadowOf(again).isPreviewing)
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, again.parameters.flashMode)
        assertTrue(waitFor { activity.binding.failedLayout.visibility == View.VISIBLE })

        // A second pause and resume after the run has ended must not start again: no timer, torch
        // off, wake lock released.
        page.pause().resume()
        idleFor(100)
        assertNull(ReflectionHelpers.getField<Any?>(activity, "timer"))
        assertEquals(Camera.Parameters.FLASH_MODE_OFF,
            ReflectionHelpers.getField<Camera>(activity, "camera").parameters.flashMode)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun frameLevelIsTheMeanDecodedRed() {
        // Y 255 and V 255 give 1.164*239 + 1.596*127 = 480.9, clamped to 255. Y 0 and V 0 give y 0
        // (the max with 0) and v -128, so -204.3, clamped to 0.
        assertEquals(230, FrameAnalyzer.computeLevel(frame(4, 2, 180, 153), 2, 4))
        assertEquals(210, FrameAnalyzer.computeLevel(frame(4, 2, 180, 140), 2, 4))
        assertEquals(255, FrameAnalyzer.computeLevel(frame(4, 2, 255, 255), 2, 4))
        assertEquals(0, FrameAnalyzer.computeLevel(frame(4, 2, 0, 0), 2, 4))
        // the left 2x2 block (Y 160, V 140) reads 186, the right one 230: the frame, their mean
        val mixed = frame(4, 2, 180, 153)
        // Columns 0 and 1 of both rows get Y 160, and byte 8, the V of the left block's VU pair,
        // gets 140: 1.164*144 + 1.596*12 = 186.8, read as 186. Four pixels each at 186 and 230
        // average to 208.
        for (row in 0 until 2) for (col in 0 until 2) mixed[row * 4 + col] = 160.toByte()
        mixed[8] = 140.toByte()
        assertEquals((186 + 230) / 2, FrameAnalyzer.computeLevel(mixed, 2, 4))
    }

    @Test
    fun rateMapsToBloodPressureBands() {
        val activity = Robolectric.buildActivity(RecordTestOneActivity::class.java).setup().get()
        // The two texts are joined with no separator and trimmed, so the space inside each
        // expected string must come from the texts themselves.
        val expected = mapOf(50 to "70 52", 70 to "90 60", 80 to "115 75", 100 to "145 94",
            130 to "169 104", 200 to "203 140", 10 to "114 26")
        for ((rate, values) in expected) {
            activity.updateResultViews(rate)
            assertEquals(values, "${activity.binding.f.text}${activity.binding.g.text}".trim())
        }
    }

    @Test
    fun rateMapsToOxygen() {
        val activity = Robolectric.buildActivity(RecordTestTwoActivity::class.java).setup().get()
        // Each text is trimmed before comparing; 40 and 300 check the mapping at the low and high
        // ends.
        val expected = mapOf(80 to "96.5", 150 to "99.0", 300 to "100.0", 40 to "72.5")
        for ((bpm, oxygen) in expected) {
            activity.onBpmUpdated(bpm)
            assertEquals(oxygen, activity.binding.oxygenText.text.toString().trim())
        }
    }

    @Test
    fun runWithoutPulseShowsFailure() {
        val activity = Robolectric.buildActivity(RecordTestOneActivity::class.java).setup().get()
        // Ticking at 30 with no frames fed is a run that ends without a pulse: e must be visible,
        // d and l hidden, and the failure toast shown.
        activity.onElapsedTick(30)
        idle()
        assertEquals(View.VISIBLE, activity.binding.e.visibility)
        assertEquals(View.GONE, activity.binding.d.visibility)
        assertEquals(View.GONE, activity.binding.l.visibility)
        assertEquals("检测失败，请重试", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Builds the Intent a result screen reads: a Gson-encoded XybSqlitBean in the data extra,
     * carrying the two values and the current time.
     */
    private fun resultIntent(activity: Class<*>, one: Float, two: Float) =
        Intent(app(), activity).putExtra("data", Gson().toJson(
            XybSqlitBean(0, 0, one, two, System.currentTimeMillis(), null)))

    @Test
    fun bloodPressureVerdictAndArrow() {
        // systolic, diastolic, verdict, arrow share of the bar, diastolic scale
        val cases = listOf(
            listOf(120f, 80f, R.string.oneResult0, 0.33f + 30f / 50f * 0.33f, false),
            listOf(85f, 70f, R.string.oneResult1, 85f / 90f * 0.33f, false),
            listOf(130f, 55f, R.string.oneResult1, 55f / 60f * 0.33f, true),
            listOf(150f, 80f, R.string.oneResult2, 0.66f + 10f / 140f * 0.33f, false),
            listOf(85f, 95f, R.string.oneResult2, 0.66f + 5f / 90f * 0.33f, true),
        )
        for (case in cases) {
            val intent = resultIntent(RecordTestOneResultActivity::class.java, case[0] as Float, case[1] as Float)
            val result = Robolectric.buildActivity(RecordTestOneResultActivity::class.java, intent).setup().get()
            // Idles 400 ms before the arrow margin is read; by then the bar must have a nonzero
            // width.
            idleFor(400)
            val binding = result.binding
            assertEquals(result.getString(case[2] as Int), binding.resultText.text.toString())
            val margin = (binding.indicatorArrow.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
            assertTrue(binding.indicatorBar.width > 0)
            // The expected margin is the share times the bar width, truncated. For example, 120/80
            // is normal and sits 30/50 into the middle band: 0.33 + 0.6*0.33 = 0.528 of the bar.
            assertEquals(((case[3] as Float) * binding.indicatorBar.width).toInt(), margin)
            // The lower label reads 60 in the cases flagged true, where the diastolic value sets
            // the verdict, and 90 otherwise.
            assertEquals(if (case[4] as Boolean) "60" else "90", binding.scaleMinText.text.toString())
        }
    }

    @Test
    fun pulseAndOxygenVerdicts() {
        // pulse, oxygen, the pulse and oxygen verdicts, the markers shown
        val cases = listOf(
            listOf(50f, 94f, R.string.twoResult1, R.string.twoSecondResult1, "偏低偏低"),
            listOf(80f, 97f, R.string.twoResult0, R.string.twoSecondResult0, "正常正常"),
            listOf(120f, 99f, R.string.twoResult2, R.string.twoSecondResult2, "偏高偏高"),
        )
        for (case in cases) {
            val intent = resultIntent(RecordTestTwoResultActivity::class.java, case[0] as Float, case[1] as Float)
            val result = Robolectric.buildActivity(RecordTestTwoResultActivity::class.java, intent).setup().get()
            val binding = result.binding
            assertEquals(result.getString(case[2] as Int), binding.pulseResult.text.toString())
            assertEquals(result.getString(case[3] as Int), binding.oxygenResult.text.toString())
            // Exactly one pulse marker and one oxygen marker may be visible; their texts joined in
            // this order must give the expected string.
            val shown = listOf(binding.pulseLow, binding.pulseNormal, binding.pulseHigh,
                binding.oxygenLow, binding.oxygenNormal, binding.oxygenHigh)
                .filter { it.visibility == View.VISIBLE }.joinToString("") { it.text }
            assertEquals(case[4], shown)
        }
        // without a record the page shows time 0
        val empty = Robolectric.buildActivity(RecordTestTwoResultActivity::class.java).setup().get()
        // The expected text is the epoch in the system time zone, formatted as yyyy/MM/dd HH:mm.
        assertEquals(LocalDateTime.ofInstant(Instant.EPOCH, ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")), empty.binding.testTime.text.toString())
    }

    @Test
    fun resultSharesItsScreenAndRetestsUnderTodaysTag() {
        val intent = resultIntent(RecordTestOneResultActivity::class.java, 120f, 80f)
        val result = Robolectric.buildActivity(RecordTestOneResultActivity::class.java, intent).setup().get()
        // On this screen, the title bar's top_edit view is the share control and must be visible.
        val share = result.findViewById<View>(R.id.top_edit)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        val chooser = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an image/jpeg intent whose stream URI lies under the external images
        // collection, so the screen image was inserted into the media store.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/jpeg", send.type)
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString()
            .startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
        // a media store that takes no file: no share, a toast
        Robolectric.setupContentProvider(FullMediaStore::class.java, MediaStore.AUTHORITY)
        share.performClick()
        // When the file cannot be written, no chooser starts and the share-failure toast is shown
        // instead.
        assertNull(shadowOf(result).nextStartedActivity)
        assertEquals("分享失败，请重试", ShadowToast.getTextOfLatestToast())

        result.binding.retestButton.performClick()
        val retest = shadowOf(result).nextStartedActivity
        val again = Robolectric.buildActivity(RecordTestOneActivity::class.java, retest).setup().get()
        // Retest must open the test screen with today's date key as recordTag and finish the
        // result screen.
        assertEquals(AppPrefs.defaultKey(), ReflectionHelpers.getField<String>(again, "recordTag"))
        assertTrue(result.isFinishing)
    }
}
