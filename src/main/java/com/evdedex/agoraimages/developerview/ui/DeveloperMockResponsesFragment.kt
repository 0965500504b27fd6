/*
 * Builds a developer screen with one row per mock API response: a checkbox that enables the mock,
 * and a label showing its endpoint and current scenario that opens a dialog to choose another
 * scenario. Checkbox and dialog changes only mutate the in-memory items. Save persists them
 * through SharedPreferencesManager, storing each enabled item's scenario under its endpoint and
 * removing disabled ones. The bulk buttons rely on mCheckboxes sharing indices with mMockList.
 */
package com.evdedex.agoraimages.developerview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.LinearLayout.HORIZONTAL
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.evdedex.agoraimages.developerview.R
import com.evdedex.agoraimages.developerview.databinding.FragmentDevMockResponsesBinding
import com.evdedex.agoraimages.developerview.network.APIMockResponse
import com.evdedex.agoraimages.developerview.network.APIMockResponseList
import com.evdedex.agoraimages.developerview.preferences.SharedPreferencesManager
import com.google.android.material.snackbar.Snackbar

class DeveloperMockResponsesFragment : Fragment() {
    private var mBinding: FragmentDevMockResponsesBinding? = null
    private var mMockList : List<APIMockResponse>? = null
    /**
     * Filled by addViews in list order, so index i matches mMockList[i].
     */
    private val mCheckboxes : ArrayList<CheckBox> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDevMockResponsesBinding.inflate(inflater, container, false)
        val list = APIMockResponseList.list()
        mMockList = list
        // Cleared because onCreateView can run again on the same instance, and stale boxes would
        // break the index pairing.
        mCheckboxes.clear()

        // With a null or empty list no rows are built, and the bulk buttons then find nothing to
        // loop over.
        if (!mMockList.isNullOrEmpty()) {
            val containerView = mBinding!!.root.findViewById<ViewGroup>(R.id.ll_dev_mock_container)
            addViews(containerView)
        }

        mBinding!!.btnDevResponsesRemoveAll.setOnClickListener { onRemoveAllClicked() }
        mBinding!!.btnDevResponsesSelectAll.setOnClickListener { onSelectAllClicked() }
        mBinding!!.btnDevResponsesSave.setOnClickListener { onSaveSelectedClicked() }

        return mBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
    }

    private fun onRemoveAllClicked() {
        if (mMockList == null) {
            return
        }

        // Setting isChecked also fires each box's listener when the state changes, and that
        // listener sets the same isEnabled value.
        for (i in mMockList!!.indices) {
            mCheckboxes[i].isChecked = false
            mMockList!![i].isEnabled = false
        }
    }

    private fun onSelectAllClicked() {
        if (mMockList == null) {
            return
        }

        for (i in mMockList!!.indices) {
            mCheckboxes[i].isChecked = true
            mMockList!![i].isEnabled = true
        }
    }

    private fun onSaveSelectedClicked() {
        if (mMockList == null) {
            return
        }

        for (i in mMockList!!.indices) {
            val item = mMockList!![i]
            // Enabled items store their current scenario under the endpoint string in the fixed
            // developer file; disabled items have that key removed, so a later read returns null.
            if (item.isEnabled) {
                SharedPreferencesManager.save(requireContext(), item.endpoint.toString(), item.getCurrentScenario()!!)
            }
            else {
                SharedPreferencesManager.remove(requireContext(), item.endpoint.toString())
            }
        }
        Snackbar.make(mBinding!!.root, "Saved!", Snackbar.LENGTH_SHORT)
            .setBackgroundTint(ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark))
            .show()
    }


    private fun addViews(containerView: ViewGroup?) {
        // One builder is shared by every row; each label click replaces its items before creating
        // a new dialog.
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())

        val layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
        for (item in mMockList!!) {
            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams = layoutParams
            linearLayout.orientation = HORIZONTAL

            val checkbox = CheckBox(context)
            checkbox.isChecked = item.isEnabled
            // Keeps the item's enabled flag in step with the box, including changes made by the
            // bulk buttons.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                item.isEnabled = isChecked
            }
            mCheckboxes.add(checkbox)

            val tv = TextView(context)
            tv.setPadding(12, 12, 20, 12)
            // The label is rebuilt in the dialog callback, so it tracks the chosen scenario.
            tv.text = "${item.endpoint}: ${item.getCurrentScenario()}"
            val scenarios = item.scenarios
            // In the dialog callback, which is the index of the tapped entry in scenarios, so the
            // label and the item's current scenario both change to that entry.
            tv.setOnClickListener { view ->
                alertDialogBuilder.setItems(scenarios!!.toTypedArray()) { _, which ->
                    (view as TextView).text = "${item.endpoint}: ${item.scenarios?.get(which)}"
                    item.setCurrentScenario(item.scenarios!![which])
                }
                alertDialogBuilder.create().show()
            }

            linearLayout.addView(checkbox)
            linearLayout.addView(tv)
            containerView?.addView(linearLayout)
        }
    }

    companion object {
        fun newInstance() =
            DeveloperMockResponsesFragment().apply {
                arguments = Bundle().apply {}
            }
    }
}
