/*
 * Hosts three contest lists in a tabbed ViewPager under a toolbar with a credits counter and a
 * help button, and keeps the shared VideoPlayerManager tag pointed at the visible list.
 * onCreateView calls setViews, which creates the three ContestListFragment instances through the
 * activity's navigator, gives them to the pager adapter, builds the tabs and then selects the
 * stored tab. Page changes update contestsTabPosition, the video tag and the session scene. Wallet
 * refresh runs through walletStream: getWallet registers a callback, onResume emits for logged-in
 * users, and onSuccessGetWallet writes the result into currentCredits, which the Compose counter
 * reads.
 */
package com.evdedex.agoraimages.presentation.contests.container

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableLongStateOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.TabViewUiModel
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentContestsContainerBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.contest.ContestStatus
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.BaseNavigationInterface
import com.evdedex.agoraimages.presentation.contests.adapter.ContestsViewPagerAdapter
import com.evdedex.agoraimages.presentation.contests.list.ContestListFragment
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.ui.components.ToolbarCreditsCounter
import com.evdedex.agoraimages.utils.IdentificationUtils
import com.evdedex.agoraimages.utils.URLs
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class ContestContainerFragment : NewBaseFragment(), IContestContainerFragment, BaseNavigationInterface {
    /**
     * Assigned in both onCreate and onCreateView; the cast throws if the host activity is not a
     * BaseNavigationActivity.
     */
    var mActivity: BaseNavigationActivity? = null
    private var participateContestsFragment: ContestListFragment? = null
    private var voteContestsFragment: ContestListFragment? = null
    private var heroesContestsFragment: ContestListFragment? = null
    /**
     * Tab index: 0 participate, 1 vote, 2 hero. Written by onPageSelected and setTabPosition, and
     * read by setViews when the pager is built.
     */
    private var contestsTabPosition: Int = 0

    private lateinit var mViewPagerAdapter: ContestsViewPagerAdapter
    private var mContext: Context? = null
    private lateinit var mBinding: FragmentContestsContainerBinding
    /**
     * Compose state, so assigning longValue in onSuccessGetWallet recomposes ToolbarCreditsCounter
     * without calling setContent again.
     */
    private val currentCredits = mutableLongStateOf(0L)
    /**
     * Carries only a signal. PublishSubject does not replay, so a callback registered through
     * getWallet after an emission misses that emission.
     */
    private val walletStream: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Suppress("SameReturnValue")
        fun newInstance() = ContestContainerFragment()
    }

    override fun onResume() {
        super.onResume()
        // Guests emit nothing, so no wallet callback runs for them; resuming video is requested
        // either way.
        if (Session.getInstance().isUserLoggedIn) {
            walletStream.onNext(Any())
        }
        resumeVideoPlay()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Clears the shared tag and visibility percentage, then broadcasts pause on the "all" channel.
     */
    private fun resetVideoPlayerManagerData() {
        VideoPlayerManager.currentTag = ""
        VideoPlayerManager.currentVideoVisiblePercentage = 0
        RxBus.publish("all", EventIDs.PAUSE_VIDEO.id)
    }

    private fun resumeVideoPlay() {
        // Uses the "current" channel, unlike the "all" channel used for pausing.
        RxBus.publish("current", EventIDs.PLAY_VIDEO.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance and its fields across configuration changes. onCreateView still runs
        // again, and instantiateInnerFragments then replaces the inner fragment references with
        // new instances.
        retainInstance = true
        mContext = requireContext()
        this.mActivity = activity as BaseNavigationActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mContext = requireContext()
        // Reassigned here because a retained instance skips onCreate after recreation, and this
        // picks up the new host activity.
        this.mActivity = activity as BaseNavigationActivity
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contests_container,container,false)

        setViews()
        setupListeners()

        return mBinding.root
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        val currentTabPosition = mBinding.fragmentRequestsViewpager.currentItem
        var contestFragment: ContestListFragment? = null
        // The index-to-fragment mapping follows the adapter list order; an index outside 0..2
        // leaves contestFragment null and does nothing.
        when (currentTabPosition) {
            0 -> contestFragment = participateContestsFragment
            1 -> contestFragment = voteContestsFragment
            2 -> contestFragment = heroesContestsFragment
        }

        if (contestFragment != null) {
            VideoPlayerManager.currentTag = contestFragment.videoPlayerManagerTag
            contestFragment.onFragmentResumed()
        }
    }

    override fun getScene(): String {
        // Pager index 1 gives "CONTEST_LIST_VOTE", 2 gives "CONTEST_LIST_HERO", and any other
        // index keeps the participate scene.
        val currentTabPosition = mBinding.fragmentRequestsViewpager.currentItem
        var scene = "CONTEST_LIST_PARTICIPATE"
        when (currentTabPosition) {
            0 -> { /* scene already set */ }
            1 -> scene = "CONTEST_LIST_VOTE"
            2 -> scene = "CONTEST_LIST_HERO"
        }
        return scene
    }

    private fun setViews() {
        // When the fragment is not attached, nothing is set up and the progress bar keeps its
        // inflated visibility.
        if (isAdded) {
            (mActivity as AppCompatActivity).setSupportActionBar(mBinding.fragmentUploadToolbar)
            setCreditsCounter()
            instantiateInnerFragments()
            setupViewPagerAdapter()
            hideLoadingDialog()
            // Select tab after the view pager has been set up
            val tabToSelect = mBinding.fragmentRequestsTabLayout.getTabToSelect(contestsTabPosition)
            tabToSelect?.select()
        }
    }

    private fun setCreditsCounter() {
        if (Session.getInstance().isUserLoggedIn) {
            // Starts from the stored credit count, so the counter shows a value before the wallet
            // response arrives. The click lambda pushes the credits screen only if the navigator
            // returns a fragment.
            currentCredits.longValue = UserPrefs.getInstance(mContext).getCredits().toLong()
            mBinding.fragmentRequestsCreditBalance.setContent {
                ToolbarCreditsCounter(
                    currentCredits.longValue,
                    {
                        val fragment = mActivity?.navigator?.navigateToGetCredits(requireContext())
                        if(fragment != null)
                            mActivity?.pushFragment(fragment,fragment.fragmentTag)
                    },
                )
            }
        } else {
            // For guests the counter is hidden and no composable content is ever set.
            mBinding.fragmentRequestsCreditBalance.visibility = View.GONE
        }
    }

    private fun instantiateInnerFragments() {
        if (mActivity != null) {
            val currentTime = System.currentTimeMillis()
            // Statuses are joined with commas. All three lists share one currentTime, and the
            // second argument appends its digits with no separator, e.g. list "a,b" at 5000 gives
            // "a,b5000".
            val placeContestStatusesList = ContestStatus.PARTICIPATING.status + "," + ContestStatus.REVIEW.status + "," + ContestStatus.NOT_STARTED.status
            participateContestsFragment =
                mActivity!!.navigator.navigateToContestList(placeContestStatusesList, placeContestStatusesList + currentTime)
            val voteContestStatusesList = ContestStatus.VOTING.status + "," + ContestStatus.FINALISTS.status + "," + ContestStatus.WAITING_FOR_HERO.status
            voteContestsFragment =
                mActivity!!.navigator.navigateToContestList(voteContestStatusesList, voteContestStatusesList + currentTime)
            val heroContestStatusesList = ContestStatus.HERO.status
            heroesContestsFragment =
                mActivity!!.navigator.navigateToContestList(heroContestStatusesList, heroContestStatusesList + currentTime)
        }
    }

    private fun setupViewPagerAdapter() {
        // Local copies let the null checks smart-cast the mutable properties.
        val participateContestsFragment = participateContestsFragment
        val voteContestsFragment = voteContestsFragment
        val heroesContestsFragment = heroesContestsFragment
        if (isAdded && participateContestsFragment != null && voteContestsFragment != null && heroesContestsFragment != null) {

            // Clean up all Fragments
            for (f in childFragmentManager.fragments) {
                // Removes every child fragment, including those from an earlier view build. The
                // commit runs synchronously and is allowed even after state is saved, so the
                // removal finishes before the new adapter attaches.
                childFragmentManager.beginTransaction().remove(f).commitNowAllowingStateLoss()
            }
            mViewPagerAdapter = ContestsViewPagerAdapter(childFragmentManager)
            // This order defines the tab indices used by onFragmentResumed, getScene and
            // updateVideoPlayerManagerCurrentTag.
            val viewpagerFragmentsList = mutableListOf<Fragment>(
                participateContestsFragment,
                voteContestsFragment,
                heroesContestsFragment
            )
            mViewPagerAdapter.setFragmentsList(viewpagerFragmentsList)
            setUpViewPagerTabs()
        }
    }

    private fun setUpViewPagerTabs() {
        // The limit equals the page count, three here, so all lists stay alive while switching
        // tabs.
        mBinding.fragmentRequestsViewpager.offscreenPageLimit = mViewPagerAdapter.count
        mBinding.fragmentRequestsViewpager.adapter = mViewPagerAdapter

        // Must run before setupTabLayout, which then installs custom tab views over the tabs that
        // setupWithViewPager created.
        mBinding.fragmentRequestsTabLayout.setupWithViewPager(mBinding.fragmentRequestsViewpager)
        setupTabLayout()
    }

    private fun setupListeners() {
        mActivity?.setNavigationListener(this)

        mBinding.fragmentProfileToolbarQuestionButton.setOnClickListener {
            // Any language string containing "en" gets the English page; every other language gets
            // the Spanish one.
            val url = if (IdentificationUtils.getLanguage().contains("en"))
                URLs.AWARDS_INFO_EN.url else URLs.AWARDS_INFO_ES.url
            val fragment = mActivity?.navigator?.navigateToWebViewFragment(url, getString(R.string.app_name), false)
            if(fragment != null)
                mActivity?.pushFragment(fragment,fragment.fragmentTag)
        }

        mBinding.fragmentRequestsViewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The position is stored first, so a later rebuild in setViews restores this tab.
                contestsTabPosition = position
                updateVideoPlayerManagerCurrentTag(contestsTabPosition)
                SessionLifecycleManager.setCurrentScene(when (position) {
                    1 -> "CONTEST_LIST_VOTE"
                    2 -> "CONTEST_LIST_HERO"
                    else -> "CONTEST_LIST_PARTICIPATE"
                })
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun getWallet(func: () -> Unit) {
        // Each call adds another subscription. Each one is added to disposables, and every
        // subscriber runs its callback on each emission.
        walletStream.subscribe {
            func()
        }.addTo(disposables)
    }

    override fun onSuccessGetWallet(data: WalletEntity) {
        // The Braze attribute is updated only while mContext is non-null; the counter updates
        // regardless.
        currentCredits.longValue = data.coins.toLong()
        mContext?.run { BrazeManager.updateUserProfileAttribute(this, "creditsAvailable", data.coins) }
    }

    private fun setupTabLayout() {
        // Relies on mContext having been set in onCreate or onCreateView, which run before this.
        val participate = mContext!!.getString(R.string.Contest_Tabview_Participate)
        val vote = mContext!!.getString(R.string.Contest_Tabview_Vote)
        val hero = mContext!!.getString(R.string.Contest_Tabview_Hero)

        val tabs = ArrayList<TabViewUiModel>()
        tabs.add(TabViewUiModel(participate))
        tabs.add(TabViewUiModel(vote))
        tabs.add(TabViewUiModel(hero))

        mBinding.fragmentRequestsTabLayout.tabUiModels = tabs
        mBinding.fragmentRequestsTabLayout.setTabView(mContext)

        // Tab 0 is forced here, and setViews selects contestsTabPosition afterwards, so the stored
        // tab wins.
        val tab = mBinding.fragmentRequestsTabLayout.getTabView().getTabAt(0)
        tab?.select()
        updateVideoPlayerManagerCurrentTag(0)
    }

    private fun updateVideoPlayerManagerCurrentTag(tabPosition: Int) {
        // Stays empty if the fragment or its tag is null, or if the position is outside 0..2.
        var currentTag = ""
        when (tabPosition) {
            0 -> {
                participateContestsFragment?.videoPlayerManagerTag?.let { tagToSet ->
                    currentTag = tagToSet
                }
            }
            1 -> {
                voteContestsFragment?.videoPlayerManagerTag?.let { tagToSet ->
                    currentTag = tagToSet
                }
            }
            2 -> {
                heroesContestsFragment?.videoPlayerManagerTag?.let { tagToSet ->
                    currentTag = tagToSet
                }
            }
        }
        VideoPlayerManager.currentTag = currentTag
    }


    override fun hideLoadingDialog() {
        mBinding.fragmentRequestsLoadingPb.visibility = View.GONE
    }

    override fun showLoadingDialog() {
        mBinding.fragmentRequestsLoadingPb.visibility = View.VISIBLE
    }

    fun setTabPosition(position: Int) {
        // setViews applies it to a pager built later; a pager already shown moves now.
        this.contestsTabPosition = position
        // A non-null view means the pager already exists; otherwise the position is only stored.
        if (view != null) mBinding.fragmentRequestsTabLayout.getTabToSelect(position)?.select()
    }

    override fun getScreenName(): Int {
        // Returns a string resource id, not the text.
        return R.string.request_list_fragment
    }

    override fun triggerScrollToTop() {}

}
