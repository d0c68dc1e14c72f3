/*
 * Estimates pulse rate from camera preview frames taken with the torch on, using a fingertip held
 * over the lens. The preview callback compares each frame's brightness level with a rolling mean
 * of recent levels and counts a beat each time the level drops below it. Every two seconds or more
 * it turns that count into a bpm, averages it with the last three accepted values and passes the
 * result to onBpmUpdated. startMeasurement and stopMeasurement switch the running flag, the torch,
 * the wake lock and a 20 ms timer; the timer reports elapsed seconds and, through a main-thread
 * Handler, refreshes the fingertip hint. Pausing stops the run and releases the camera; resuming
 * reopens the camera and carries on if a run was active.
 */
package com.elsanor.xy10.ui.ahome.test

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.provider.MediaStore
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.elsanor.xy10.R
import com.elsanor.xy10.adlogic.AdManager
import com.elsanor.xy10.base.BaseActivity
import com.elsanor.xy10.popup.PopupUtils
import com.elsanor.xy10.sqlit.XybAddSqlite
import com.elsanor.xy10.sqlit.XybSqlitBean
import imageproc.FrameAnalyzer
import com.google.gson.Gson

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

abstract class RecordTestbaseActivity<T : ViewBinding> : BaseActivity<T>() {
    /**
     * Created in initPreview; the timer task casts it to Handler on every tick, so initPreview
     * must run before startTimer.
     */
    private var uiHandler: Handler? = null
    /**
     * Records whether this class has acquired the wake lock, so that a release happens only after
     * an acquire and onResume knows to take it again.
     */
    private var wakeLockHeld = false

    /** 相机亮度 */
    private var pixelLevel = 0

    /** 脉冲波类型（实时） */
    private var signal: Signal = Signal.GREEN


    /** 提示文字偏移量 */
    private var patternIndex = 0

    /** 提示计数，最后一位用于未按压提示的计数 */
    private var tipCounts =
        intArrayOf(9, 10, 11, 12, 13, 14, 13, 12, 11, 10, 9, 8, 7, 6, 7, 8, 9, 10, 11, 10, 10)

    /** 检测到脉冲后置 0，刷新提示时重置为 1 */
    private var pulseRatio = 1.0

    /** 相机采样时间（每两秒钟获取一次脉冲频率） */
    private var sample_start: Long = 0

    /**
     * Set only by startMeasurement; onPause and onResume leave it alone, so paused time still
     * counts in the seconds passed to onElapsedTick.
     */
    private var elapsedStart: Long = 0

    /** 控制是否结束检测 */
    private var running = false

    /**
     * Read from the launching intent under the key in the video_tag string resource and stored
     * with every saved record; it is null when the extra is absent.
     */
    private var recordTag: String? = null

    /**
     * Filled from the intent's "data" JSON in onCreate and replaced by each saveRecord; it stays
     * null when the extra is missing.
     */
    private var currentRecord: XybSqlitBean? = null

    /**
     * Lets only one frame be analysed at a time; a frame that arrives while the flag is set is
     * dropped. Every normal return after compareAndSet clears the flag again.
     */
    private val busy: AtomicBoolean = AtomicBoolean(false)
    private var previewView: SurfaceView? = null
    /**
     * Set in initPreview; onResume treats a non-null value as a sign that the preview was already
     * set up.
     */
    private var previewHolder: SurfaceHolder? = null

    private var camera: Camera? = null

    /**
     * Both are cleared by stopMeasurement, because a cancelled Timer, or a TimerTask that has
     * already been scheduled, cannot be scheduled again.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var wakeLock: PowerManager.WakeLock? = null

    /** 相机采样值 */
    private var averageIndex = 0
    /**
     * Ring buffer of the last four frame levels. A zero marks an unfilled slot and is left out of
     * the mean.
     */
    private val averageArraySize = 4
    private val averageArray = IntArray(averageArraySize)

    /** bpm（实时） */
    private var beatsIndex = 0
    /**
     * Ring buffer of the last three accepted bpm values, with the same zero-means-empty rule.
     */
    private val beatsArraySize = 3
    private val beatsArray = IntArray(beatsArraySize)
    /**
     * Beats counted since sample_start. It is a Double so the bpm division below is done in
     * floating point.
     */
    private var beats = 0.0

