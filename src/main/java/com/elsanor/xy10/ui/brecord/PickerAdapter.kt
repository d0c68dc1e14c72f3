/*
 * Supplies the picker rows. Each item inflates item_layout and shows one string from the list in
 * its textView. Tapping an item smooth-scrolls the given RecyclerView to that item.
 */
package com.elsanor.xy10.ui.brecord

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsanor.xy10.R

class PickerAdapter(
    private val context: Context,
    private var dataList: List<String>,
    private val recyclerView:RecyclerView?
) :
    RecyclerView.Adapter<PickerAdapter.TextVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextVH {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_layout, parent, false)
        return TextVH(view)
    }

    override fun onBindViewHolder(holder: TextVH, position: Int) {
        holder.textView.text = dataList[position]
        holder.textView.setOnClickListener {
            // 点击时将列表滚动到该项
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    inner class TextVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var textView:TextView = itemView.findViewById(R.id.textView)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

}
