/*
 * Home page fragment with four tappable layouts. The first two start the two measuring activities,
 * the third starts the manual entry activity, and the fourth asks AppPrefs.showRecords for the
 * record list with type 0 and no date. The listeners are set in onViewCreated, once the binding
 * exists.
 */
package com.elsanor.xy10.ui.ahome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elsanor.xy10.base.BaseFragment
import com.elsanor.xy10.databinding.FragmentHomeBinding
import com.elsanor.xy10.ui.ahome.test.RecordTestOneActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestTwoActivity
import com.elsanor.xy10.ui.brecord.CustomeAddActivity
import com.elsanor.xy10.util.AppPrefs

/** The four entries: blood pressure, heart rate and oxygen, manual entry, the record list. */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), RecordTestOneActivity::class.java))
        }
        binding.secondLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), RecordTestTwoActivity::class.java))
        }
        binding.thirdLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), CustomeAddActivity::class.java))
        }
        binding.fourthLayout.setOnClickListener {
            // Passes type 0 and a null date, which showRecords puts into the extras
            // RecordListActivity reads; requireActivity throws if the fragment is no longer
            // attached.
            AppPrefs.showRecords(requireActivity(), 0, null)
        }
    }
}
