/*
 * Shows search results for one query across four tabbed pages: a general gallery, a video-only
 * gallery, an image-only gallery and a user list. onCreateView reads the query from the arguments,
 * then configureViewPager builds the adapter and child fragments once and wires them to the pager
 * and tab layout. A new query arrives through search, which stores it and pushes it only to the
 * page on screen, while selecting a page pushes the stored query to that page. updateScene reports
 * the current page as a tracking scene when the fragment resumes.
 */
package com.evdedex.agoraimages.presentation.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.TabViewUiModel
import com.evdedex.agoraimages.databinding.FragmentDiscoverResultsBinding
import com.evdedex.agoraimages.entitites.media.MediaType
import com.evdedex.agoraimages.presentation.gallery.GalleryFragment
import com.evdedex.agoraimages.presentation.profile.userlist.UserListFragment
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserListPaginationBehaviorFactory
import com.evdedex.agoraimages.presentation.search.SearchViewPagerAdapter
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.ViewFactory

class DiscoverResultsFragment : NewBaseFragment() {

    companion object {
        /**
         * These positions only hold because configureViewPager adds the child fragments in this
         * same order.
         */
        private const val TAB_TOP = 0
        private const val TAB_VIDEOS = 1
        private const val TAB_IMAGES = 2
        private const val TAB_USERS = 3

        val TAG: String = DiscoverResultsFragment::class.java.simpleName

        private const val ARG_QUERY = "argQuery"

        /**
         * The query goes into the arguments so that onCreateView can read it when the view is
         * created.
         */
        fun newInstance(query: String): DiscoverResultsFragment {
            val fragment =
                DiscoverResultsFragment()
            val bundle = Bundle()
            bundle.putString(ARG_QUERY, query)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var searchViewPagerAdapter: SearchViewPagerAdapter? = null
    private var topFragment: GalleryFragment? = null
    private var videosFragment: GalleryFragment? = null
    private var imagesFragment: GalleryFragment? = null
    private var usersFragment: UserListFragment? = null

    lateinit var binding: FragmentDiscoverResultsBinding

    /**
     * Stays empty when the arguments carry no query.
     */
    private var query = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
        Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_discover_results,
            container,
            false
        )
        // If the key is missing, query keeps its current value, which is empty on first creation.
        if(arguments != null && arguments?.containsKey(ARG_QUERY) == true){
            this.query =  arguments?.getString(ARG_QUERY) ?: ""
        }
        configureViewPager()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateScene()
    }

    fun search(query:String){
        this.query = query
        // Writing the query back lets a view created again start from the latest query; with null
        // arguments it is kept only in the field.
        arguments?.putString(ARG_QUERY, query)
        // Only the visible page is updated here; other pages receive the query from onPageSelected
        // when they are shown.
        updateContent()
    }

    private fun configureViewPager() {
        if (isAdded) {
            // The adapter and inner fragments are built once per fragment instance; a later view
            // creation reuses them, so those fragments keep their creation query until a search or
            // page selection pushes the current one.
            if (searchViewPagerAdapter == null) {
                searchViewPagerAdapter =
                    SearchViewPagerAdapter(childFragmentManager)
                instantiateInnerFragments()
                // Page positions follow this add order, and a null fragment would be skipped,
                // moving every later page down one position.
                searchViewPagerAdapter?.setFragmentsList(object : ArrayList<Fragment>() {
                    init {
                        topFragment?.let { add(it) }
                        videosFragment?.let { add(it) }
                        imagesFragment?.let { add(it) }
                        usersFragment?.let { add(it) }
                    }
                })
            }
            // The limit equals the page count, four here, so all pages are kept alive; 3 is used
            // only if the adapter is null.
            binding.fragmentDiscoverResultsViewPager.offscreenPageLimit = searchViewPagerAdapter?.count ?: 3
            binding.fragmentDiscoverResultsViewPager.adapter = searchViewPagerAdapter
            binding.fragmentDiscoverResultsTabLayout.setupWithViewPager(binding.fragmentDiscoverResultsViewPager)
            // The property getter builds a new listener object each time it is read.
            binding.fragmentDiscoverResultsViewPager.addOnPageChangeListener(onPageChangeListener)
            setupTabLayout()
        }
    }

    /**
     * Titles are listed in page order, and tab 0 is selected after the custom tab views are set.
     */
    private fun setupTabLayout() {
        val tabList = arrayOf(
            TabViewUiModel(getString(R.string.Discover_Top)),
            TabViewUiModel(getString(R.string.Discover_Videos)),
            TabViewUiModel(getString(R.string.Discover_Images)),
            TabViewUiModel(getString(R.string.Discover_Users))
        )
        binding.fragmentDiscoverResultsTabLayout.tabUiModels = tabList.toMutableList()
        binding.fragmentDiscoverResultsTabLayout.setTabView(context)
        val discoverHomeTab = binding.fragmentDiscoverResultsTabLayout.getTabView().getTabAt(0)
        discoverHomeTab?.select()
    }

    private fun instantiateInnerFragments() {
        // The top gallery gets no media type, while the video and image galleries pass one to
        // narrow their results.
        topFragment = ViewFactory.createDiscoverGallery(query, null)
        videosFragment =
            ViewFactory.createDiscoverGallery(query,null,MediaType.VIDEO)

        imagesFragment =
            ViewFactory.createDiscoverGallery(query,null,MediaType.IMAGE)
        usersFragment = ViewFactory.createUserDiscoverListFragment(query,UserListPaginationBehaviorFactory.getUserSearchListPaginationBehavior())
    }

    private fun updateContent() {
        // The page is fetched through the adapter at the current position; position 3 takes
        // setNewTerm, and any other position is treated as a gallery.
        val position = binding.fragmentDiscoverResultsViewPager.currentItem
        val fragment = searchViewPagerAdapter?.getItem(position)
        if(position == TAB_USERS){
            (fragment as? UserListFragment)?.setNewTerm(query)
            return
        }
        (fragment as? GalleryFragment)?.setNewKeyword(query)
    }

    private val onPageChangeListener: ViewPager.OnPageChangeListener
        get() = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels:
                Int
            ) {
            }

            // Uses the stored fields rather than the adapter; for example, selecting position 2
            // sends the stored query to imagesFragment.
            override fun onPageSelected(position: Int) {
                if (position == TAB_TOP) {
                    topFragment?.setNewKeyword(query)
                } else if (position == TAB_VIDEOS) {
                    videosFragment?.setNewKeyword(query)
                } else if (position == TAB_IMAGES) {
                    imagesFragment?.setNewKeyword(query)
                } else if(position == TAB_USERS){
                    usersFragment?.setNewTerm(query)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    /**
     * Maps the current position to a scene name, so position 1 sets DISCOVER_SEARCH_VIDEOS; a
     * position outside 0 to 3 sets nothing.
     */
    fun updateScene(){
        when(binding.fragmentDiscoverResultsViewPager.currentItem){
            TAB_TOP -> SessionLifecycleManager.setCurrentScene("DISCOVER_SEARCH_TOP")
            TAB_VIDEOS ->SessionLifecycleManager.setCurrentScene("DISCOVER_SEARCH_VIDEOS")
            TAB_IMAGES ->SessionLifecycleManager.setCurrentScene("DISCOVER_SEARCH_IMAGES")
            TAB_USERS ->SessionLifecycleManager.setCurrentScene("DISCOVER_SEARCH_USERS")
        }
    }
}
