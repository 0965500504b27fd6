/*
 * Shows a developer A/B test screen by inflating its layout through view binding; it adds no
 * behaviour beyond that.
 */
package com.evdedex.agoraimages.developerview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.evdedex.agoraimages.developerview.databinding.FragmentDevAbtestBinding

class DeveloperABTestFragment : Fragment() {
    private var mBinding: FragmentDevAbtestBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDevAbtestBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released only when the fragment itself is destroyed.
        mBinding = null
    }

    companion object {
        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance() =
            DeveloperABTestFragment().apply {
                arguments = Bundle().apply {}
            }
    }
}
