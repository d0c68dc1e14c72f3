/*
 * Shows a centered popup that spans the full width, inflates R.layout.fragment_addbutton and
 * animates with ScaleAlphaAnimator from the center. The close icon only calls m(). The confirm
 * button calls m(), waits for the delay returned by XPopup.a(), and then calls listen.onConfirm()
 * on the main thread.
 */
package com.elsanor.xy10.ui.brecord

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elsanor.xy10.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TextSelectFragment(context: Context, var listen: AddRecordListener) :
    CenterPopupView(context) {
    override fun getMaxWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_addbutton
    }

    override fun z() {
        super.z()
        // 点击关闭
        findViewById<ImageView>(R.id.add_close).setOnClickListener { m() }
        findViewById<TextView>(R.id.add_done_button).setOnClickListener {
            m()

            // 延迟后再回调
            val time = XPopup.a()
            CoroutineScope(Dispatchers.Main).launch {
                // delay takes milliseconds, so onConfirm runs XPopup.a() ms after m() was called.
                delay(time)
                // The caller supplies listen; RecordFragment's listener starts CustomeAddActivity.
                listen.onConfirm()
            }
        }
    }

    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(
            getPopupContentView(),
            animationDuration,
            PopupAnimation.ScaleAlphaFromCenter
        )
    }
}
