/*
 * Shows one stored blood-pressure reading as a result screen: the two values, the date, a verdict
 * string, and an arrow placed along an indicator bar. It also colors the reference-range legend.
 * onCreate sets the title and wires the retest button back to the first test screen. It then shows
 * an interstitial and runs highlightRanges and then showResult. The reading comes from the base
 * class's getRecord, and reportInsertEvent adds sharing a screenshot of the back view.
 */
package com.elsanor.xy10.ui.ahome.test

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.elsanor.xy10.R
import com.elsanor.xy10.adlogic.AdManager
import com.elsanor.xy10.util.AppPrefs
import com.elsanor.xy10.databinding.ActivityRecordtestoneresultBinding
import com.elsanor.xy10.sqlit.XybSqlitBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordTestOneResultActivity : RecordTestbaseActivity<ActivityRecordtestoneresultBinding>() {

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reopens the first test screen with the formatted extra under the xy_data key, then finishes
     * so this result screen is not left beneath it.
     */
    private fun returnToTestOne(view: View) {
        val intent = Intent(this, RecordTestOneActivity::class.java).apply {
            putExtra(getString(R.string.xy_data), AppPrefs.NumberFormatter.extraValue())
        }
        startActivity(intent)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupTitleBar("检测结果")

        binding.retestButton.setOnClickListener { v: View -> returnToTestOne(v) }

        AdManager.showInterstitial("insert_g",this)
        // 高亮显示分区范围
        highlightRanges()

        showResult()
    }

    override fun reportInsertEvent() {
        super.reportInsertEvent()

        shareScreenshot(binding.back)
    }

    override fun createBinding(): ActivityRecordtestoneresultBinding {
        return  ActivityRecordtestoneresultBinding.inflate( layoutInflater)
    }

    fun showResult()
    {
        // With no record, both values fall back to 0, which counts as below range, and the date
        // text is set to null.
        val shousuo : Float = (getRecord()?.valueOne) ?:0f
        val shuzhang : Float =   (getRecord()?.valueTwo) ?:0f

        binding.valueOneText.setText("${shousuo.toInt()} ")
        binding.valueTwoText.setText("${shuzhang.toInt()} ")
        binding.dateText.setText(getRecord()?.addDateStr)

        var message = getString(R.string.oneResult0)
        var showValue = shousuo   // 用于定位箭头的数值
        var minValue = 90f
        var maxValue = 140f

        // 低于正常范围
        if (shousuo < 90f || shuzhang < 60f) {
            message = getString(R.string.oneResult1)
            // The arrow moves to the second value and its 60–90 band only when the second value
            // alone is out of range; otherwise it stays on the first value.
            if (shuzhang < 60f && shousuo >= 90f) {
                showValue = shuzhang
                minValue = 60f
                maxValue = 90f
            }
        }

        // 高于正常范围
        if (shousuo >= 140f || shuzhang >= 90f) {
            message = getString(R.string.oneResult2)
            if (shuzhang >= 90f && shousuo < 140f) {
                showValue = shuzhang
                minValue = 60f
                maxValue = 90f
            }
        }

        // 按舒张压显示刻度
        if (minValue == 60f) {
            binding.scaleMinText.setText("60")
            binding.scaleMaxText.setText("90")
        }

        // The bar is split into thirds of 0.33 each: below the band, inside it, and above it.
        var per = 0f;
        // 计算箭头位置
        if (showValue <minValue) {

            // Below the band, e.g. 60 against 90–140 gives 60/90 × 0.33 ≈ 0.22; a value of 0 puts
            // the arrow at the left edge.
            per = (showValue/minValue) *0.33f
        }
        else if(showValue < maxValue)
        {
            // Inside the band, 120 on 90–140 gives 0.33 + 30/50 × 0.33 ≈ 0.528.
            per = 0.33f + (  (showValue-minValue) /(maxValue-minValue) )*0.33f
        }
        else{
            // Above the band, the overshoot is divided by maxValue, not by the band width: 150 on
            // 90–140 gives 0.66 + 10/140 × 0.33 ≈ 0.684.
            per = 0.66f + ((showValue-maxValue)/maxValue )*0.33f

            if(per > 1) per = 1f
        }

        CoroutineScope(Dispatchers.Main).launch {

            // The delay gives the bar time to be laid out, so getWidth returns its measured width
            // rather than 0.
            delay(300)

            val containerWidth = binding.indicatorBar.getWidth()

            // 动态更新箭头位置
            val layoutParams = binding.indicatorArrow.layoutParams as ViewGroup.MarginLayoutParams
            // The left margin is the fraction times the bar width, e.g. 0.5 on a 600-pixel bar
            // gives 300.
            layoutParams.leftMargin = (per * containerWidth).toInt()

            binding.indicatorArrow.layoutParams = layoutParams
        }

        // 显示对应的结果信息
        binding.resultText.setText(message)
    }

    /**
     * Only the first occurrence of each listed string gets its span, and the spans do nothing on
     * click.
     */
    fun highlightRanges() {
        val originalText = binding.rangeText.text
        val spannableString = SpannableStringBuilder(originalText)

        // 定义需要不同颜色的部分
        val tealStrings = listOf("<120mmHg,", "<80mmHg。","<130mmHg,", "<85mmHg。")
        val orangeStrings = listOf("<130-139mmHg,", "85-89mmHg。" )
        val blackStrings = listOf("理想血压：","正常血压：","正常高限或高血压前期：","高血压：","1级高血压：","2级高血压：","3级高血压：")
        val redStrings = listOf("≥140mmHg", "≥90mmHg。",
            "≥140-159mmHg", "≥160-179mmHg", "≥90-99mmHg。","≥100-109mmHg。","≥180mmHg","≥110mmHg。","≤90mmHg","≥60mmHg。")

        // 将需要改变颜色的部分设置为新颜色
        for (str in tealStrings) {
            val start = originalText.indexOf(str)
            val end = start + str.length
            spannableString.setSpan(TealSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        for (str in orangeStrings) {
            val start = originalText.indexOf(str)
            val end = start + str.length
            spannableString.setSpan(OrangeSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        for (str in redStrings) {
            val start = originalText.indexOf(str)
            val end = start + str.length
            spannableString.setSpan(RedSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for (str in blackStrings) {
            val start = originalText.indexOf(str)
            val end = start + str.length
            spannableString.setSpan(BlackSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // 更新到TextView
        binding.rangeText.text = spannableString
    }

}
