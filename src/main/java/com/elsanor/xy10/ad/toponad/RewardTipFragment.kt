package com.elsanor.xy10.ad.toponad

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.elsanor.xy10.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells the user that this step unlocks after a short video. Watching reports onAdFailed (the
 * video is to play), closing reports onAdLoaded (nothing unlocks). showType 0 unlocks a
 * measurement, any other value a result.
 */
@SuppressLint("ViewConstructor")
class RewardTipFragment(activity: Activity, private val showType: Int) : CenterPopupView(activity) {
    private var listener: AdLoadListener? = null

    fun setRewardTipComplete(listener: AdLoadListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_rewardtip
    }

    override fun z() {
        super.z()
        findViewById<TextView>(R.id.reward_tip_text).text =
            if (showType == 0) "观看一段短视频后即可开始检测" else "观看一段短视频后即可查看检测结果"
        findViewById<TextView>(R.id.reward_watch).setOnClickListener {
            m()
            listener?.onAdFailed()
        }
        findViewById<TextView>(R.id.reward_close).setOnClickListener {
            m()
            listener?.onAdLoaded()
        }
    }
}
