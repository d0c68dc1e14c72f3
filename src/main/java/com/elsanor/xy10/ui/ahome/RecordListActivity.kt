/*
 * Shows stored records in a vertical RecyclerView. onCreate sets the shared title bar's text and
 * back button, then hands the type and date extras (0 and null when absent) to XybLookSqliteType.
 * Its callback installs a RecordAdapter over the list it delivers. The adapter picks each row's
 * layout from that record's own type field, so one list can mix both row kinds.
 */
package com.elsanor.xy10.ui.ahome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsanor.xy10.R
import com.elsanor.xy10.base.BaseActivity
import com.elsanor.xy10.databinding.ActivityRecordListBinding
import com.elsanor.xy10.sqlit.XybLookSqliteType
import com.elsanor.xy10.sqlit.XybSqlitBean

/**
 * Lists XybLookSqliteType(type, date) for the extras "type" and "date"; heart-rate records
 * (type 1) use the shorter row.
 */
class RecordListActivity : BaseActivity<ActivityRecordListBinding>() {

    override fun createBinding(): ActivityRecordListBinding {
        return ActivityRecordListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.center_tv).text = "检测记录"
        findViewById<ImageView>(R.id.top_back).setOnClickListener { finish() }
        binding.recordList.layoutManager = LinearLayoutManager(this)
        // Until the callback sets the adapter, the RecyclerView has none and shows nothing.
        XybLookSqliteType(this, intent.getIntExtra("type", 0), intent.getStringExtra("date")) { list ->
            binding.recordList.adapter = RecordAdapter(list)
        }
    }

    class RecordAdapter(private val records: List<XybSqlitBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            return records[position].type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Records of type 1 get layout_two with ViewListItemTwoHolder; every other type,
            // including 0, gets layout_one.
            return if (viewType == 1) {
                ViewListItemTwoHolder(inflater.inflate(R.layout.layout_two, parent, false))
            } else {
                ViewListItemOneHolder(inflater.inflate(R.layout.layout_one, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder class always matches the view type onCreateViewHolder chose for that
            // position, so each record is bound by the holder for its own layout.
            when (holder) {
                is ViewListItemOneHolder -> holder.bindItem(records[position], position)
                is ViewListItemTwoHolder -> holder.bindItem(records[position], position)
            }
        }

        override fun getItemCount(): Int {
            return records.size
        }
    }
}
