/*
 * Draws each day cell of the month grid as a rounded square with the day number, and outlines the
 * selected day. The square's style depends on the day: today or earlier, later than today, or
 * having stored records. The selected day comes from MainActivity's calendar field, and falls back
 * to today when that field is null. All drawing happens in the callback of the record lookup for
 * the cell's date, where the last record's two values pick the fill colour.
 */
package com.elsanor.xy10.ui.brecord

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import com.elsanor.xy10.sqlit.XybLookSqliteType
import com.elsanor.xy10.sqlit.xybLookSqlite
import com.elsanor.xy10.ui.MainActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import java.util.Calendar as JavaCalendar

class CustomMonthView(context: Context?) : MonthView(context) {
    private val rangePaint = Paint()
    private val gridPaint = Paint()
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    /**
     * Total horizontal inset of each square in pixels; half of it goes on each side.
     */
    private val insetMargin: Int

    companion object {
        // dp 转换为 px
        private fun convertDp(context: Context, dp: Float): Int {
            // Rounds to the nearest pixel: 14dp at density 2.625 gives 36.75 + 0.5 = 37.25, so 37.
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    override fun onDrawScheme(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
    ) {
        Log.e("TAG", "onDrawScheme: ")
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        // Draws nothing here; the selection outline is drawn in onDrawText instead.
        return false
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        // 绘制文字
        val cx = x + mItemWidth / 2
        D.textSize = convertDp(context, 14f).toFloat()
        var color = Color.BLACK
        t.setColor(Color.parseColor("#666666"))
        if (calendar.week == 6 || calendar.week == 0) {
            color = Color.parseColor("#F66C00")
        } else {
            D.setColor(Color.BLACK)
        }


        // 绘制背景
        val size: Int = mItemWidth - insetMargin
        // 计算圆角矩形的顶部位置，使圆角矩形居中显示
        val top = y + (mItemHeight - size) / 2
        // The square has side mItemWidth - insetMargin and is centred in the cell. With mItemWidth
        // 150 and insetMargin 54 the side is 96 and the left edge is x + 27; with mItemHeight 120
        // the top is y + 12.
        val rectF = RectF(
            (x + insetMargin / 2).toFloat(),
            top.toFloat(),
            (x + insetMargin / 2 + size).toFloat(),
            (top + size).toFloat()
        )


        val calendars = JavaCalendar.getInstance()
        // 获取当前日期
        val currentDate = JavaCalendar.getInstance()
        calendars[JavaCalendar.YEAR] = calendar.year
        // java.util.Calendar counts months from 0, while this calendar's month starts at 1.
        calendars[JavaCalendar.MONTH] = calendar.month - 1
        calendars[JavaCalendar.DAY_OF_MONTH] = calendar.day

        // 0：今天及以前，1：今天以后的日期，2：有记录
        var value = 0
        // A cell later than today is not before currentDate and is not the current day, so it gets
        // 1. The copy keeps the current time of day and is created first, so today's cell gets 0,
        // either through before() or through isCurrentDay.
        if (!calendars.before(currentDate)) value = if (!calendar.isCurrentDay) 1 else 0

        var selectedDay: Calendar? = null
        if (context is MainActivity) {
            selectedDay = (context as MainActivity).calendar
            // With no stored selection, today's cell is treated as selected.
            if (selectedDay == null && calendar.isCurrentDay) {
                selectedDay = calendar
            }
        }
        var showSelect = false
        if (selectedDay != null) {
            showSelect = selectedDay.compareTo(calendar) == 0
        }

        // The lookup key is year-MM-dd, with month and day zero-padded to two digits.
        var 日期 = calendar.year
            .toString() + "-" + String.format("%02d", calendar.month) + "-" + String.format(
            "%02d",
            calendar.day
        )
        // Background, number and outline are all drawn inside this callback, so the cell is
        // painted only when the lookup invokes it.
        XybLookSqliteType(
            context as Activity,
            0,
            日期
        ) { list ->
            // 对查询结果进行处理
            if (!list.isEmpty()) {
                val bean = list.last()
                value = 2
                fillPaint.color = when {
                    // The high test runs first, so 150 and 55 gives red even though 55 is under
                    // 60. 85 and 70 gives green, and 120 and 80 gives the default fill colour.
                    bean.valueOne > 140 || bean.valueTwo > 90 -> {
                        Color.RED
                    }
                    bean.valueOne < 90 || bean.valueTwo < 60 -> {
                        Color.GREEN
                    }
                    else -> {
                        Color.parseColor("#02BAF4")
                    }
                }
            }
            when (value) {
                0 -> canvas.drawRoundRect(rectF, 10f, 10f, rangePaint)
                1 -> canvas.drawRoundRect(rectF, 10f, 10f, gridPaint)
                2 -> {
                    color = Color.WHITE
                    canvas.drawRoundRect(rectF, 10f, 10f, fillPaint)
                }
            }
            D.setColor(color)
            val text = calendar.day.toString()
            val baselineX: Float = cx.toFloat()
            // Puts the baseline at the cell's vertical middle, moved down by the font's descent.
            val baselineY = y + mItemHeight / 2 + D.fontMetrics.descent
            canvas.drawText(text, baselineX, baselineY, D)
            // 绘制空心圆矩形
            if (showSelect) {
                canvas.drawRoundRect(rectF, 10f, 10f, strokePaint)
            }
        }
        xybLookSqlite(
            context,
            日期,
        ) {
            hasRecords->
            if (hasRecords) {
                value = 2
            }
        }

    }

    init {
        convertDp(getContext(), 15f)
        insetMargin = convertDp(getContext(), 18f)
        // strokePaint outlines the selected day, and rangePaint and gridPaint outline cells in
        // case 0 and case 1. fillPaint fills cells with records; it is shared across cells, so its
        // colour is set again for each such cell.
        strokePaint.style = Paint.Style.STROKE
        strokePaint.textAlign = Paint.Align.CENTER
        strokePaint.color = Color.BLACK
        strokePaint.strokeWidth = 4f
        rangePaint.style = Paint.Style.STROKE
        rangePaint.textAlign = Paint.Align.CENTER
        rangePaint.color = Color.parseColor("#B0E6FF")
        rangePaint.strokeWidth = 4f
        gridPaint.style = Paint.Style.STROKE
        gridPaint.textAlign = Paint.Align.CENTER
        gridPaint.color = Color.parseColor("#E2E7E9")
        gridPaint.strokeWidth = 4f
        fillPaint.style = Paint.Style.FILL
        fillPaint.textAlign = Paint.Align.CENTER
        fillPaint.color = Color.parseColor("#02BAF4")
        fillPaint.isFakeBoldText = true
    }
}
