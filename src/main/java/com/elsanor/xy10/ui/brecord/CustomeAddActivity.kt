/*
 * Lets the user enter a blood pressure reading by scrolling two horizontal number rows from 30 to
 * 200, and saves it for the date passed in the intent. Each row snaps with a LinearSnapHelper, and
 * its scroll listener recolours the item in the middle of the visible range and keeps that
 * TextView in sysView or diaView. saveRecord reads the text of those two views and stores a record
 * through XybAddSqlite. On success it updates AppPrefs and closes; on failure it shows a toast and
 * stays open.
 */
package com.elsanor.xy10.ui.brecord

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elsanor.xy10.R
import com.elsanor.xy10.adlogic.AdManager
import com.elsanor.xy10.base.BaseActivity
import com.elsanor.xy10.popup.PopupUtils
import com.elsanor.xy10.util.AppPrefs
import com.elsanor.xy10.databinding.ActivityCustomeaddBinding
import com.elsanor.xy10.sqlit.XybAddSqlite
import com.elsanor.xy10.sqlit.XybSqlitBean

class CustomeAddActivity : BaseActivity<ActivityCustomeaddBinding>() {
    /**
     * The TextViews currently highlighted in each row; their text is what gets saved. They stay
     * null until the first highlight update.
     */
    private var sysView:TextView? =null;
    private var diaView:TextView? =null;
    /**
     * Null when the intent has no such extra; it goes into the record unchanged.
     */
    private var selectedDate: String? = null
    override fun createBinding(): ActivityCustomeaddBinding {
        return ActivityCustomeaddBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedDate = intent.getStringExtra(getString(R.string.app_intent_input_track_date1))
        findViewById<TextView>(R.id.title).text = "手动添加血压记录"
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { saveRecord() }
        setupFirstPicker()  // 设置收缩压：30-200
        setupSecondPicker()  // 设置舒张压：30-200
        AdManager.showInterstitial("insert_f",this)
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    fun saveRecord() {
        // Nothing is saved, and no message is shown, until both rows have a highlighted view.
        if (sysView == null || diaView == null) return
        val systolic = sysView?.text.toString().toFloat()
        val diastolic = diaView?.text.toString().toFloat()
        XybAddSqlite(this, XybSqlitBean(
            0,
            1,
            systolic,
            diastolic,
            System.currentTimeMillis(),
            selectedDate
        )){ isSuccess ->
            if (isSuccess) {
                AppPrefs.update(
                    this,
                    0,
                    null
                )
                // The screen closes only after a successful insert; on failure it stays open so
                // the same values can be saved again.
                finish()
            } else {
                // 添加失败提示
                PopupUtils.showToast(
                    this,
                    "添加到本地失败，请重试"
                )
            ;
            }
        }
    }

    fun setupSecondPicker() {
        var  values = buildDiaValues(50)
        //初始位置
        var initialPosition=40
        var adapter:PickerAdapter = PickerAdapter(this, values,binding.rvDia)
        var snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvDia)
        var linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvDia.layoutManager = linearLayoutManager
        binding.rvDia.adapter = adapter
        // 设置初始位置
        binding.rvDia.scrollToPosition(initialPosition);
        // 设置滑动监听器
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 在滑动过程中实时更新被选中项的高亮显示
                updateDiaHighlight()
            }
        }
        // 将滑动监听器添加到RecyclerView
        binding.rvDia.addOnScrollListener(scrollListener)
    }

    fun updateDiaHighlight() {
        val layoutManager = binding.rvDia.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // Midpoint of the visible range: first 66 and last 72 give 69, the entry 96.
        // LinearSnapHelper settles the item nearest the centre, so this follows the snapped item.
        var selectedPosition = (firstVisibleItemPosition + lastVisibleItemPosition) / 2
        // 在 CustomeAddActivity 的 updateDiaHighlight 中（第二个RecyclerView的高亮逻辑）
        val selectedView = layoutManager.findViewByPosition(selectedPosition)
        // The old view is greyed before the new lookup is checked. If no TextView is found, the
        // saved view remains but is no longer highlighted.
        diaView?.setTextColor(Color.parseColor("#D7D7D7"))
        // Takes effect only when the item's root view is itself a TextView; findViewByPosition
        // returns null for positions not laid out.
        if (selectedView is TextView) {
            selectedView.setTextColor(Color.parseColor("#F86363"))
            diaView = selectedView // 保存新选中的视图
        }

    }
    fun buildDiaValues(count: Int):List<String> {
        val values = mutableListOf<String>()
        for (i in 30..200) {
            values.add(i.toString())
        }
        // Three blank entries at each end, 177 items in all, so 30 and 200 can be scrolled away
        // from the row's edges toward the middle slot.
        values.addAll(0,listOf("","",""))
        values.addAll(listOf("","",""))
        return values
    }


    fun setupFirstPicker() {
        var  values = buildSysValues(50)

        //初始位置
        var initialPosition=70
        var adapter:PickerAdapter = PickerAdapter(this, values,binding.rvSys)
        var snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvSys)
        var linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvSys.layoutManager = linearLayoutManager
        binding.rvSys.adapter = adapter
        // 设置初始位置
        binding.rvSys.scrollToPosition(initialPosition);
        // 设置滑动监听器
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 在滑动过程中实时更新被选中项的高亮显示
                updateSysHighlight()
            }
        }
        // 将滑动监听器添加到RecyclerView
        binding.rvSys.addOnScrollListener(scrollListener)
    }

    fun updateSysHighlight() {
        val layoutManager = binding.rvSys.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // Same midpoint rule as the diastolic row.
        var selectedPosition = (firstVisibleItemPosition + lastVisibleItemPosition) / 2

        // 在 CustomeAddActivity 的 updateSysHighlight 中（第一个RecyclerView的高亮逻辑）
        val selectedView = layoutManager.findViewByPosition(selectedPosition)
        sysView?.setTextColor(Color.parseColor("#D7D7D7"))
        if (selectedView is TextView) {
            selectedView.setTextColor(Color.parseColor("#0DC2B7"))
            sysView = selectedView // 保存新选中的视图

        }

    }
    fun buildSysValues(count: Int):List<String> {
        val values = mutableListOf<String>()
        for (i in 30..200) {
            values.add(i.toString())
        }
        values.addAll(0,listOf("","",""))
        values.addAll(listOf("","",""))
        return values
    }



}
