/*
 * Shows a month calendar and a summary card for the newest type 0 record, and sends button taps
 * either to a record list or to an add-record popup. Every record query goes through
 * XybLookSqliteType with a type and an optional date key, and its callback decides what the screen
 * shows. selectedDate is the shared state. A calendar click sets it, and loadRecordsForDate reads
 * it when the view is created and again on every onStart. It is also passed to CustomeAddActivity.
 * lastRecord holds the newest result of the last non-empty load, and tapping the card opens it as
 * JSON.
 */
package com.elsanor.xy10.ui.brecord

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elsanor.xy10.R
import com.elsanor.xy10.base.BaseFragment
import com.elsanor.xy10.databinding.FragmentRecordmainBinding
import com.elsanor.xy10.sqlit.XybLookSqliteType
import com.elsanor.xy10.sqlit.XybSqlitBean
import com.elsanor.xy10.ui.MainActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestOneResultActivity
import com.elsanor.xy10.util.AppPrefs
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.XPopup
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordFragment : BaseFragment<FragmentRecordmainBinding>() {
    /**
     * Stays null until a calendar day passes the date check; while null, loadRecordsForDate
     * queries AppPrefs.defaultKey() instead.
     */
    var selectedDate: String? = null
    /**
     * Set only when a query returns records, so an empty result keeps the old value, but
     * loadRecordsForDate hides the card in that case.
     */
    var lastRecord: XybSqlitBean? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentRecordmainBinding {
        return FragmentRecordmainBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so the card reflects records added while this fragment was
        // stopped, for example in CustomeAddActivity.
        refreshLastRecord()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 控制按钮区点击事件
        binding.fourthLayout.setOnClickListener {
            // 有记录则查看记录，没有则提示添加
            // Type 0 across all dates, because the date is null.
            XybLookSqliteType(requireActivity(), 0, null) { list ->
                if (list.isNotEmpty()) {
                    AppPrefs.showRecords(requireActivity(), 0, null)
                } else {
                    showAddPopup()
                }
            }
        }
        binding.firstLayout.setOnClickListener {
            // 点击自定义记录按钮
            val intent = Intent(requireActivity(), CustomeAddActivity::class.java)
            // Sends the picked day, or null if none is picked yet, under the extra key read from
            // string resources.
            intent.putExtra(requireActivity().getString(R.string.app_intent_input_track_date1), selectedDate)
            startActivity(intent)
        }
        binding.fifthLayout.setOnClickListener {
            // 有记录则查看记录，没有则提示添加
            // Same check as fourthLayout but for record type 2.
            XybLookSqliteType(requireActivity(), 2, null) { list ->
                if (list.isNotEmpty()) {
                    AppPrefs.showRecords(requireActivity(), 2, null)
                } else {
                    showAddPopup()
                }
            }
        }

        // 月份切换
        binding.firstImage.setOnClickListener {
            binding.calendarView.o()
        }
        binding.secondImage.setOnClickListener {
            binding.calendarView.m()
        }
        // 设置初始标题
        binding.headerText.text =
            binding.calendarView.curYear.toString() + "年" + binding.calendarView.curMonth + "月"
        binding.calendarView.setOnMonthChangeListener { year, month ->
            // 月份切换时标题也改变
            binding.headerText.text = "${year}年${month}月"
        }

        // 日期选择
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                if (isClick && calendar != null) {
                    if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).calendar = calendar
                    }

                    // 验证选中的日期 不能大于当前日期
                    val picked = Calendar.getInstance()
                    val now = Calendar.getInstance()
                    picked.set(Calendar.YEAR, calendar.year)
                    // The picker's month is treated as 1-based, while java.util.Calendar.MONTH is
                    // 0-based, so picker month 3 becomes Calendar value 2.
                    picked.set(Calendar.MONTH, calendar.month - 1)
                    picked.set(Calendar.DATE, calendar.day)
                    // picked keeps the current time of day and is created just before now, so today
                    // normally counts as before. Future dates always stop here unless calendar.p()
                    // is true.
                    if (!picked.before(now) && !calendar.p()) {
                        return
                    }

                    // 拼接选中的日期
                    val year = calendar.year.toString()
                    // Zero-pads month and day, so month 3 and day 7 give "03" and "07" in the
                    // year-month-day key.
                    val month = String.format("%02d", calendar.month)
                    val day = String.format("%02d", calendar.day)
                    val date = "$year-$month-$day"
                    // Set before the lookups, so the popup and the record list opened below both
                    // read the new day.
                    selectedDate = date
                    // Refreshes the card for the new day before the separate check that decides
                    // between the list and the add popup.
                    loadRecordsForDate(date)
                    // 处理日期选择
                    // Looks up type 0 records for the picked date only.
                    XybLookSqliteType(requireActivity(), 0, date) { list ->
                        if (list.isNotEmpty()) {
                            // With exactly one record no list opens, and only the card filled by
                            // loadRecordsForDate shows it; two or more open the list.
                            if (list.size > 1) {
                                AppPrefs.showRecords(requireActivity(), 0, selectedDate)
                            }
                        } else {
                            // 没有存在则提示添加
                            showAddPopup()
                        }
                    }
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }
        })
        // On first creation selectedDate is null, so this loads the default key's records; onStart
        // then repeats the same load.
        loadRecordsForDate(selectedDate)
        // 点击最后一次已经测试的数据跳转到结果查看页
        binding.contentLayout.setOnClickListener {
            // Does nothing until some load has found a record.
            lastRecord?.let {
                // Serialises the whole bean with Gson and sends it under the extra "data".
                val jsonInfo = Gson().toJson(it)
                val intent = Intent(requireActivity(), RecordTestOneResultActivity::class.java)
                intent.putExtra("data", jsonInfo)
                startActivity(intent)
            }
        }
    }

    fun refreshLastRecord() {
        loadRecordsForDate(selectedDate)
    }

    // 添加记录弹窗
    fun showAddPopup() {
        val listen = object : AddRecordListener {
            override fun onConfirm() {
                val intent = Intent(requireActivity(), CustomeAddActivity::class.java)
                intent.putExtra(requireActivity().getString(R.string.app_intent_input_track_date1), selectedDate)
                startActivity(intent)
            }
        }
        // The listener reads selectedDate when confirm fires, not when the popup is built, and
        // opens the same add screen as firstLayout.
        val v = TextSelectFragment(requireActivity(), listen)
        XPopup.Builder(requireContext()).apply {
            e(false)
            d(false)
        }.a(v)
        v.F()
    }

    // 加载指定日期的记录
    fun loadRecordsForDate(date: String?) {
        // A null date falls back to AppPrefs.defaultKey(), so before any pick the card shows
        // whatever records that key matches.
        val queryKey = date ?: AppPrefs.defaultKey()
        XybLookSqliteType(requireActivity(), 0, queryKey) { list ->
            if (list.isNotEmpty()) {
                // Treats the last element as the newest, which depends on the order the query
                // returns its rows.
                lastRecord = list.last()
                // View changes go through Dispatchers.Main, so they run on the UI thread whichever
                // thread invokes the callback.
                CoroutineScope(Dispatchers.Main).launch {
                    if (lastRecord != null) {
                        binding.contentLayout.visibility = View.VISIBLE
                        // toInt() drops the fraction, so a value of 120.8 shows as "120 ".
                        binding.firstText.text = "" + lastRecord!!.valueOne.toInt() + " "
                        binding.secondText.text = "" + lastRecord!!.valueTwo.toInt() + " "
                        binding.thirdText.text = lastRecord!!.addDateStr
                        // The card and the second and third layouts are shown in turn: when the
                        // card is visible both layouts are gone, and the reverse otherwise.
                        binding.secondLayout.visibility = View.GONE
                        binding.thirdLayout.visibility = View.GONE
                    } else {
                        binding.contentLayout.visibility = View.GONE
                        binding.secondLayout.visibility = View.VISIBLE
                        binding.thirdLayout.visibility = View.VISIBLE
                    }
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.contentLayout.visibility = View.GONE
                    binding.secondLayout.visibility = View.VISIBLE
                    binding.thirdLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
