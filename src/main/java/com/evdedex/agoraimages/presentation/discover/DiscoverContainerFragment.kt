/*
 * Hosts a two-page ViewPager with a tab strip: page 0 is a media list of all participants,
 * filtered by the saved contests, and page 1 is a finalists wall. onCreateView inflates the
 * binding, then builds or reattaches the pager adapter and its two child fragments, wires the page
 * and tab listeners, and subscribes to a push-to-top bus event. The container's pause and resume
 * calls, the scene name sent to SessionLifecycleManager and scroll-to-top requests all go to
 * whichever page is current. Each page switch sets VideoPlayerManager.currentVideoIndex to -1
 * before the newly shown child is resumed.
 */
package com.evdedex.agoraimages.presentation.discover

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.TabViewUiModel
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentDiscoverContainerBinding
import com.evdedex.agoraimages.entitites.wall.WallType
import com.evdedex.agoraimages.presentation.medialist.MediaListFragment
import com.evdedex.agoraimages.presentation.search.SearchViewPagerAdapter
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.presentation.wall.WallFragment
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.ViewFactory
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.listeners.OnTabChildrenLifecycleEventListener
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxkotlin.addTo

class DiscoverContainerFragment : NewBaseFragment() {

    /**
     * These child fragments live in fields rather than in the view, so when the view is recreated
     * they are reused; new ones are built only while both are null.
     */
    private var allParticipantsFragment: MediaListFragment? = null
    private var topCreatorsFragment: WallFragment? = null

    private var searchViewPagerAdapter: SearchViewPagerAdapter? = null

