/*
 * Turns the settings list screen into a legal section with two document entries. onCreate supplies
 * the list and the title. Each entry's click listener asks the navigator for a web-view fragment
 * keyed by a parameter name, such as terms_conditions_path. It then pushes that fragment onto the
 * navigation activity under WebViewFragment's tag.
 */
package com.evdedex.agoraimages.presentation.legal

import android.content.Context
import android.os.Bundle
import android.os.Parcel

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.settings.SettingsClickListener
import com.evdedex.agoraimages.entitites.settings.SettingsItemEntity
import com.evdedex.agoraimages.entitites.settings.SettingsListEntity
import com.evdedex.agoraimages.presentation.settings.SettingsItemsListFragment
import com.evdedex.agoraimages.presentation.webview.WebViewFragment

class LegalItemsListFragment : SettingsItemsListFragment() {

    lateinit var mContext: Context

    /**
     * Lifecycle of the fragment
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = requireContext()

        // The getter builds a new list each time, so every onCreate gets fresh items and
        // listeners.
        itemsList = legalItemsList
        title = getString(R.string.Settings_legalHeaderLabel)
    }

    /**
     * Two entries in this order: terms and conditions first, then privacy policy; both use the
     * document icon.
     */
    private val legalItemsList: SettingsListEntity
        get() {

            val items = arrayListOf<SettingsItemEntity>()

            items.addAll(mutableListOf(
                    getSettingsItem(R.drawable.ic_document, R.string.Settings_TAC, R.string.RequestDetail_legalAgreementsLabel, "terms_conditions_path"),
                    getSettingsItem(R.drawable.ic_document, R.string.Settings_privacyLabel, R.string.Settings_DataManagement, "privacy_policy_path")
            ))

            return SettingsListEntity(settingsList = items)
        }

    private fun getSettingsItem(icon: Int, title: Int, subtitle: Int, paramKey: String) : SettingsItemEntity {
        return SettingsItemEntity(icon = icon, title = title, subTitle = subtitle, listener = object : SettingsClickListener {

            // These satisfy the Parcelable part of SettingsClickListener: describeContents returns
            // 0 and writeToParcel writes nothing, so paramKey and title live only in this object.
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
            }

            override fun onClick() {
                // title is a string resource id that is resolved when the item is clicked. The !!
                // throws if navigator is null or returns null.
                val fragment = navigator?.navigateToParamWebViewFragment(paramKey, getString(title))!!
                // Uses WebViewFragment's tag rather than this class's, and is skipped when
                // navigationActivity is null.
                navigationActivity?.pushFragment(fragment, WebViewFragment.getTAG())
            }
        })
    }

    companion object {
        fun newInstance(): LegalItemsListFragment {
            return LegalItemsListFragment()
        }

        /**
         * The class's simple name, for use as a fragment tag.
         */
        val TAG = LegalItemsListFragment::class.java.simpleName
    }

    override fun getScene(): String {
        // The scene name the base fragment reports for this screen.
        return "LEGAL"
    }
}
