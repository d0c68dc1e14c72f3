/*
 * Extends LinearLayoutManager with a scroll that runs once after the first layout and, when
 * scrolling comes to rest, a search for the attached child with the largest scaleY, whose index is
 * printed.
 */
package com.elsanor.xy10.ui.brecord

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    /**
     * Starts at 0, so the first layout places item 0 at an offset of half the width. After that it
     * holds NO_POSITION and later layouts leave the scroll alone.
     */
    private var pendingPosition = 0
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollToPositionWithOffset(pendingPosition, width / 2)
            pendingPosition = RecyclerView.NO_POSITION
        }
    }

    // 在滚动状态改变时调用此方法
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) { // 当滚动停止时
            // 找出纵向缩放比例最大的子项
            var maxScale = 0f
            var maxIndex = 0
            // Only attached children are searched, so maxIndex is a child slot, not an adapter
            // position. Ties keep the earlier child, and if no scaleY exceeds 0 the index stays 0.
            for (i in 0 until childCount) {
                if (maxScale < getChildAt(i)!!.scaleY){
                    maxScale  = getChildAt(i)!!.scaleY
                    maxIndex = i
        }
            }
            System.out.println("个数 $maxIndex")


        }
    }
}
