/*
 * Fills one list row from a stored XybSqlitBean record: both values as whole numbers, the stored
 * date text, a formatted added-at time and a colored label for how the record was added. The five
 * views are looked up once per holder, and bindItem sets all of them, so a recycled row keeps
 * nothing from its previous item.
 */
package com.elsanor.xy10.ui.ahome

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elsanor.xy10.R
import com.elsanor.xy10.sqlit.XybSqlitBean

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ViewListItemOneHolder(showView: View) : RecyclerView.ViewHolder(showView) {
    private val statusText: TextView = itemView.findViewById(R.id.item_1_view_text)
    private val valueOneText: TextView = itemView.findViewById(R.id.item_2_view_text)
    private val valueTwoText: TextView = itemView.findViewById(R.id.item_3_view_text)
    private val dateText: TextView = itemView.findViewById(R.id.item_4_view_text)
    private val addTimeText: TextView = itemView.findViewById(R.id.item_5_view_text)

    fun bindItem(itemData: XybSqlitBean, position: Int) {
        // Bind the data to the views
        valueOneText.text = "${itemData.valueOne.toInt()} "
        valueTwoText.text = "${itemData.valueTwo.toInt()} "
        val dtf = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
        var datatime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(itemData.addDate),
            ZoneId.systemDefault()
        )
        dateText.text = itemData.addDateStr
        addTimeText.text = "添加日期:" + datatime.format(dtf)

        // Only addType 0 counts as automatic; any other value shows the manual label.
        if (itemData.addType == 0) {
            statusText.setText("自动检测")
            statusText.setTextColor(Color.parseColor("#0DC2B7"))
        } else {
            statusText.setText("手动添加")
            statusText.setTextColor(Color.parseColor("#02BAF4"))
        }
    }
}
