/*
 * Hosts the top-photos screen: it inflates the activity layout, then places the held
 * TopPhotosFragment into the layout's frame.
 */
package com.evdedex.agoraimages.presentation.topphotos

import android.os.Bundle

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.utils.FragmentUtils

class TopPhotosActivity : BaseActivity() {

    private lateinit var mTopPhotosFragment: TopPhotosFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_photos)
        // This call must come before loadView, because loadView reads the lateinit fragment field.
        instantiateFragment()
        loadView()
    }

    private fun instantiateFragment(){
    }

    private fun loadView(){
        FragmentUtils.setFragmentForActivity(supportFragmentManager, mTopPhotosFragment, R.id.activity_top_photo_frame)
    }
}
