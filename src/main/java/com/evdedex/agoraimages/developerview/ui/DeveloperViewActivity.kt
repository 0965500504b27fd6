/*
 * Hosts the developer screens as swipeable tabs. A DeveloperOptionsAdapter backed by the fragment
 * manager supplies the pages to the view pager, and the tab layout is linked to that pager.
 */
package com.evdedex.agoraimages.developerview.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.evdedex.agoraimages.developerview.R
import com.evdedex.agoraimages.developerview.databinding.ActivityDeveloperViewBinding
import com.evdedex.agoraimages.developerview.ui.adapter.DeveloperOptionsAdapter

class DeveloperViewActivity: FragmentActivity() {


    private lateinit var mAdapter: DeveloperOptionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ActivityDeveloperViewBinding>(this,R.layout.activity_developer_view)

        mAdapter = DeveloperOptionsAdapter(supportFragmentManager)
        binding.developerViewViewpager.setAdapter(mAdapter)
        // Keeps the selected tab and the visible pager page in step.
        binding.developerViewTabs.setupWithViewPager(binding.developerViewViewpager)
    }
}
