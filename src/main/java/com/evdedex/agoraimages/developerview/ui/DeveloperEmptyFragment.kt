/*
 * Shows an empty developer screen, inflating its layout through view binding and holding the
 * binding until the fragment is destroyed.
 */
package com.evdedex.agoraimages.developerview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.evdedex.agoraimages.developerview.R
import com.evdedex.agoraimages.developerview.databinding.FragmentDevEmptyBinding

class DeveloperEmptyFragment : Fragment(R.layout.fragment_dev_empty) {
    private var mBinding: FragmentDevEmptyBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentDevEmptyBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
    }

    companion object {
        /**
         * Factory with an empty argument bundle.
         */
        fun newInstance() =
            DeveloperEmptyFragment().apply {
                arguments = Bundle().apply {}
            }
    }
}
