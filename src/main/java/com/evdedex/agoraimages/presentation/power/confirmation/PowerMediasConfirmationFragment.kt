/*
 * Hosts the confirmation screen inside a fragment: onCreateView inflates the fragment_compose
 * data-binding layout and sets its compose view's content to PowerMediasConfirmationScreen. The
 * screen's button press is routed to popFragmentWithResultOk, which closes the fragment with an OK
 * result. newInstance builds the fragment with no arguments.
 */
package com.evdedex.agoraimages.presentation.power.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentComposeBinding
import com.evdedex.agoraimages.R

class PowerMediasConfirmationFragment : NewBaseFragment() {
    private lateinit var binding: FragmentComposeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DataBindingUtil.inflate<FragmentComposeBinding>(
            inflater,
            R.layout.fragment_compose,
            container,
            false
        ).also {
            // The binding is kept in a lateinit field, so reading it before onCreateView has run
            // throws.
            binding = it
            it.composeView.setContent {
                PowerMediasConfirmationScreen(onButtonPressed = { onCloseClicked() })
            }
        }.root

    private fun onCloseClicked() {
        popFragmentWithResultOk()
    }

    companion object {
        fun newInstance(): PowerMediasConfirmationFragment = PowerMediasConfirmationFragment()
    }
}
