/*
 * Shows one stored pulse and blood-oxygen reading. showResults reads valueOne and valueTwo from
 * getRecord(), fills in the numbers and test time, picks a status string and which low, normal or
 * high marker to show, and slides an indicator along each bar by a fraction of its width. The
 * fractions are computed at once, but the margins are applied on the main thread after a 300 ms
 * delay, once the bars have a width. onCreate colors fixed phrases in the two tip texts before
 * showing results, then asks AdManager for an interstitial.
 */
package com.elsanor.xy10.ui.ahome.test

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.elsanor.xy10.R
import com.elsanor.xy10.adlogic.AdManager
import com.elsanor.xy10.util.AppPrefs
import com.elsanor.xy10.databinding.ActivityRecordtesttworesultBinding
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordTestTwoResultActivity: RecordTestbaseActivity<ActivityRecordtesttworesultBinding>() {

    /**
     * Runs the base reporting step first, then hands binding.back to shareScreenshot.
     */
    override fun reportInsertEvent() {
        super.reportInsertEvent()
        shareScreenshot(binding.back)
    }

    override fun createBinding(): ActivityRecordtesttworesultBinding {
        return ActivityRecordtesttworesultBinding.inflate(layoutInflater)
    }

    // 靠近中间
    private fun centerIndicator(activity: RecordTestTwoResultActivity, view: View) {
        // 获取脉搏刻度条宽度
        val parentWidth = activity.binding.pulseBar.width
        // 获取指示器的MarginLayoutParams
        val layoutParams = activity.binding.pulseIndicator.layoutParams as ViewGroup.MarginLayoutParams
        // Half the bar width puts the indicator's left edge at the midpoint, for example 300 px on
        // a 600 px bar.
        layoutParams.leftMargin = parentWidth / 2
        activity.binding.pulseIndicator.layoutParams = layoutParams
    }


    // 显示检测结果
    fun showResults() {
        // With no record both values fall back to 0, which puts each indicator at fraction 0 in
        // the lowest band below.
        val pulse = getRecord()?.valueOne?: 0f
        val oxygen = getRecord()?.valueTwo?: 0f

        // 更新脉搏和血氧文本
        binding.pulseText.text = "${pulse.toInt()} "
        binding.oxygenText.text = "${AppPrefs.NumberFormatter.format(oxygen)} "

        val date = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
        // addDate is in epoch milliseconds and is shown in the device's time zone; no record shows 0.
        val dt = LocalDateTime.ofInstant(Instant.ofEpochMilli(getRecord()?.addDate ?: 0), ZoneId.systemDefault())
        binding.testTime.text = dt.format(date)

        // 脉搏指示器位置
        var pulseValue: Float
        // The pulse maps to a fraction in three bands of about a third each. For example, 40 gives
        // 40/60 × 0.33 = 0.22, and 130 gives 0.66 + 0.3 × 0.33 ≈ 0.759.
        when {
            pulse < 60 -> {
                // 心动过缓：指示器位于 0～0.33
                pulseValue = (pulse / 60) * 0.33f
            }
            pulse >= 100 -> {
                // 心动过速：从 0.66 起，最大为 1
                pulseValue = 0.66f + ((pulse - 100) / 100) * 0.33f
                // The cap is reached near a pulse of 203, where (203 − 100)/100 × 0.33 ≈ 0.34
                // lifts the sum past 1.
                if (pulseValue > 1) pulseValue = 1f
            }
            else -> {
                // This covers a pulse from 60 up to just under 100. A pulse of 60 gives 0.33 and 99
                // gives about 0.65.
                pulseValue = 0.33f + ((pulse - 60) / 40) * 0.33f
            }
        }

        // 血氧指示器位置
        var oxygenValue: Float
        // Below 95 scales up to 0.33, 95 to just under 98 spans 0.33 to just under 0.5775, and 98
        // or more is pinned at 0.95. For instance, 96 gives 0.33 + 0.25 × 0.33 = 0.4125.
        when {
            oxygen < 95 -> {
                // 血氧偏低：指示器位于 0～0.33
                oxygenValue = (oxygen / 95) * 0.33f
            }
            oxygen < 98 -> {
                // 血氧正常：从 0.33 起
                oxygenValue = 0.33f + ((oxygen - 95) / 4) * 0.33f
            }
            else -> {
                oxygenValue = 0.95f
            }
        }


        // 更新指示器位置
        CoroutineScope(Dispatchers.Main).launch {
            // Before layout a view's width is 0, so the wait gives the bar time to be measured;
            // reading it earlier would place the indicator at the start.
            delay(300)
            val parentWidth = binding.pulseBar.width
            val layoutParams = binding.pulseIndicator.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is the bar width times the fraction. For example, a pulse of 80 on a 600
            // px bar gives 0.33 + 0.5 × 0.33 = 0.495, so the margin is 297 px.
            layoutParams.leftMargin = (parentWidth * pulseValue).toInt()
            // Assigning layoutParams back, rather than only changing the object, requests a new
            // layout so the margin takes effect.
            binding.pulseIndicator.layoutParams = layoutParams
        }
        // Same placement for oxygen using its own bar's width; 0.95 on a 500 px bar gives 475 px.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            val parentWidth = binding.oxygenBar.width
            val layoutParams = binding.oxygenIndicator.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = (parentWidth * oxygenValue).toInt()
            binding.oxygenIndicator.layoutParams = layoutParams
        }



        // 状态文本
        var pulseStatus = getString(R.string.twoResult0)
        var oxygenStatus = getString(R.string.twoSecondResult0)

        // A pulse of exactly 100 keeps the default string and shows pulseNormal. Only the matched
        // marker is made visible; the other two are left as they were.
        if (pulse < 60) {
            pulseStatus = getString(R.string.twoResult1)
            binding.pulseLow.visibility = View.VISIBLE
        } else if (pulse > 100) {
            pulseStatus = getString(R.string.twoResult2)
            binding.pulseHigh.visibility = View.VISIBLE
        } else {
            binding.pulseNormal.visibility = View.VISIBLE
        }
        binding.pulseResult.text = pulseStatus

        // Oxygen status uses 96 and 98 as limits, so 95 reads as low, 97 as normal and 99 as high.
        if (oxygen < 96) {
            oxygenStatus = getString(R.string.twoSecondResult1)
            binding.oxygenLow.visibility = View.VISIBLE
        } else if (oxygen > 98) {
            oxygenStatus = getString(R.string.twoSecondResult2)
            binding.oxygenHigh.visibility = View.VISIBLE
        } else {
            binding.oxygenNormal.visibility = View.VISIBLE
        }
        binding.oxygenResult.text =oxygenStatus


    }

    // 高亮文字的颜色样式
    class TealTimesSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        /**
         * Overriding without calling super skips ClickableSpan's default link color and underline,
         * so only this color and a clear background are drawn; onClick does nothing.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#0DC2B7")
            ds.bgColor = Color.TRANSPARENT
        }
    }
    /**
     * Same drawing rule as TealTimesSpan with its own color.
     */
    class OrangeTimesSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#FFA740")
            ds.bgColor = Color.TRANSPARENT
        }
    }

    /**
     * Same drawing rule again with a third color.
     */
    class RedTimesSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#F86363")
            ds.bgColor = Color.TRANSPARENT
        }
    }


    /**
     * Copies the tip text into a builder, marks each phrase from its first indexOf match through
     * its full length, then writes the builder back. A phrase found at index 12 with length 9
     * spans 12 to 21, so the text must already hold the phrases when this runs.
     */
    fun highlightTimeRanges() {
        val content = binding.pulseTips.text
        val spannable = SpannableStringBuilder(content)

        // 需要高亮的心率范围列表
        val tealRanges = listOf("60～100次/分")
        val orangeRanges = listOf("> 100次/分")
        val redRanges = listOf("> 55～75次/分")

        tealRanges.forEach { range ->
            val start = content.indexOf(range)
            val end = start + range.length

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
            // edge.
            spannable.setSpan(
                TealTimesSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        orangeRanges.forEach { range ->
            val start = content.indexOf(range)
            val end = start + range.length

            spannable.setSpan(
                OrangeTimesSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        redRanges.forEach { range ->
            val start = content.indexOf(range)
            val end = start + range.length

            spannable.setSpan(
                RedTimesSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The spans show only once the builder is assigned back to the view.
        binding.pulseTips.text = spannable
    }


    // 高亮文字的颜色样式
    class PercentRangeSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#0DC2B7")
            ds.bgColor = Color.TRANSPARENT
        }
    }

    /**
     * Same find-and-span pass on the oxygen tips with a single span class; each phrase includes
     * its trailing punctuation, which is colored too.
     */
    fun highlightPercentRanges() {
        val content = binding.oxygenTips.text
        val spannable = SpannableStringBuilder(content)

        // 需要高亮的百分比范围列表
        val percentRanges = listOf(
            "95%～98%，",
            "70%～75%。"
        )

        percentRanges.forEach { range ->
            val start = content.indexOf(range)
            val end = start + range.length

            spannable.setSpan(
                PercentRangeSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.oxygenTips.text = spannable
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTitleBar("检测结果")

        // centerIndicator receives the tapped view but moves only the pulse indicator.
        binding.pulseCenterView.setOnClickListener {
            centerIndicator(this, it)
        }

        // 高亮说明文字中的范围
        highlightTimeRanges()
        highlightPercentRanges()



        // 显示结果
        showResults()
        // The interstitial is requested last, after every result view has been filled.
        AdManager.showInterstitial("insert_h", this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
