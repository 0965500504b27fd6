/*
 * Hosts the maintenance screen as a full-screen activity that holds one InMaintenanceFragment in
 * its frame layout. On first creation, ViewFactory builds the fragment and the fragment manager
 * adds it to the container. On recreation, the fragment manager's existing instance is looked up
 * by container id and passed through ViewFactory instead, so loadView runs only on the first path.
 * getContainerId supplies the same layout id to both paths.
 */
package com.evdedex.agoraimages.presentation.inmaintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.utils.FragmentUtils
import com.evdedex.agoraimages.utils.ViewFactory

/**
 * InMaintenanceActivity that contains the info of the app when its in maintenance
 */
class InMaintenanceActivity : BaseActivity() {

    /**
     * Null until onCreate sets it, and still null after recreation if the container holds no
     * InMaintenanceFragment.
     */
    var inMaintenanceFragment: InMaintenanceFragment? = null

    companion object {

        /******************************
         * STATIC METHODS & ATTRIBUTES
         ******************************/

        fun getCallingIntent(context: Context): Intent {
            // Carries no extras, because the activity reads no input.
            return Intent(context, InMaintenanceActivity::class.java)
        }
    }

    /******************************
     * LIFECYCLE METHODS
     ******************************/

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_maintenance)

        //Hide status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // A fragment restored on recreation gets its presenter again instead of a second copy.
        if (savedInstanceState == null) {
            instantiateFragment()
            loadView()
        } else {
            // The safe cast yields null when the container is empty or holds another fragment
            // type, so no ViewFactory call happens then.
            inMaintenanceFragment = (supportFragmentManager.findFragmentById(getContainerId()) as? InMaintenanceFragment)
                ?.let { ViewFactory.createInMaintenanceFragment(it) }
        }
    }

    private fun instantiateFragment() {
        inMaintenanceFragment = ViewFactory.createInMaintenanceFragment()
    }

    private fun loadView() {
        // The !! depends on instantiateFragment having run just before, as it does in onCreate.
        FragmentUtils.addFragmentToActivity(supportFragmentManager, inMaintenanceFragment!!, getContainerId())
    }

    override fun getContainerId() = viewInt

    private val viewInt: Int
        get() {
            return R.id.activity_in_maintenance_frame_layout
        }
}
