/*
 * Runs a 30-second camera measurement screen and turns each reported rate into two estimated
 * values shown in views f and g. onPermissionReady starts measuring, onBpmUpdated refreshes the
 * estimates, and onElapsedTick counts down and, at 30 seconds, stops and shows either a failure
 * state or button l. The reward ad behind h restarts a test; the one behind l saves the values and
 * opens the result screen.
 */
package com.elsanor.xy10.ui.ahome.test

import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.view.View

import com.elsanor.xy10.R
import com.elsanor.xy10.adlogic.AdCallback
import com.elsanor.xy10.adlogic.AdManager
import com.elsanor.xy10.popup.PopupUtils
import com.elsanor.xy10.databinding.ActivityRecordtestoneBinding
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordTestOneActivity : RecordTestbaseActivity<ActivityRecordtestoneBinding>() {

    override fun onElapsedTick(seconds: Int) {
        // Ticks may arrive off the main thread, so view changes are posted to Dispatchers.Main; at
        // 12 seconds the label reads "18s".
        CoroutineScope(Dispatchers.Main).launch {
            binding.i.text = "${30 - seconds}s"
            if (seconds>=30){
                binding.i.visibility=View.GONE
                stopMeasurement()
                // A text such as "120 " still parses because Float parsing trims whitespace; a
                // value of 0 is treated as a failed test.
                if (binding.f.text.toString().toFloat()==0f){
                    binding.d.visibility = View.GONE
                    binding.e.visibility = View.VISIBLE
                    PopupUtils.showToast(this@RecordTestOneActivity, "检测失败，请重试")

                }else{
                    binding.b.setImageResource(R.mipmap.xytestrunzhgpng)
                    binding.j.visibility=View.GONE
                    binding.l.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun createPreviewView(): SurfaceView {
        return binding.k
    }

    override fun onBpmUpdated(bpm: Int) {
        updateResultViews(bpm)
    }

    override fun createBinding(): ActivityRecordtestoneBinding {
        return ActivityRecordtestoneBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTitleBar("血压检测")
        binding.l.setOnClickListener(this::onRewardCClick)
        AdManager.showInterstitial("insert_a",this)
        binding.h.setOnClickListener(this::onRewardAClick)
    }

    /**
     * Shows panel d and hides panel e before starting, so a retry after a failure resets the
     * screen.
     */
    override fun onPermissionReady() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.d.visibility = View.VISIBLE
            binding.e.visibility = View.GONE
            startMeasurement()
        }
    }

    fun showNativeAd() {
        AdManager.showBanner("native_a", this, binding.c)
    }

    fun showRewardAd() {
        AdManager.showRewardPrompt("reward_a", this, 0, object : AdCallback {
            override fun onAdLoaded() {}

            override fun onAdShown() {}

            override fun onAdClosed() {}

            // Only a granted reward restarts the test; a denied reward leaves the screen as it is.
            override fun onRewardResult(granted: Boolean) {
                if (granted) {
                    restartAfterAd()
                }
            }
        })
    }

    fun finishWithResult() {
        // Type 0 is the value the list rows label as automatic detection.
        saveRecord(binding.f.text.toString().toFloat(),binding.g.text.toString().toFloat(),0)
        val intent = Intent(this, RecordTestOneResultActivity::class.java).apply {
            // If getRecord returns null, the result screen gets no data extra.
            getRecord()?.let { putExtra("data", Gson().toJson(it)) }
        }
        // If the result screen is already in the back stack, the screens above it are cleared and
        // that instance is reused.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    fun launchResultAfterReward() {
        AdManager.showRewardPrompt("reward_c", this, 2, object : AdCallback {
            override fun onAdLoaded() {}

            override fun onAdShown() {}

            override fun onAdClosed() {}

            override fun onRewardResult(granted: Boolean) {
                if (granted) {
                    finishWithResult()
                }
            }
        })
    }

    private fun onRewardAClick(view: View) {
        showRewardAd()
    }

    private fun onRewardCClick(view: View) {
        launchResultAfterReward()
    }

    // Estimates systolic and diastolic values from the measured rate
    fun updateResultViews(value: Int) {
        val systolic: Float
        val diastolic: Float
        // Branches are tried in order, so shared bounds go to the lower range: 70 takes the first
        // branch and 90 the second. For a rate of 80, the second branch passes input range 70..90
        // with outputs 90..140 and 60..90.
        when (value) {
            in 20..70 -> {
                systolic = mapRange(value.toFloat(), 20f, 70f, 40f, 90f)
                diastolic = mapRange(value.toFloat(), 20f, 70f, 40f, 60f)
            }
            in 70..90 -> {
                systolic = mapRange(value.toFloat(), 70f, 90f, 90f, 140f)
                diastolic = mapRange(value.toFloat(), 70f, 90f, 60f, 90f)
            }
            in 90..110 -> {
                systolic = mapRange(value.toFloat(), 90f, 110f, 140f, 150f)
                diastolic = mapRange(value.toFloat(), 90f, 110f, 90f, 99f)
            }
            in 110..150 -> {
                systolic = mapRange(value.toFloat(), 110f, 150f, 160f, 179f)
                diastolic = mapRange(value.toFloat(), 110f, 150f, 100f, 109f)
            }
            else -> {
                systolic = mapRange(value.toFloat(), 150f, 300f, 180f, 250f)
                diastolic = mapRange(value.toFloat(), 150f, 300f, 110f, 200f)
            }
        }

        // toInt truncates the estimates; onElapsedTick and finishWithResult parse these texts
        // back.
        binding.f.text = "${systolic.toInt()} "
        binding.g.text = "${diastolic.toInt()} "
    }
    fun restartAfterAd() {
        showNativeAd()
        binding.i.visibility=View.VISIBLE
        // Shows the countdown again and goes back through the camera permission check instead of
        // calling startMeasurement directly.
        checkCameraPermission(0)
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
