/*
 * Shows one settings sub-list that is passed in when the fragment is created. newInstance packs
 * the list and title into arguments, and onCreate unpacks them into fields. onCreateView then
 * inflates the layout and sets up the nav bar, the back listener and the adapter, in that order.
 * The setup methods read fields filled in onCreate and the binding, so they rely on both steps
 * having run first.
 */
package com.evdedex.agoraimages.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentSettingsItemsListBinding
import com.evdedex.agoraimages.entitites.settings.SettingsListEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity

private const val SETTINGS_LIST_KEY = "settingsList"
private const val SETTINGS_TITLE_KEY = "settingsTitle"

open class SettingsItemsListFragment : NewBaseFragment() {

    protected var mBinding: FragmentSettingsItemsListBinding? = null
    protected var mAdapter: SettingsItemsAdapter? = null
    protected var itemsList: SettingsListEntity? = null
    protected var title: String? = null

    companion object {
        @JvmStatic
        fun newInstance(settingsList: SettingsListEntity, title: String): SettingsItemsListFragment {
            val args = Bundle()
            args.putParcelable(SETTINGS_LIST_KEY, settingsList)
            args.putString(SETTINGS_TITLE_KEY, title)
            val fragment = SettingsItemsListFragment()
            fragment.arguments = args
            return fragment
        }

        val TAG = "SettingsItemsListFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both fields stay null, so no nav title is set and no adapter is
        // attached.
        arguments?.let {
            itemsList = it.getParcelable(SETTINGS_LIST_KEY)
            title = it.getString(SETTINGS_TITLE_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_settings_items_list, container, false);
        // mBinding must be assigned before these calls, since setViews and setAdapter dereference
        // it with !!.
        setViews()
        setListeners()
        setAdapter()
        return mBinding?.root!!;
    }

    private fun setListeners() {
        // The cast needs the host activity to be a BaseNavigationActivity, or the click throws.
        mBinding?.fragmentSettingsItemsListNavbar?.setLeftIconOnClickListener {
            (activity as BaseNavigationActivity).popNewFragment()
        }
    }

    private fun setViews() {
        mBinding!!.fragmentSettingsItemsListNavbar.setLeftButtonDrawable(R.drawable.ic_back)
        mBinding!!.fragmentSettingsItemsListNavbar.setTitle(R.string.Settings_legalHeaderLabel)
        mBinding!!.fragmentSettingsItemsListNavbar.hideRightIcon()

        // setNavTitle runs only when a title came in through the arguments.
        title?.let { title ->
            mBinding!!.fragmentSettingsItemsListNavbar.setNavTitle(title)
        }
    }

    private fun setAdapter() {
        // The adapter stays null when the list or its settingsList is missing, so the RecyclerView
        // shows no rows.
        this.mAdapter =
            if (itemsList != null && itemsList?.settingsList != null)
                SettingsItemsAdapter(requireContext(), itemsList?.settingsList!!)
            else null
        mBinding!!.fragmentSettingsItemsListRv.layoutManager = LinearLayoutManager(context)
        mBinding!!.fragmentSettingsItemsListRv.adapter = mAdapter
    }
}