    /**
     * GREEN while the level is at or above the rolling mean, RED while it is below; a beat is a
     * switch into RED.
     */
    enum class Signal {
        GREEN, RED
    }

    /**
     * The second constructor argument is always 0 here. currentRecord points to the new record
     * from this call on.
     */
    open fun saveRecord(process: Float, force: Float, bpm: Int) {
        val xybSqlitBean =
            XybSqlitBean(bpm, 0, process, force, System.currentTimeMillis(), recordTag)

        currentRecord = xybSqlitBean
        XybAddSqlite(this, xybSqlitBean) { println() }
    }


    /**
     * Linear map with no clamping. For example, x=5 in 0..10 mapped to 0..100 gives 0 + 5/10*100 =
     * 50. If inMin equals inMax, the float division yields infinity or NaN.
     */
    open fun mapRange(
        x: Float, inMin: Float, inMax: Float, outMin: Float, outMax: Float
    ): Float {
        return outMin + (x - inMin) / (inMax - inMin) * (outMax - outMin)
    }

    /**
     * Registered in surfaceCreated and called for each preview frame, but it ignores frames while
     * running is false.
     */
    private val previewCallback = Camera.PreviewCallback { data, cam ->
        if (running) {
            if (data == null) throw NullPointerException()
            val size = cam.parameters.previewSize ?: throw NullPointerException()
            if (!busy.compareAndSet(false, true))
                return@PreviewCallback
            val width: Int = size.width
            val height: Int = size.height

            //2、计算预览图像数据的亮度值
            val frame_level = FrameAnalyzer.computeLevel(data.clone(), height, width)
            pixelLevel = frame_level
            // Frames with level 0 or 255 are skipped entirely: they add nothing to the buffer,
            // count no beat and trigger no bpm check.
            if (frame_level != 0 && frame_level != 255) {

                var averageArrayAvg = 0
                var averageArrayCnt = 0
                for (i in averageArray.indices) {
                    if (averageArray[i] > 0) {
                        averageArrayAvg += averageArray[i]
                        averageArrayCnt++
                    }
                }

                // Integer mean of the filled slots. For example, 210, 214, 0, 0 gives 424/2 = 212.
                // On the first frame the buffer is empty, so the mean is 0 and any positive level
                // reads as GREEN.
                val rollingAverage =
                    if (averageArrayCnt > 0) averageArrayAvg / averageArrayCnt else 0
                var newType = signal
                // With a mean of 212, a level of 208 turns RED; if the previous state was GREEN,
                // one beat is counted and pulseRatio is cleared so updateTipPattern knows a pulse
                // was seen.
                if (frame_level < rollingAverage) {
                    newType = Signal.RED
                    if (newType != signal) {
                        beats++
                        pulseRatio = 0.0
                    }
                } else if (frame_level > rollingAverage) {
                    newType = Signal.GREEN
                }

                // The index is wrapped before the write, so it may rest at 4 between frames.
                if (averageIndex == averageArraySize) averageIndex = 0
                averageArray[averageIndex] = frame_level
                averageIndex++

                if (newType != signal) {
                    signal = newType
                }

                val endTime = System.currentTimeMillis()
                val endTime_sec = (endTime - sample_start) / 1000.0

                // A bpm is computed only once the current window has lasted at least two seconds.
                if (endTime_sec >= 2) {

                    //Real BPM result
                    val bpm = (beats / endTime_sec * 60.0).toInt()
                    // A reading outside 30..180, or a dim frame below 200, throws away this window
                    // and starts a new one; earlier accepted bpm values are kept.
                    if (bpm < 30 || bpm > 180 || frame_level < 200) {
                        sample_start = System.currentTimeMillis()
                        //重新采样
                        beats = 0.0
                        busy.set(false)
                        return@PreviewCallback
                    }

                    if (beatsIndex == beatsArraySize)
                        beatsIndex = 0
                    beatsArray[beatsIndex] = bpm

                    beatsIndex++

                    var beatsArrayAvg = 0
                    var beatsArrayCnt = 0
                    for (i in beatsArray.indices) {
                        if (beatsArray[i] > 0) {
                            beatsArrayAvg += beatsArray[i]
                            beatsArrayCnt++
                        }
                    }
                    // beatsArrayCnt is at least 1 here, because a bpm of 30 or more was just
                    // stored, so this division cannot be by zero. The reported value is the mean
                    // of up to the last 3 accepted readings.
                    onBpmUpdated(beatsArrayAvg / beatsArrayCnt)

                    // Each reported bpm also starts a fresh two-second window.
                    sample_start = System.currentTimeMillis()
                    beats = 0.0
                }
            }
            busy.set(false)
        }
    }


