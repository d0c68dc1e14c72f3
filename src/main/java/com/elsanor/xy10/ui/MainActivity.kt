package com.elsanor.xy10.ui

import android.os.Bundle
import com.elsanor.xy10.adapter.MyPagerAdapter
import com.elsanor.xy10.base.BaseActivity
import com.elsanor.xy10.databinding.ActivityMainBinding
import com.elsanor.xy10.ui.ahome.HomeFragment
import com.elsanor.xy10.ui.brecord.RecordFragment
import com.haibin.calendarview.Calendar

/** Pages between the home page and the record calendar; the two tabs switch between them. */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    /** The day picked on the record calendar; CustomMonthView outlines it. */
    var calendar: Calendar? = null

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mainPager.adapter =
            MyPagerAdapter(supportFragmentManager, listOf(HomeFragment(), RecordFragment()), lifecycle)
        binding.tabHome.setOnClickListener { binding.mainPager.currentItem = 0 }
        binding.tabRecord.setOnClickListener { binding.mainPager.currentItem = 1 }
    }
}
