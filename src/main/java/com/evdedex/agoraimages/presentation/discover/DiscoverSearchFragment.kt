/*
 * Inflates the discover search layout through data binding and returns its root view. The class
 * keeps no query or other state. It meets the domain-error contract with a handler that does
 * nothing.
 */
package com.evdedex.agoraimages.presentation.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentDiscoverSearchBinding
import com.evdedex.agoraimages.entitites.ErrorEntity

class DiscoverSearchFragment :
    NewBaseFragment(),
    IDiscoverSearchFragment {

    lateinit var binding: FragmentDiscoverSearchBinding

    companion object {
        val TAG: String = DiscoverSearchFragment::class.java.simpleName

        /**
         * Takes no arguments, so nothing is put in a bundle.
         */
        fun newInstance() = DiscoverSearchFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover_search, container, false)
        return binding.root
    }

    /**
     * The body is empty, so domain errors reported to this screen produce no visible response.
     */
    override fun onDomainError(errorEntity: ErrorEntity) {
    }
}
