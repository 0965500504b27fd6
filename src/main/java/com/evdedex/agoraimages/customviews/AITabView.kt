/*
 * Builds a tab strip around a bound TabLayout. Each tab gets a custom view with a title and an
 * optional icon. The title is dark grey while its tab is selected and mid grey otherwise. Tabs
 * come into existence by linking to a ViewPager or ViewPager2 first. setTabView then fills in only
 * the tabs that already exist, taking models from tabUiModels by index, and registers the
 * recoloring listener.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiTabViewBinding
import com.evdedex.agoraimages.utils.extensions.gone
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AITabView : BaseCustomView {

    private lateinit var mBinding: CustomAiTabViewBinding
    /**
     * Models are matched to tabs by index. setupWithViewPager2 replaces this list, so it must be
     * filled before setTabView runs.
     */
    var tabUiModels: MutableList<TabViewUiModel> = mutableListOf()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) :
            super(context, attrs, defStyle, defStyleRes) {
        initialize(context, attrs, defStyle, defStyleRes)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int?, defStyleRes: Int?) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_ai_tab_view, this, true)
    }

    fun setTabView(context: Context?) {

            // With a null context nothing is done, not even the listener registration.
            if (context != null) {
                for (x in 0 until tabUiModels.size) {

                        // Inflated without a parent because the TabLayout takes the view over once
                        // it is set as the tab's custom view.
                        val tabLayout = LayoutInflater.from(context).inflate(R.layout.custom_ai_tab_view_layout, null) as LinearLayout
                    val itemTextview = tabLayout.findViewById<TextView>(R.id.custom_ai_tabview_textview)
                    val itemIcon = tabLayout.findViewById<ImageView>(R.id.custom_ai_tabview_icon)
                    itemTextview.text = tabUiModels.get(x).title

                    val tabIcon = tabUiModels.get(x).icon
                    // A null icon keeps the layout's default image. A lookup failure hides the
                    // icon so only the title shows.
                    try {

                        if (tabIcon != null) {
                            itemIcon.setImageResource(tabIcon)
                        }
                    }catch (e: Resources.NotFoundException){
                        itemIcon.gone()
                    }

                    // getTabAt gives null past the last tab, so surplus models are dropped. For
                    // example, three models and two tabs fill only tabs 0 and 1.
                    mBinding.customAiTabBiewTabLayout.getTabAt(x)?.customView = tabLayout


                }
                // The listener reacts only to later selection changes, so the tab already selected
                // is not recolored here.
                setOnTabSelectedListener(context)
            }

    }

    fun setupWithViewPager(fragmentViewpager: ViewPager) {
        mBinding.customAiTabBiewTabLayout.setupWithViewPager(fragmentViewpager)
    }

    fun setupWithViewPager2(fragmentViewpager: ViewPager2, titles: List<TabViewUiModel>, context: Context) {
        // Only the models are stored, and the mediator leaves each tab unconfigured, so titles
        // appear only after setTabView.
        tabUiModels = titles as MutableList<TabViewUiModel>
        TabLayoutMediator(mBinding.customAiTabBiewTabLayout, fragmentViewpager,
                { tab, position ->

                }).attach()
    }

    fun setOnTabSelectedListener(context: Context) {
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                setTabViewSelected(p0, true, context)
            }
            override fun onTabReselected(p0: TabLayout.Tab?) {
                setTabViewSelected(p0, true, context)
            }
            override fun onTabUnselected(p0: TabLayout.Tab?) {
                setTabViewSelected(p0, false, context)
            }
        }
        mBinding.customAiTabBiewTabLayout.addOnTabSelectedListener(listener)
    }


    fun setOnTabSelectedListener(listener: TabLayout.OnTabSelectedListener) {
        mBinding.customAiTabBiewTabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Recolors without selecting, and other tabs keep their colors, so two titles can be dark at
     * once.
     */
    fun setPosition(position: Int) {
        val tab = mBinding.customAiTabBiewTabLayout.getTabAt(position)
        setTabViewSelected(tab, true, context)

    }


    /**
     * Acts only on tabs given a custom view by setTabView. A null tab or missing view makes the
     * safe calls do nothing.
     */
    private fun setTabViewSelected(tab: TabLayout.Tab?, isSelected: Boolean, context: Context) {
        val tabTextColor = if (isSelected) {
            R.color.agora_dark_grey
        } else {
            R.color.agora_mid_grey
        }
        tab?.customView?.findViewById<TextView>(R.id.custom_ai_tabview_textview)?.setTextColor(ContextCompat.getColor(context, tabTextColor))


    }

    /**
     * Unlike setPosition, this really selects the tab, which fires any registered listeners.
     */
    fun getTabToSelect(position: Int): TabLayout.Tab? {
        val tab = mBinding.customAiTabBiewTabLayout.getTabAt(position)
        mBinding.customAiTabBiewTabLayout.selectTab(tab)
        return tab
    }


    fun getTabView(): TabLayout {
        return mBinding.customAiTabBiewTabLayout
    }

}
