/*
 * Clickable span whose click does nothing and which paints its text black on a transparent
 * background, used for the range legend labels.
 */
package com.elsanor.xy10.ui.ahome.test

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class BlackSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // 可选：点击事件处理
    }

    override fun updateDrawState(ds: TextPaint) {
        // 设置文本颜色为黑色
        ds.color = Color.BLACK
        ds.bgColor = Color.TRANSPARENT  // 背景透明
    }
}
