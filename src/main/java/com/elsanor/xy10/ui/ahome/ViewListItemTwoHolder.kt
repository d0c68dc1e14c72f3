/*
 * Binds a compact list row from a stored record: the first value truncated to a whole number, the
 * second through the shared AppPrefs formatter, and the add time as yyyy/MM/dd HH:mm.
 */
package com.elsanor.xy10.ui.ahome

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elsanor.xy10.R
import com.elsanor.xy10.util.AppPrefs
import com.elsanor.xy10.sqlit.XybSqlitBean

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ViewListItemTwoHolder(showView: View) : RecyclerView.ViewHolder(showView) {
    private val valueOneText: TextView = itemView.findViewById(R.id.item_2_view_text)
    private val valueTwoText: TextView = itemView.findViewById(R.id.item_3_view_text)
    private val timeText: TextView = itemView.findViewById(R.id.item_6_view_text)


    fun bindItem(itemData: XybSqlitBean, position: Int) {
        // Bind the data to the views
        valueOneText.text = "${itemData.valueOne.toInt()} "
        valueTwoText.text = AppPrefs.NumberFormatter.format(itemData.valueTwo)
        val dtf = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")

        // addDate holds epoch milliseconds and is shown in the device's current zone, so the shown
        // time shifts if that zone changes.
        val datatime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(itemData.addDate),
            ZoneId.systemDefault()
        )
        timeText.text = datatime.format(dtf)
    }
}