    /**
     * Assigned first in onCreateView; viewPager() and tabLayout() read through it, so every
     * listener and subscriber below must run after inflation.
     */
    lateinit var binding: FragmentDiscoverContainerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover_container, container, false)

        setUpViewPager()

        addSubscribers()

        return binding.root
    }

    /**
     * The saved contest ids are joined with commas, so [3, 7] becomes "3,7", and a null list gives
     * null contestIds. Both children get onTabChildrenLifecycleEventListener so their resume and
     * pause events come back to this container.
     */
    private fun instantiateInnerFragments() {
        val contestsFiltered = UserPrefs.getInstance(requireContext()).getContestsFiltered()
        val contestsJoined = contestsFiltered?.joinToString(separator = ",")

        // create inner fragments
        allParticipantsFragment = ViewFactory.createDiscoverAllParticipantsFragment(
            arrayListOf(),
            null,
            SearchMediaRequestModel(
                null,
                contestIds = contestsJoined
            ),
            "",
            headerView = LayoutInflater.from(context).inflate(R.layout.header_discover_all_participant, null)
        ).apply {
            setTabChildrenLifecycleListener(onTabChildrenLifecycleEventListener)
        }
        topCreatorsFragment = ViewFactory.createWall(
            WallType.FINALISTS.type, LayoutInflater.from(context).inflate(R.layout.header_top_creators, null)
        ).apply {
            setTabChildrenLifecycleListener(onTabChildrenLifecycleEventListener)
        }
    }

    /**
     * Does nothing unless the fragment is attached, because requireContext and
     * childFragmentManager need a host. The first call creates the adapter; later calls hand the
     * kept adapter to the freshly inflated ViewPager. Both branches add the listeners and tab
     * setup again because the binding's views are new each time.
     */
    private fun setUpViewPager() {
        if (isAdded) {
            if (searchViewPagerAdapter == null) {
                searchViewPagerAdapter = SearchViewPagerAdapter(childFragmentManager)
                if(allParticipantsFragment == null && topCreatorsFragment == null){
                    instantiateInnerFragments()
                }
                searchViewPagerAdapter?.setFragmentsList(listOf(allParticipantsFragment as Fragment, topCreatorsFragment as Fragment))

                // Keeps every page alive offscreen (2 here), so switching tabs never destroys a
                // child and its scroll position survives; 2 is the fallback when the adapter is
                // null.
                viewPager().offscreenPageLimit = searchViewPagerAdapter?.count ?: 2
                viewPager().adapter = searchViewPagerAdapter
                tabLayout().setupWithViewPager(viewPager())

                viewPager().addOnPageChangeListener(getOnPageChangeListener())

                setUpTabLayout()

                updateScene()
            } else {
                viewPager().adapter = searchViewPagerAdapter
                tabLayout().setupWithViewPager(viewPager())

                viewPager().addOnPageChangeListener(getOnPageChangeListener())

                setUpTabLayout()

                updateScene()
            }
        }
    }

    private fun viewPager() = binding.fragmentDiscoverViewpager

    private fun tabLayout() = binding.fragmentDiscoverTabLayout

    /**
     * The order of the titles must match the adapter's fragment order, so index 0 is all
     * participants and index 1 is the finalists wall, as the TAB constants expect.
     */
    private fun setUpTabLayout() {
        val titlesList = listOf(
            TabViewUiModel(getString(R.string.Discover_AllParticipants)),
            TabViewUiModel(getString(R.string.Gallery_Tab_Collection))
        )

        tabLayout().tabUiModels = titlesList.toMutableList()
        tabLayout().setTabView(context)

        // Select the first item by default
        val tab: TabLayout.Tab? = tabLayout().getTabView().getTabAt(0)
        tab?.select()

        // Only reselection acts, scrolling the tapped page to the top. Ordinary page changes are
        // handled by the ViewPager listener instead.
        tabLayout().getTabView().addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    TAB_ALL_PARTICIPANTS -> {
                        allParticipantsFragment?.scrollToTop()
                    }
                    TAB_TOP_CREATORS -> {
                        topCreatorsFragment?.scrollToTop()
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

    }

    /**
     * A new listener object is returned on each call, one for each ViewPager that setUpViewPager
     * wires.
     */
    private fun getOnPageChangeListener(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            /**
             * Reports the new scene, then resets the shared video index to -1 before resuming
             * whichever child is now current.
             */
            override fun onPageSelected(position: Int) {
                updateScene()
                when (viewPager().currentItem) {
                    TAB_ALL_PARTICIPANTS -> {
                        VideoPlayerManager.currentVideoIndex = -1
                        allParticipantsFragment?.onFragmentResumed()
                    }
                    TAB_TOP_CREATORS -> {
                        VideoPlayerManager.currentVideoIndex = -1
                        topCreatorsFragment?.onFragmentResumed()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        }
    }

    /**
     * The subscription goes into the base class's disposables. It scrolls the page whose tab is
     * selected in the tab strip, not the pager's current item.
     */
    private fun addSubscribers() {
        RxBus.listen(Any::class.java, EventIDs.PUSH_TO_TOP.id)
            .subscribe {
                when (tabLayout().getTabView().selectedTabPosition) {
                    TAB_ALL_PARTICIPANTS -> {
                        allParticipantsFragment?.scrollToTop()
                    }
                    TAB_TOP_CREATORS -> {
                        topCreatorsFragment?.scrollToTop()
                    }
                }
            }.addTo(disposables)
    }

    /**
     * Children report their lifecycle by tag. A resume is forwarded only when the tag belongs to
     * the child on the current page. For example, if page 1 is showing and the all-participants
     * child resumes, only updateScene runs. A pause always goes to the current page's child,
     * whatever the tag.
     */
    private val onTabChildrenLifecycleEventListener: OnTabChildrenLifecycleEventListener = object : OnTabChildrenLifecycleEventListener {
        override fun onChildResumed(tag: String) {
            updateScene()
            when (viewPager().currentItem) {
                TAB_ALL_PARTICIPANTS -> {
                    if (tag == allParticipantsFragment?.fragmentTag) {
                        VideoPlayerManager.currentVideoIndex = -1
                        allParticipantsFragment?.onFragmentResumed()
                    }
                }
                TAB_TOP_CREATORS -> {
                    if (tag == topCreatorsFragment?.fragmentTag) {
                        VideoPlayerManager.currentVideoIndex = -1
                        topCreatorsFragment?.onFragmentResumed()
                    }
                }
            }
        }

        override fun onChildPaused(tag: String) {
            when (viewPager().currentItem) {
                TAB_ALL_PARTICIPANTS -> {
                    allParticipantsFragment?.onFragmentPaused()
                }
                TAB_TOP_CREATORS -> {
                    topCreatorsFragment?.onFragmentPaused()
                }
            }
        }
    }

    /**
     * Positions other than 0 and 1 leave the current scene unchanged.
     */
    fun updateScene() {
        when (viewPager().currentItem) {
            TAB_ALL_PARTICIPANTS -> {
                SessionLifecycleManager.setCurrentScene("DISCOVER_ALL_PARTICIPANTS")
            }
            TAB_TOP_CREATORS -> {
                SessionLifecycleManager.setCurrentScene("DISCOVER_TOP_CREATORS")
            }
        }
    }

    /**
     * Only the child on the current page is paused; the offscreen child gets no call here.
     */
    override fun onFragmentPaused() {
        super.onFragmentPaused()
        Log.d("_VIDEO_", "DiscoverContainerFragment.onFragmentPaused")
        when (viewPager().currentItem) {
            TAB_ALL_PARTICIPANTS -> {
                allParticipantsFragment?.onFragmentPaused()
            }
            TAB_TOP_CREATORS -> {
                topCreatorsFragment?.onFragmentPaused()
            }
        }
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        Log.d("_VIDEO_", "DiscoverContainerFragment.onFragmentResumed")
        when (viewPager().currentItem) {
            TAB_ALL_PARTICIPANTS -> {
                allParticipantsFragment?.onFragmentResumed()
            }
            TAB_TOP_CREATORS -> {
                topCreatorsFragment?.onFragmentResumed()
            }
        }
    }

    companion object {
        val TAG: String = DiscoverContainerFragment::class.java.simpleName

        fun newInstance() = DiscoverContainerFragment()

        /**
         * These are page indices and must match the list order given to setFragmentsList.
         */
        const val TAB_ALL_PARTICIPANTS = 0
        const val TAB_TOP_CREATORS = 1
    }

}
