/*
 * Hosts the wall screen: a toolbar with a credits counter, and a ViewPager with two child feeds
 * (powered and following) tied to a custom tab layout. onCreateView inflates the binding, then
 * builds the child fragments, adapter, tabs and counter, and only after that wires click listeners
 * and RxBus subscriptions. Resume and pause callbacks update the SessionLifecycleManager scene and
 * forward only to the child on the current page. The credit count is a Compose state shared by the
 * counter composable, the UPDATE_WALLET subscription and onSuccessGetWallet. getWallet callbacks
 * run whenever onResume pushes into walletStream for a logged-in user.
 */
package com.evdedex.agoraimages.presentation.wall

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableLongStateOf
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.TabViewUiModel
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentWallContainerBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.wall.WallType
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.power.feed.MediaListFragmentWithRefresh
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.ui.components.ToolbarCreditsCounter
import com.evdedex.agoraimages.utils.IdentificationUtils
import com.evdedex.agoraimages.utils.URLs
import com.evdedex.agoraimages.utils.ViewFactory
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class WallContainerFragment : NewBaseFragment(), IWallContainerFragment {

    /**
     * Assigned only in onCreateView, so onFragmentResumed, onFragmentPaused and the RxBus handlers
     * must not run before it, or the access throws.
     */
    private lateinit var mBinding: FragmentWallContainerBinding
    private lateinit var mViewPagerAdapter: WallViewPagerAdapter

    private var mContext: Context? = null
    /**
     * Set in both onCreate and onCreateView with an unchecked cast, so hosting this fragment in
     * any other activity type throws ClassCastException.
     */
    var mActivity: BaseNavigationActivity? = null

    /**
     * Both children are created by instantiateInnerFragments, and setViewPagerAdapter dereferences
     * them with !!, so they must be non-null by then.
     */
    private var followingFragment: WallFragment? = null
    private var poweredFeedFragment: MediaListFragmentWithRefresh? = null

    // Create a mutable state for the counter
    private val currentCredits = mutableLongStateOf(0L)

    /**
     * A PublishSubject delivers only to current subscribers, so an emission made before any
     * getWallet call reaches no one.
     */
    private val walletStream = PublishSubject.create<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps these fields across configuration changes, while views are
        // rebuilt in onCreateView.
        retainInstance = true
        mContext = requireContext()

        mActivity = activity as BaseNavigationActivity
        // Matches the powered tab that setupTabLayout selects by default.
        SessionLifecycleManager.setCurrentScene("FEED_POWERED")
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as BaseNavigationActivity
        activity.showNavBar()
        // Triggers every callback registered through getWallet once per resume.
        if (Session.getInstance().isUserLoggedIn) walletStream.onNext(Any())
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()

        // Any page index other than the two tabs falls back to the generic scene.
        SessionLifecycleManager.setCurrentScene(
            when(mBinding.fragmentGalleriesViewpager.currentItem){
                TAB_POWERED -> "FEED_POWERED"
                TAB_FOLLOWING -> "FEED_FOLLOWING"
                else -> "WALL"
            })

        // Only the visible child is told it resumed, so the off-screen page stays in its paused
        // state.
        when (mBinding.fragmentGalleriesViewpager.currentItem) {
            TAB_POWERED -> poweredFeedFragment?.onFragmentResumed()
            TAB_FOLLOWING -> followingFragment?.onFragmentResumed()
        }
    }

    override fun onFragmentPaused() {
        super.onFragmentPaused()
        Log.d("_VIDEO_", "WallContainerFragment.onFragmentPaused")
        when (mBinding.fragmentGalleriesViewpager.currentItem) {
            TAB_POWERED -> poweredFeedFragment?.onFragmentPaused()
            TAB_FOLLOWING -> followingFragment?.onFragmentPaused()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContext = requireContext()
        mActivity = activity as BaseNavigationActivity
        // setViews runs before setSubscribers so the tab view that PUSH_TO_TOP reads already
        // exists when an event arrives.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wall_container, container, false)
        setViews()
        setListeners()
        setSubscribers()
        hideLoadingDialog()
        return mBinding.root
    }

    private fun setSubscribers() {
        RxBus.listen(Any::class.java, EventIDs.UPDATE_WALLET.id)
            .subscribe {
                // Each UPDATE_WALLET event takes 30 off the displayed balance, for example 100
                // becomes 70, until onSuccessGetWallet replaces it with the wallet value.
                currentCredits.value -= 30
            }.addTo(disposables)

        RxBus.listen(Any::class.java, EventIDs.PUSH_TO_TOP.id)
            .subscribe {
                // Uses the tab layout's selected position rather than the ViewPager item;
                // setupWithViewPager keeps the two in step.
                val selectedIndex = mBinding.fragmentGalleriesTabLayout.getTabView().selectedTabPosition
                when (selectedIndex) {
                    TAB_POWERED -> poweredFeedFragment?.scrollToTop()
                    TAB_FOLLOWING -> followingFragment?.scrollToTop()
                }
            }.addTo(disposables)
    }

    private fun setListeners() {
        mBinding.fragmentWallInfoIv.setOnClickListener {
            val language = IdentificationUtils.getLanguage()

            // Any language string containing "en" selects the English page, and every other
            // language gets the Spanish one.
            val infoUrl = if (language.contains("en")) URLs.WALL_INFO_EN.url else URLs.WALL_INFO_ES.url

            // The navigator may return null, and in that case nothing is pushed.
            mActivity?.navigator?.navigateToWebViewFragment(
                infoUrl,
                getString(R.string.app_name),
                false
            )?.let { mActivity?.pushFragment(it, it.fragmentTag) }
        }

        mBinding.fragmentGalleriesViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Positions other than the two tabs leave the current scene unchanged.
            override fun onPageSelected(position: Int) {
                when(position){
                    TAB_POWERED -> SessionLifecycleManager.setCurrentScene("FEED_POWERED")
                    TAB_FOLLOWING -> SessionLifecycleManager.setCurrentScene("FEED_FOLLOWING")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        mBinding.fragmentWallTopImageview.setOnClickListener {
            // Opens the profile for the fixed AGORA_PROFILE_ID whenever the top image is tapped.
            mActivity?.navigator?.navigateToProfileFragment(AGORA_PROFILE_ID)?.let {
                mActivity?.pushFragment(it, it.fragmentTag)
            }
        }
    }

    private fun setViews() {
        // When not added, no children, adapter or counter are set up, leaving mViewPagerAdapter
        // uninitialized.
        if(isAdded) {
            (mActivity as AppCompatActivity).setSupportActionBar(mBinding.fragmentWallToolbar)

            instantiateInnerFragments()
            setViewPagerAdapter()
            setCreditsCounter()
        }
    }

    private fun instantiateInnerFragments() {
        if(mActivity != null) {
            // Header views are inflated without a parent, so they take no layout params from a
            // container.
            followingFragment = ViewFactory.createWall(
                WallType.FOLLOWING.type,
                LayoutInflater.from(context).inflate(R.layout.header_followings_new_creations, null)
            )

            poweredFeedFragment = ViewFactory.createPoweredMediasFeedFragment(headerView =
            LayoutInflater.from(context).inflate(R.layout.header_powered_world_watching, null))
        }
    }

    private fun setViewPagerAdapter() {
        if (isAdded) {
            //Remove old instances
            for (f in childFragmentManager.fragments) {
                // Removes every leftover child, such as pages kept by the retained instance,
                // synchronously before the new adapter adds its own. Allowing state loss avoids an
                // exception after state has been saved.
                childFragmentManager.beginTransaction().remove(f).commitNowAllowingStateLoss()
            }

            mViewPagerAdapter = WallViewPagerAdapter(childFragmentManager)
            // List order must match TAB_POWERED = 0 and TAB_FOLLOWING = 1.
            mViewPagerAdapter.setFragmentsList(mutableListOf(poweredFeedFragment!!, followingFragment!!))

            // With the limit equal to the page count (2), neither feed is destroyed when the user
            // switches tabs.
            mBinding.fragmentGalleriesViewpager.offscreenPageLimit = mViewPagerAdapter.count
            mBinding.fragmentGalleriesViewpager.adapter = mViewPagerAdapter

            val mTabLayout = mBinding.fragmentGalleriesTabLayout
            // This creates tabs from the adapter first, and setupTabLayout then applies the custom
            // tab models to them.
            mTabLayout.setupWithViewPager(mBinding.fragmentGalleriesViewpager)

            setupTabLayout()


        }
    }

    private fun setupTabLayout() {

        // Entries follow the adapter order, so the powered feed gets the icon.
        mBinding.fragmentGalleriesTabLayout.tabUiModels = mutableListOf(
            TabViewUiModel(mContext!!.getString(R.string.Power_TabPowered),  R.drawable.ic_power),
            TabViewUiModel(mContext!!.getString(R.string.Generic_Following))
        )

        mBinding.fragmentGalleriesTabLayout.setTabView(mContext)

        val powered = mBinding.fragmentGalleriesTabLayout.getTabView().getTabAt(TAB_POWERED)

        powered?.select()

        mBinding.fragmentGalleriesTabLayout.getTabView().addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Tapping the already selected tab scrolls that feed back to the top.
                when (tab?.position) {
                    TAB_POWERED -> poweredFeedFragment?.scrollToTop()
                    TAB_FOLLOWING -> followingFragment?.scrollToTop()
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })

    }

    private fun setCreditsCounter() {
        val isUserLoggedIn = Session.getInstance().isUserLoggedIn

        if (isUserLoggedIn) {
            // Seeds the counter from stored credits until wallet data arrives.
            currentCredits.value = UserPrefs.getInstance(mContext).getCredits().toLong()

            mBinding.fragmentWallContainerCreditBalance.setContent {
                // Reading the state inside the composable makes the counter recompose whenever
                // currentCredits changes.
                ToolbarCreditsCounter(currentCredits.value) {
                    mActivity?.navigator?.navigateToGetCredits(requireContext())?.let {
                        mActivity?.pushFragment(it, it.fragmentTag)
                    }
                }
            }
        } else {
            // Logged-out users see no counter, and onResume never emits wallet requests for them.
            mBinding.fragmentWallContainerCreditBalance.visibility = View.GONE
        }
    }

    override fun hideLoadingDialog() {
        mBinding.fragmentGalleriesLoadingPb.visibility = View.GONE
    }

    override fun showLoadingDialog() {
        mBinding.fragmentGalleriesLoadingPb.visibility = View.VISIBLE
    }

    override fun getWallet(func: () -> Unit) {
        // Each call adds another subscription, so calling this twice runs the callback twice per
        // emission.
        walletStream.subscribe {
            func()
        }.addTo(disposables)
    }

    override fun onSuccessGetWallet(data: WalletEntity) {
        // Overwrites any local decrements with the wallet's coin count and copies the same value
        // to the Braze profile when a context is available.
        currentCredits.value = data.coins.toLong()

        mContext?.let {
            BrazeManager.updateUserProfileAttribute(it, "creditsAvailable", data.coins)
        }
    }

    companion object {

        fun newInstance(): WallContainerFragment {
            return WallContainerFragment()
        }

        /**
         * Page and tab indices shared by the adapter order, the scene mapping and the forwarding
         * of lifecycle calls.
         */
        const val TAB_POWERED = 0
        const val TAB_FOLLOWING = 1

        const val AGORA_PROFILE_ID = "00000000-0000-0000-0000-000000000000"
    }
}