    /**
     * Runs on the Handler's thread for each timer tick, every 20 ms. pulseRatio being other than
     * 1.0 means a beat was seen since the last tick.
     */
    private fun updateTipPattern() {
        // 检测到脉冲后，检查手指是否盖住了镜头
        if (pulseRatio != 1.0) {
            pulseRatio = 1.0

            //未正确按压
            if (pixelLevel < 200) {
                // The counter starts at 10, so the first dim tick shows the toast and leaves the
                // counter at 1. Later dim ticks go 1→2 with no toast, then 2→toast→1, so the toast
                // appears on every other dim tick with a beat.
                if (tipCounts[20] > 1) {
                    Toast.makeText(this, "请用您的指尖盖住摄像头镜头！", Toast.LENGTH_SHORT).show()
                    tipCounts[20] = 0x0
                }
                tipCounts[20]++
                return
            } else {
                //正常测量
                tipCounts[20] = 0x0a
                // A well-pressed tick resets the counter to 10, so the next dim tick warns at
                // once, and restarts the hint pattern.
                patternIndex = 0
            }
        }

        // patternIndex climbs by one per tick and stops at 20, the last index of tipCounts; a dim
        // tick returns early and does not advance it.
        if (patternIndex < tipCounts.size - 1) {
            patternIndex++
        }

    }


    /**
     * 选取不超过给定宽高的最小预览尺寸
     */
    private fun selectPreviewSize(
        maxWidth: Int, maxHeight: Int, parameters: Camera.Parameters
    ): Camera.Size? {
        // Returns the smallest-area size that fits within both bounds, or null if none fits. For
        // example, with bounds 1080x1920, 640x480 fits but 1920x1080 does not because its width
        // exceeds 1080.
        var bestSize: Camera.Size? = null
        val list = parameters.supportedPreviewSizes
        for (size in list) {
            if (size.width <= maxWidth && size.height <= maxHeight) {
                if (bestSize == null || size.width * size.height < bestSize.width * bestSize.height) {
                    bestSize = size
                }
            }
        }
        return bestSize
    }

    private val surfaceCallback = object : SurfaceHolder.Callback {
        // Assumes the camera is open. The torch follows running, so a surface change outside a run
        // turns it off.
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            val parameters = camera!!.parameters

            //1、 闪光灯只在检测中打开
            parameters.flashMode =
                if (running) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF

            val localSize = selectPreviewSize(width, height, parameters)

            if (localSize != null)
                parameters.setPreviewSize(localSize.width, localSize.height)

            //设置摄像头的显示方向
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(0, cameraInfo)
            val rotation: Int = windowManager.defaultDisplay.rotation
            var degrees = 0
            when (rotation) {
                Surface.ROTATION_0 -> degrees = 0
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
            }
            // With a sensor orientation of 90: display rotation 0 gives 90, and rotation 90 gives
            // 0. Adding 360 keeps the value from going negative before the modulo.
            val realRotation = (cameraInfo.orientation - degrees + 360) % 360
            camera!!.setDisplayOrientation(realRotation)
            parameters.setRotation(0)
            camera!!.parameters = parameters
            camera!!.startPreview()

        }

