/*
 * Supplies a fixed list of already-built fragments to ViewPager2 as one page each, using each page
 * position directly as the index into the list.
 */
package com.elsanor.xy10.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyPagerAdapter(frgManager: FragmentManager, private val fragments: List<Fragment>, lifecycle: Lifecycle)
    : FragmentStateAdapter(frgManager, lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
