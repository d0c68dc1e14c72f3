/*
 * Runs a camera-based heart-rate and oxygen test gated by rewarded ads. The start button shows a
 * reward prompt, and only a granted reward loads a banner, shows the countdown and asks for camera
 * permission. The overridden hooks then switch to the measuring layout and start measurement. They
 * update the bpm and derived oxygen text, and at 30 seconds they stop, showing either a failure
 * layout or the result button. The result button goes through a second reward prompt before
 * openResultPage saves the displayed values and opens the result screen.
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
import com.elsanor.xy10.util.AppPrefs
import com.elsanor.xy10.databinding.ActivityRecordtesttwoBinding
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordTestTwoActivity : RecordTestbaseActivity<ActivityRecordtesttwoBinding>() {

    override fun onDestroy() {
        super.onDestroy()
    }
    private fun onResultClick(view: View) {
        showRewardThenResult()
    }

    private fun onStartClick(view: View) {
        showRewardThenStart()
    }

    override fun onElapsedTick(second: Int) {
        // 倒計時
        CoroutineScope(Dispatchers.Main).launch {
            binding.countdownText.setText("${30-second}s"  )

            if(second >= 30){
                binding.countdownText.visibility =View.GONE
                stopMeasurement()

                // 表示測量失敗
                if(binding.bpmText.text.toString().toFloat() == 0f){
                    binding.failedLayout.visibility = View.VISIBLE
                    binding.measuringLayout.visibility =  View.GONE

                    PopupUtils.showToast(this@RecordTestTwoActivity, "检测失败，请重试")
                    return@launch
                }

                binding.statusImage.setImageResource(R.mipmap.bgok)
                binding.resultButton.visibility  = View.VISIBLE
                binding.measureHint.visibility = View.GONE
            }
        }

    }

    override fun createPreviewView(): SurfaceView {
        return  binding.previewSurface
    }

    override fun onBpmUpdated(bpm: Int) {

         /*
        bpm 在 60 到 100 之间时，映射到 95% 到 98%；
        大于 100 时，映射到 98% 到 100%；
        低于 60 时，映射到 50% 到 95%。
         */
        var per = 0f
        // Branches are checked in order: 60 and 100 both take the first one, the second only ever
        // sees bpm above 100, and anything below 60 falls to the last.
        if (bpm in 60..100) {
            per = mapRange(bpm.toFloat(), 60f, 100f, 95f, 98f)
        } else if ( bpm > 60) {
            per = mapRange(bpm.toFloat(), 100f, 200f, 98f, 100f)
            // 这里我们做了最大值保护，避免超过 100
            if(per > 100f)
                 per = 100f
        } else {
            per = mapRange(bpm.toFloat(), 20f, 60f, 50f, 95f)
        }

        binding.bpmText.setText("${bpm} ")
        // openResultPage later parses this text back into a float, so the formatter's output must
        // stay numeric.
        binding.oxygenText.setText("${AppPrefs.NumberFormatter.format(per)} ")


    }

    override fun createBinding(): ActivityRecordtesttwoBinding{
        return  ActivityRecordtesttwoBinding.inflate( layoutInflater)
    }

    fun loadNativeAd()
    {
        AdManager.showBanner("native_a",this,binding.adContainer)

    }

    fun showRewardThenStart()
    {
        //先激励 后开始检测
        AdManager.showRewardPrompt("reward_b",this,0,object : AdCallback {

            override fun onAdLoaded() {}

            override fun onAdClosed() {}

            override fun onAdFailed() {}

            override fun onRewardResult(rewarded: Boolean) {
                if (rewarded) {
                    startAfterReward()
                }
            }
        })
    }


    fun openResultPage()
    {

        //存入数据库
        saveRecord(binding.bpmText.text.toString().toFloat(),binding.oxygenText.text.toString().toFloat(),1)

        //显示结果

        val intent = Intent(this, RecordTestTwoResultActivity::class.java)

        // The record is attached as JSON under the data key only when getRecord returns one after
        // the save.
        if(getRecord()!=null)
        {
            val gson = Gson()
            val jsonString = gson.toJson(getRecord()) // 转为 JSON 字符串
            intent.putExtra("data", jsonString) // 传递 JSON 字符串

        }

        intent.setFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or  // 栈中只保留一个最顶部的 Activity
                    Intent.FLAG_ACTIVITY_CLEAR_TOP      // 清除该 Activity 之上的所有 Activity
        )
        startActivity(intent)

        // Finishing removes this test screen, so going back from the result page does not land
        // here.
        finish()
    }

    fun showRewardThenResult()
    {
        //先激励 后显示结果
        AdManager.showRewardPrompt("reward_c",this,2,object : AdCallback {

            override fun onAdLoaded() {

            }

            override fun onAdClosed() {

            }

            override fun onAdFailed() {

            }

            override fun onRewardResult(rewarded: Boolean) {
                if (rewarded) {
                    openResultPage()
                }
            }
        })
    }

    fun startAfterReward()
    {
        //广告
        loadNativeAd()

        binding.countdownText.visibility = View.VISIBLE

        //开始检测
        checkCameraPermission(0)
    }

    override fun onPermissionReady() {

        // The layout switch and the measurement start are posted to the main dispatcher so the
        // views change on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {

            binding.failedLayout.visibility = View.GONE
            binding.measuringLayout.visibility = View.VISIBLE

            startMeasurement()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupTitleBar("心率血氧检测")

        binding.resultButton.setOnClickListener { v: View -> onResultClick(v) }

        AdManager.showInterstitial("insert_b",this)
        binding.startButton.setOnClickListener { v: View -> onStartClick(v) }

    }


}