        // Failures are only logged, which leaves the camera without a preview display or frame
        // callback.
        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
            try {
                camera!!.setPreviewDisplay(previewHolder)
                camera!!.setPreviewCallback(previewCallback)
            } catch (e: Throwable) {
                Log.e("PreviewDemo-surfaceCallback", "Exception in setPreviewDisplay()", e)
            }
        }

        // Camera release is handled in onPause and onDestroy, not here.
        override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {}
    }


    /**
     * Does nothing without an open camera. Applying the parameters is followed by startPreview,
     * and a failure is only logged.
     */
    fun setTorch(on: Boolean) {

        if (camera != null) {
            val parameters = camera!!.parameters
            parameters.flashMode = if (on) {
                Camera.Parameters.FLASH_MODE_TORCH
            } else {
                Camera.Parameters.FLASH_MODE_OFF
            }
            try {
                camera!!.parameters = parameters
                camera!!.startPreview()
            } catch (e: Throwable) {
                Log.e(
                    "PreviewDemo-surfaceCallback222", "Exception in setPreviewDisplay()1212", e
                )
            }
        }
    }

    /**
     * Shows the interstitial under the "insert_k" key; the edit icon set up in onCreate calls it.
     */
    open fun reportInsertEvent() {
        AdManager.showInterstitial("insert_k",this)
    }

    /**
     * Draws the view over a white fill onto its drawing cache bitmap, stores that bitmap through
     * MediaStore and opens a share chooser for it. If the insert returns null, a toast is shown
     * and no share happens.
     */
    open fun shareScreenshot(viewGroup: ViewGroup) {
        // 允许当前窗口保存缓存信息
        viewGroup.isDrawingCacheEnabled = true
        // 获取截屏
        var bitmap = viewGroup.drawingCache
        // 创建一个Canvas
        var canvas = Canvas(bitmap)
        // 设置Canvas背景色为白色
        canvas.drawColor(Color.WHITE)
        // 绘制Canvas
        viewGroup.draw(canvas)

        val uri: Uri = Uri.parse(
            MediaStore.Images.Media.insertImage(
                contentResolver, bitmap, "IMG" + Calendar.getInstance().time, null
            ) ?: return PopupUtils.showToast(this, "分享失败，请重试")
        )

        val shareIntent: Intent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(shareIntent, "分享"))
    }

    /**
     * Called on the Timer's background thread, so overrides that touch views must post to the main
     * thread.
     */
    open fun onElapsedTick(seconds: Int) {}
    /**
     * Subclasses return the view that shows the preview. With the default null, onCreate asks for
     * no camera permission and no preview is set up.
     */
    open fun createPreviewView(): SurfaceView? {
        return null
    }
    open fun onBpmUpdated(bpm: Int) {}

    /**
     * The layout must contain center_tv and top_back.
     */
    fun setupTitleBar(title: String) {
        findViewById<TextView>(R.id.center_tv).text = title
        findViewById<ImageView>(R.id.top_back).setOnClickListener { finish() }
    }


    /**
     * Opens the camera only if none is open, then turns the torch on; frames are analysed from
     * this point because running is now true.
     */
    open fun startMeasurement() {
        //初始化
        running = true
        sample_start = System.currentTimeMillis()
        elapsedStart = System.currentTimeMillis()
        startTimer()

        wakeLockHeld = true
        try {
            wakeLock?.acquire()
        } catch (e: Throwable) {
            Log.e(
                "PreviewDemo-surfaceCallback333", "Exception in setPreviewDisplay()333", e
            )
        }

        if (camera == null) {
            camera = Camera.open()
        }
        if (previewView == null) {
            println()
        }
        setTorch(true)

    }


    /**
     * Reuses an existing timer and task if present. It must not be called again before
     * stopMeasurement, because the same TimerTask cannot be scheduled twice.
     */
    fun startTimer() {
        if (null == timer) {
            timer = Timer()
        }
        if (timerTask == null) {
            println()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    val message = Message()
                    message.what = 0x01

                    val endTime = System.currentTimeMillis()
                    val process_end = (endTime - elapsedStart) / 1000.0
                    if (process_end >= 0.0)
                        onElapsedTick(process_end.toInt())

                    //给Handler发送消息
                    (uiHandler as Handler).sendMessage(message)
                }
            }
        }
        // First tick after 1 ms, then every 20 ms.
        timer!!.schedule(timerTask, 0x01, 0x14)
    }

    /**
     * Clears running first so the preview callback stops analysing frames, then stops the timer,
     * torch and wake lock. The camera stays open.
     */
    fun stopMeasurement() {
        //手动停止时调用
        running = false
        if (null != timer) {
            timer!!.cancel()
            timer = null
        }
        if (null != timerTask) {
            timerTask = null
        }
        setTorch(false)
        if (wakeLockHeld) {
            wakeLockHeld = false
            if (null != wakeLock)
                wakeLock!!.release()
        }
    }


    /**
     * initPreview runs before the camera opens so the surface callbacks are registered first; it
     * relies on previewView being non-null.
     */
    override fun onPermissionGranted() {
        if (!hasCameraFeature(this)) {
            PopupUtils.showToast(this, "设备不支持摄像头")
            finish()
            return
        }

        initPreview()

        camera = Camera.open()


        previewView?.visibility = View.VISIBLE
    }

    override fun onPermissionReady() {
        super.onPermissionReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are optional; a missing "data" extra leaves currentRecord null and the edit
        // icon hidden.
        recordTag = intent.getStringExtra(getString(R.string.video_tag))

        val data = intent.getStringExtra("data")
        currentRecord = Gson().fromJson(data, XybSqlitBean::class.java)

        if (currentRecord != null) {
            findViewById<ImageView>(R.id.top_edit).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.top_edit).setOnClickListener { reportInsertEvent() }
        }


        println()

        if (null == previewView) {
            previewView = createPreviewView()
        }

        // The permission request, which leads on to onPermissionGranted, is made only when a
        // subclass supplies a preview view.
        if (previewView != null) {

            checkCameraPermission(1)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        releaseCamera()
    }

    /**
     * The frame callback is removed before release so no frame arrives after it. Setting camera to
     * null lets onResume and startMeasurement open it again.
     */
    private fun releaseCamera() {
        val cam = camera
        if (cam != null) {
            cam.setPreviewCallback(null)
            cam.stopPreview()
            cam.release()
            camera = null
        }
    }

    override fun onPause() {
        super.onPause()

        // A pause ends no run: onResume goes on with it.
        val wasRunning = running
        // stopMeasurement turns off the torch, ends the timer and releases the wake lock while the
        // flag is briefly false.
        stopMeasurement()
        running = wasRunning
        // Other apps may use the camera while this screen is paused; onResume opens it again.
        releaseCamera()
    }

    /**
     * Reacquires the wake lock and restarts the timer only for a run that was active when the
     * screen paused.
     */
    override fun onResume() {
        super.onResume()

        if (running) {
            if (!wakeLockHeld && wakeLock != null) {
                wakeLockHeld = true
                wakeLock!!.acquire()
            }
        }

        if (running) {
            startTimer()
        }
        // previewHolder is set when the camera was first opened. The surface callbacks set up the
        // preview again, with the torch on while a run goes on.
        if (camera == null && previewHolder != null) {
            // Calls the surface callbacks directly instead of waiting for them, using the view's
            // current size as the bound for the preview size.
            camera = Camera.open()
            surfaceCallback.surfaceCreated(previewHolder!!)
            surfaceCallback.surfaceChanged(previewHolder!!, 0, previewView!!.width, previewView!!.height)
        }
    }

    fun getRecord(): XybSqlitBean? {
        return currentRecord
    }


    /**
     * FEATURE_CAMERA refers to a back-facing camera, so a device with only a front camera fails
     * this check.
     */
    open fun hasCameraFeature(context: Context): Boolean {
        val pm = context.packageManager
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }


    /**
     * The no-argument Handler binds to the calling thread's looper, so this must run on the main
     * thread. The push-buffers surface type is ignored on newer Android versions. The wake lock is
     * only created here and is acquired later by startMeasurement or onResume.
     */
    @SuppressLint("InvalidWakeLockTag")
    fun initPreview() {
        uiHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                updateTipPattern()
                super.handleMessage(msg)
            }
        }

        previewHolder = previewView!!.holder
        if (previewHolder != null) previewHolder!!.addCallback(surfaceCallback)
        if (previewHolder != null) previewHolder!!
            .setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)

        //电源管理器
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen"
        )

    }



}
