/*
 * Shows one contest's detail screen: a tab pager of child fragments (participant gallery,
 * finalists or phases list, landing web page), a participate button whose text and type follow the
 * contest's cost and the user's premium and verified flags, and countdown timers tied to contest
 * phases. Loading goes through three PublishSubjects: the fragment emits contest ids, wallet
 * requests and processing-video ids, and the functions passed to getContestDetail, getWallet and
 * getProcessingVideos subscribe to them. Results come back through the onSuccess and onError
 * callbacks, which update the views. Those functions must be registered before onViewCreated
 * emits, because a PublishSubject does not replay earlier values to later subscribers.
 * Media-upload events trigger a reload that keeps the existing tabs and notifies
 * OnContestUpdatedListener.
 */
package com.evdedex.agoraimages.presentation.contests.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.TabViewUiModel
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentContestDetailBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestPhaseKind
import com.evdedex.agoraimages.entitites.contest.ContestStatus
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.contests.detail.photos.ContestPhasesFragment
import com.evdedex.agoraimages.presentation.gallery.GalleryFragment
import com.evdedex.agoraimages.presentation.mediadetail.GlobalMediaStreams
import com.evdedex.agoraimages.presentation.medialist.MediaListFragment
import com.evdedex.agoraimages.presentation.medialist.OnMediaItemsLoaded
import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.AgoraAnimationUtils
import com.evdedex.agoraimages.utils.AgoraDialogsManager
import com.evdedex.agoraimages.utils.FormerShareManager
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.isVisible
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import org.joda.time.Period

/**
 * Serves as the view side of IContestDetailFragment, handing out emission streams and receiving
 * results, and listens to the child galleries through OnMediaItemsLoaded so their loads can update
 * the participate button.
 */
class ContestDetailFragment : NewBaseFragment(), IContestDetailFragment, OnMediaItemsLoaded,
    GalleryFragment.OnGalleryListener {
    override fun getScreenName() = R.string.request_detail_fragment

    /**
     * Notified when the back icon is pressed and when a reload that follows an upload has
     * finished.
     */
    private var onContestUpdatedListener: OnContestUpdatedListener? = null
    lateinit var mBinding: FragmentContestDetailBinding
    /**
     * Only one countdown runs at a time: setContestRemainingTimeForPhase cancels the previous
     * timer before replacing it, and onDestroy cancels the last one.
     */
    internal var mCountDownTimer: CountDownTimer? = null
    internal lateinit var mContext: Context
    internal lateinit var mActivity: BaseNavigationActivity
    /**
     * Emits contest ids to load: on first view creation when no contest was passed in, after a
     * media upload, after the upload screen returns OK, and when a countdown finishes.
     */
    private val detailContestStream : PublishSubject<String> = PublishSubject.create()
    /**
     * Carries no payload; each emission asks the subscriber to reload the wallet.
     */
    private val walletStream : PublishSubject<Any> = PublishSubject.create()
    /**
     * Emits the contest id when a logged-in user selects the first tab of a video contest, asking
     * for the number of videos still processing.
     */
    private val processingVideos : PublishSubject<String> = PublishSubject.create()
    private var mViewPagerAdapter: ContestDetailViewPagerAdapter? = null

    /**
     * Its order matches the pager pages, and the tab listener reaches into indexes 0 and 1 by
     * type.
     */
    private var mChildrenFragmentList: List<Fragment>? = null
    /**
     * Latest contest shown; it starts as the argument contest or as the loaded result and is
     * replaced on every successful reload.
     */
    var mContestEntity: ContestEntity? = null
    private val agoraUrl = "https://contests.example"
    private val mContestId by argument<String>(KEY_CONTEST_ID)
    private val contest by optArgument<ContestEntity?>(KEY_CONTEST)
    /**
     * Set when an upload triggers a reload; fillContestView reads it to keep the existing tabs and
     * to notify the listener, then clears it.
     */
    private var isRefreshedAfterUpload = false
    /**
     * Cached credit balance compared against coinsPerMedia before uploading; updated from
     * UserPrefs, wallet results and the get-credits screen.
     */
    private var credits = 0

    companion object {
        val TAG = "ContestDetailFragment"
        /**
         * Request code matched in onActivityResult to recognise the return from the upload screen.
         */
        private const val UPLOAD_MEDIA_TO_CONTEST_CONTEST_CODE = 1001
        private const val KEY_CONTEST_ID = "extraContestIdKey"
        private const val KEY_CONTEST_STATUS = "extraContestStatusKey"
        private const val KEY_CONTEST = "extraContestKey"
        const val KEY_CONTEST_UPLOADED_VIDEO = "extraContestUploadedVideo"


        /**
         * Stores only the id and an optional status, so onViewCreated has no contest to show and
         * must emit the id to load it.
         */
        fun newInstance(contestId: String, contestStatus: String? = null) : ContestDetailFragment {
            val contestDetailFragment = ContestDetailFragment()
            val args = Bundle()
            args.putString(KEY_CONTEST_ID, contestId)
            contestStatus?.let { args.putString(KEY_CONTEST_STATUS, it) }
            contestDetailFragment.arguments = args
            return contestDetailFragment
        }

        /**
         * Also parcels the whole contest, letting onViewCreated render it at once without waiting
         * for a load.
         */
        fun newInstance(contest: ContestEntity) : ContestDetailFragment {
            val contestDetailFragment = ContestDetailFragment()
            val args = Bundle()
            args.putString(KEY_CONTEST_ID, contest.id)
            args.putString(KEY_CONTEST_STATUS, contest.status)
            args.putParcelable(KEY_CONTEST, contest)
            contestDetailFragment.arguments = args
            return contestDetailFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding, context and activity are set before setViews and setupListeners, which all
        // use them; the host activity must be a BaseNavigationActivity or the cast fails.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contest_detail, container, false)
        mContext = requireContext()
        mActivity = activity as BaseNavigationActivity

        setViews()
        setupListeners()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A parceled contest is rendered immediately; otherwise the id is emitted for the
        // registered loader.
        if (contest != null) {
            mContestEntity = contest
            fillContestView()
        } else {
            detailContestStream.onNext(mContestId!!)
        }

        // The wallet is requested only for logged-in users; guests have no credits to show.
        if(Session.getInstance().isUserLoggedIn) walletStream.onNext(Any())
        setSubscribers()

        // When the app bar is fully collapsed, i.e. |offset| equals totalScrollRange (range 300,
        // offset -300), the status bar turns dark grey with light icons; at any other offset it is
        // white with dark icons.
        mBinding.fragmentContestDetailsAppbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = appBarLayout!!.totalScrollRange
            if (Math.abs(verticalOffset) == scrollRange) {
                setStatusBarColor(ContextCompat.getColor(mContext, R.color.agora_dark_grey))
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M); setting 0 clears it
                // so icons turn light over the dark bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mActivity.window.decorView.systemUiVisibility = 0
                }
            } else {
                setStatusBarColor(ContextCompat.getColor(mContext, R.color.agora_white))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mActivity.window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }

    /**
     * Logged-in users get their cached credit count; guests have the text above the participate
     * button hidden.
     */
    private fun setViews() {
        mBinding.fragmentContestDetailsContestNavbar.hideRightIcon()
        if(Session.getInstance().isUserLoggedIn) {
            credits = UserPrefs.getInstance(mContext).getCredits()
        } else {
            mBinding.fragmentContestDetailParticipateButton.hideTextAbove()
        }
    }

    private fun showParticipateButton() {
        AgoraAnimationUtils.animateViewEnterBottom(mContext, mBinding.fragmentContestDetailParticipateButton)
    }

    private fun setParticipatingContestButton() {
        // Button type 0 is set before onItemsLoaded applies the cost text, replacing any earlier
        // type such as the premium type 6.
        mBinding.fragmentContestDetailParticipateButton.setButtonType(0)
    }

    /**
     * Cost 0 shows the free text (video or general) and hides the text above; 1 uses the singular
     * credit string; any other value uses the plural string formatted with the cost, e.g. 3 gives
     * the plural text with 3. The video check passes if either the loaded or the argument contest
     * is a video; null results never match true.
     */
    internal fun setTextParticipateButton(participationCost: Int) {
        when (participationCost) {
            0 -> {
                if (listOf(mContestEntity?.isVideo(), contest?.isVideo()).contains(true))
                    mBinding.fragmentContestDetailParticipateButton.setButtonText(getString(R.string.ContestUpload_Free_Video))
                else mBinding.fragmentContestDetailParticipateButton.setButtonText(getString(R.string.GenericButton_ContestFree))
                mBinding.fragmentContestDetailParticipateButton.hideTextAbove()
            }
            1 -> {
                mBinding.fragmentContestDetailParticipateButton.setButtonText(getString(R.string.GenericButton_Contest1Credit))
                mBinding.fragmentContestDetailParticipateButton.showTextAbove()
            }
            else -> {
                if (listOf(mContestEntity?.isVideo(), contest?.isVideo()).contains(true))
                    mBinding.fragmentContestDetailParticipateButton.setButtonText(getString(R.string.ContestUpload_Credits_Video, participationCost))
                else mBinding.fragmentContestDetailParticipateButton.setButtonText(getString(R.string.GenericButton_ContestCreditPlural, participationCost))
                mBinding.fragmentContestDetailParticipateButton.showTextAbove()
            }
        }
    }

    /**
     * Rebuilds the tabs unless this is a reload after an upload, in which case the existing child
     * fragments are kept, then applies title, timers and button according to the contest status.
     */
    private fun fillContestView() {
        if (!isRefreshedAfterUpload) {
            setupChildrenFragments()
        }

        if (mContestEntity != null) {
            val eventProps = Bundle().apply {
                putString("contest_title", mContestEntity!!.title)
                putString("contest_status", mContestEntity!!.status)
            }

            setContestTitle(mContestEntity?.title)
            // During review the countdown targets the start of the earliest voting phase, with the
            // default alreadyVoted true so its end reloads the contest.
            if (mContestEntity?.status == ContestStatus.REVIEW.status)
                setContestRemainingTimeForPhase(mContestEntity!!)
            if (mContestEntity?.status == ContestStatus.PARTICIPATING.status) {

                // Premium users always get button type 6, whatever the contest costs.
                if (UserPrefs.getInstance(mContext).isPremium()) {
                    mBinding.fragmentContestDetailParticipateButton.setButtonType(6)
                    showParticipateButton()
                } else {
                    val isFreeContest = mContestEntity?.isFreeUpload ?: false
                    val participationCost = mContestEntity?.coinsPerMedia
                    // A non-null nextParticipationTime is read as the user already taking part in
                    // the contest.
                    val isUserAlreadyParticipating = null != mContestEntity?.nextParticipationTime
                    when {
                        isFreeContest -> {
                            setTextParticipateButton(0)
                            showParticipateButton()
                        }
                        else -> {
                            if (isUserAlreadyParticipating)
                                // Passing false means this participation countdown ends without
                                // reloading the contest.
                                setContestRemainingTimeForPhase(mContestEntity!!, false)
                            // With no cost known the button stays hidden here; onItemsLoaded can
                            // still show it later.
                            if (participationCost != null) {
                                setTextParticipateButton(participationCost)
                                showParticipateButton()
                            }
                        }
                    }
                }
            }
            if (mContestEntity?.status == ContestStatus.VOTING.status)
                // The timer view counts down to the end of the current phase.
                setTimerCountdown()
            // The listener hears about the new contest only after a reload caused by an upload.
            if (isRefreshedAfterUpload) onContestUpdatedListener?.onContestUpdated(mContestEntity!!)
        }
        // Cleared in every case so the next reload rebuilds the tabs unless another upload sets it
        // again.
        isRefreshedAfterUpload = false
    }

    private fun setSubscribers() {
        // After an upload: refresh credits from prefs, maybe show the out-of-credits popup, then
        // reload the contest flagged as a post-upload refresh.
        GlobalMediaStreams.mediaAddedStream.subscribe { media: MediaDetailEntity? ->
            if(isActive()) {
                onUpdateCredits(UserPrefs.getInstance(mContext).getCredits())
                onNewMediaUploaded()

                // The id reaches TextUtils.isNotEmpty even when null, so that check alone decides
                // whether a reload is emitted.
                mContestEntity?.id.let {
                    if (TextUtils.isNotEmpty(it)) {
                        isRefreshedAfterUpload = true
                        detailContestStream.onNext(it!!)
                    }
                }
            }
        }.addTo(disposables)

        // Upload failures close the loading dialog and show a generic error snackbar while the
        // fragment is active.
        GlobalMediaStreams.mediaUploadErrorstream.subscribe{ throwable: Throwable? ->
            if(isActive()) {
                hideLoadingDialog()
                val msg = getString(R.string.Generic_FatalError)
                snackbar(msg)
            }
        }.addTo(disposables)

        // An UPDATE_WALLET bus event asks for a fresh wallet through walletStream.
        RxBus.listen(VoteMediaEntity::class.java, EventIDs.UPDATE_WALLET.id)
                .subscribe { walletStream.onNext(Any()) }.addTo(disposables)

    }

    private fun setStatusBarColor(color: Int) {
        val window = mActivity.window
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the statusBarColor assignment to be
        // drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = color
    }

    private fun setupListeners() {
        // Pops this screen first, then lets the listener refresh its own view.
        mBinding.fragmentContestDetailsContestNavbar.setLeftIconOnClickListener { mActivity.popNewFragment(); onContestUpdatedListener?.onUpdateView() }
        mBinding.fragmentContestDetailParticipateButton.setOnButtonClickListener { onParticipateButtonClicked() }
        mBinding.fragmentContestDetailsViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Each page change reports the new analytics scene from getScene.
                SessionLifecycleManager.setCurrentScene(getScene())
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun onParticipateButtonClicked() {
        if (Session.getInstance().isUserLoggedIn)
            navigateToUploadWithContestSelected()
        else getNavigator()?.navigateToWelcomeActivity(this)
    }

    private fun setContestTitle(title: String?) {
        mBinding.fragmentContestDetailsContestNavbar.setNavTitle(title ?: "")
    }

    private fun hideParticipateButton() {
        mBinding.fragmentContestDetailParticipateButton.visibility = View.GONE
    }

    /**
     * The child list must exist before the adapter is built, and tab views are set after
     * setupWithViewPager has created the tabs they decorate.
     */
    private fun setupChildrenFragments() {
        mChildrenFragmentList = instantiateInnerFragments()
        createTabsPager()
        initTabView()
    }

    private fun createTabsPager() {
        // childFragmentManager is only usable while the fragment is attached, so nothing is built
        // otherwise.
        if (isAdded) {
            mViewPagerAdapter = ContestDetailViewPagerAdapter(childFragmentManager, mContext)
            mViewPagerAdapter?.setFragmentsList(mChildrenFragmentList)
            mBinding.fragmentContestDetailsViewpager.adapter = mViewPagerAdapter
            // Keeping two pages on each side alive means all three pages stay loaded at most.
            mBinding.fragmentContestDetailsViewpager.offscreenPageLimit = 2
            mBinding.fragmentContestDetailsTabLayout.setupWithViewPager(mBinding.fragmentContestDetailsViewpager)
        }
    }

    /**
     * Picks the gallery of the PARTICIPATING phase; first throws NoSuchElementException if the
     * contest has no such phase. The finalists fragment is created on every call, even when the
     * chosen list leaves it out.
     */
    private fun instantiateInnerFragments(): List<Fragment> {
        val contestFinalistsFragment = instantiateFinalistsMediaList()
        val contestGalleryFragment = mContestEntity!!.phases.first { it.kind == ContestPhaseKind.PARTICIPATING.kind }.run {
            instantiateContestGalleryFragment(id)
        }
        // The landing page comes from the current contest; agoraUrl is used when it has none.
        val simpleWebViewFragment = mActivity.navigator.navigateToWebViewFragment(mContestEntity?.landingPageUrl ?: contest?.landingPageUrl ?: agoraUrl, null)
        // Open participation gives gallery and web page, closed participation gives gallery,
        // finalists and web page, and any other state gives the web page only.
        return  when {
            mContestEntity!!.isParticipationOpened() -> mutableListOf(contestGalleryFragment, simpleWebViewFragment) //Participate Data
            mContestEntity!!.isParticipationClosed() -> mutableListOf(contestGalleryFragment, contestFinalistsFragment, simpleWebViewFragment)//Nominations Finalists Data
            else -> mutableListOf(simpleWebViewFragment)
        }
    }

    private fun instantiateFinalistsMediaList(): ContestPhasesFragment {
        // Registers this fragment so finalists loads also reach onItemsLoaded.
        return mActivity.navigator.navigateToContestPhases(mContestEntity!!).also { it.mediaLoadedListener = this }
    }

    private fun instantiateContestGalleryFragment(currentPhaseId: String): NewBaseFragment {
        // Photo variants are used only when isVideo() is exactly false; a null contest or a video
        // contest takes the video variants.
        val photoCounterRes =
            if (mContestEntity?.isVideo() == false) R.string.Contest_PhotoCounter
            else R.string.Contest_VideoCounter
        val emptyViewLayout =
            if (mContestEntity?.isVideo() == false) R.layout.empty_view_contest_gallery_photo
            else R.layout.empty_view_contest_gallery_video
        // The counter string is formatted with totalCounterMedia, or an empty string when it is
        // null; only a GalleryFragment result gets the onItemsLoaded listener.
        return mActivity.navigator.navigateToContestGallery(
            currentPhaseId,
            PaginationBehaviorFactory.getContestPhaseMediaPaginationBehavior(),
            emptyViewLayout,
            mContestEntity?.title,
            getString(
                photoCounterRes,
                mContestEntity?.totalCounterMedia ?: ""
            ),
            photoCounterRes,
            mContestEntity?.totalCounterMedia ?: 0,
            FormerShareManager(mContext).getShareDataForContest(mContestEntity!!),
            contest
        ).also { (it as? GalleryFragment)?.setOnItemsLoadedListener(this) } as NewBaseFragment
    }

    /**
     * Sets tab titles, replaces tab views, installs the selection listener and chooses the first
     * tab to show.
     */
    private fun initTabView() {
        mBinding.fragmentContestDetailsTabLayout.tabUiModels = getTitles().toMutableList()
        mBinding.fragmentContestDetailsTabLayout.setTabView(mContext)
        mBinding.fragmentContestDetailsTabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting the first tab hands video playback to its media list and, for
                // logged-in users on video contests, requests the processing count; any other tab
                // hides the processing banner.
                if(tab?.position == 0) {
                    if(mChildrenFragmentList?.get(0) is MediaListFragment)
                        VideoPlayerManager.currentTag = (mChildrenFragmentList?.get(0) as MediaListFragment).mPlayerManagerTag

                    if (Session.getInstance().isUserLoggedIn && mContestEntity?.isVideo() == true)
                        processingVideos.onNext(mContestId!!)

                } else mBinding.fragmentContestDetailProcessingVideosBanner.hide() //media processing videos Banner

                if(tab?.position == 1) {
                    if(mChildrenFragmentList?.get(1) is ContestPhasesFragment) {
                        var playerTag = (mChildrenFragmentList?.get(1) as ContestPhasesFragment).getMediaListPlayerManagerTag()
                        // An empty tag from the phases list leaves the current player tag
                        // unchanged.
                        if(playerTag.isNotEmpty())
                            VideoPlayerManager.currentTag = playerTag
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Leaving a tab pauses every video and clears the player tag and visibility so
                // nothing keeps playing off-screen.
                RxBus.publish("all", EventIDs.PAUSE_VIDEO.id)
                VideoPlayerManager.currentTag = ""
                VideoPlayerManager.currentVideoVisiblePercentage = 0
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Tapping the already selected second tab scrolls the phases list back to the top.
                if(tab?.position == 1 ) {
                    (mChildrenFragmentList?.get(1) as? ContestPhasesFragment)?.scrollToTop()
                }
            }

        })

        // Only a participating contest opens on tab 0; HERO and every other status open on tab 1.
        when {
            // Final
            mContestEntity?.status == ContestStatus.HERO.status -> {
                mBinding.fragmentContestDetailsTabLayout.getTabToSelect(1) // nominados
            }

            // Participacion
            mContestEntity?.status == ContestStatus.PARTICIPATING.status -> {
                mBinding.fragmentContestDetailsTabLayout.getTabToSelect(0) // participar
            }

            else -> {
                mBinding.fragmentContestDetailsTabLayout.getTabToSelect(1) // nominados
            }
        }

    }

    private fun getTitles(): Array<TabViewUiModel> {
        // Participating and review contests get two titles (participants, conditions); any other
        // status gets three, adding the nominated label.
        if(mContestEntity?.status != null && (mContestEntity?.status == ContestStatus.PARTICIPATING.status || mContestEntity?.status == ContestStatus.REVIEW.status) ) {
            val participants = mContext.getString(R.string.ContestDetail_Tabview_Participants)
            val conditions = mContext.getString(R.string.ContestDetail_Tabview_Conditions)
            return arrayOf(TabViewUiModel(participants), TabViewUiModel(conditions))
        }
        else {
            val participants = mContext.getString(R.string.ContestDetail_Tabview_Participants)
            val nominated = mContext.getString(R.string.NominatedGallery_HeaderLabel)
            val conditions = mContext.getString(R.string.ContestDetail_Tabview_Conditions)
            return arrayOf(TabViewUiModel(participants), TabViewUiModel(nominated),  TabViewUiModel(conditions))
        }
    }

    override fun getContestDetail(func: (id: String) -> Unit) {
        // Each call adds one more subscription, and func runs once per emitted id for every
        // subscription added.
        detailContestStream.subscribe { func(it) }.addTo(disposables)
    }

    override fun onSuccessContestDetail(data: ContestEntity) {
        // Results arriving after the fragment stops being active are dropped so views are not
        // touched.
        if(isActive()) {
            mContestEntity = data
            fillContestView()
        }
    }

    override fun getProcessingVideos(func: (id: String) -> Unit) {
        processingVideos.subscribe { func(it) }.addTo(disposables)
    }

    override fun onSuccessGetProcessingVideos(data: ProcessingVideosEntity) {
        if(isAlive()) {
            val videosProcessing = data.videosProcessing
            val currentItem = mBinding.fragmentContestDetailsTabLayout.getTabView().selectedTabPosition
            // A message is shown only when at least one video is processing and the first tab is
            // selected, e.g. 2 videos on tab 0 gives the plural text with 2; otherwise null clears
            // the banner.
            val message =
                if (videosProcessing > 0 && currentItem == 0)
                    resources.getQuantityString(R.plurals.Profile_Videos_BeingProcessed, videosProcessing, videosProcessing)
                else null
            mBinding.fragmentContestDetailProcessingVideosBanner.setMessage(message)
        }
    }

    override fun onErrorGetProcessingVideos() {
        // A failed request clears the banner rather than leaving an old count.
        if(isAlive()) mBinding.fragmentContestDetailProcessingVideosBanner.setMessage(null)
    }

    override fun getWallet(func: () -> Unit) {
        walletStream.subscribe { func() }.addTo(disposables)
    }

    override fun onSuccessGetWallet(data: WalletEntity) {
        if(isActive()) {
            // The wallet's coins become the cached balance, are saved to prefs and sent to Braze.
            credits = data.coins
            UserPrefs.getInstance(mContext).setCredits(credits)
            BrazeManager.updateUserProfileAttribute(mContext, "creditsAvailable", credits)
        }
    }

    // Callback of the participants gallery and of the phases list when items were retrieved successfully
    override fun onItemsLoaded(itemsLoaded: List<MediaDetailEntity>?, totalItems: Int) {
        // Called by the child lists after each successful load; it re-applies the button from the
        // current contest.
        val participationCost = mContestEntity?.coinsPerMedia
        val isContestFree = mContestEntity?.isFreeUpload ?: false
        val contestStatus = mContestEntity?.status
        val nextParticipationTime = mContestEntity?.nextParticipationTime

        // On a participating contest the button is reset to type 0 and given its text; in every
        // other status it is hidden.
        if (contestStatus == ContestStatus.PARTICIPATING.status) {

            setParticipatingContestButton()

            if (!isContestFree) {
                // Free contests and verified users always see the free text; unverified users on
                // paid contests see the cost and a countdown that ends without a reload.
                if (!UserPrefs.getInstance(mContext).isVerified()) {

                    if (null != nextParticipationTime)
                        setContestRemainingTimeForPhase(mContestEntity!!, false)

                    if (null != participationCost)
                        setTextParticipateButton(participationCost)


                } else setTextParticipateButton(0)
            } else setTextParticipateButton(0)

            // The enter animation runs only when the button is not visible yet, so repeated loads
            // do not replay it.
            if (!mBinding.fragmentContestDetailParticipateButton.isVisible())
                showParticipateButton()

        } else hideParticipateButton()

    }

    /*
        Method to go to UploadMedia Activity with the current Contest Selected
        equals to mContestEntity
    */
    @Suppress("DEPRECATION")
    fun navigateToUploadWithContestSelected() {
        // Opens the get-credits screen when credits are below the cost (null cost counts as 0) and
        // the contest is not free and the user is neither premium nor unlimited; e.g. 1 credit
        // against a cost of 3 goes there. Otherwise it starts the upload screen with the request
        // code.
        val contestEntity = mContestEntity!!
        if (credits < (contestEntity.coinsPerMedia ?: 0) && !contestEntity.isFreeUpload
            && !UserPrefs.getInstance(mContext).isPremium()
            && !UserPrefs.getInstance(mContext).getUnlimitedMedias())
        {
            val fragmentGetCredits = mActivity.navigator.navigateToGetCredits(mContext, contestEntity)
            // The second value of each result is parsed as the new balance; a value that is not a
            // number is ignored.
            fragmentGetCredits.startObserve { pair -> pair.second.toIntOrNull()?.let { onUpdateCredits(it) } }
            mActivity.pushFragment(fragmentGetCredits, fragmentTag)
        } else {
            mActivity.navigator.navigateToUploadWithContestSelected(this, contestEntity, UPLOAD_MEDIA_TO_CONTEST_CONTEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the upload request is handled, and only while the fragment is
        // alive; super is called in every case.
        if (resultCode == Activity.RESULT_OK && requestCode == UPLOAD_MEDIA_TO_CONTEST_CONTEST_CODE && isAlive()) {
            // An uploaded video moves the pager back to the first page.
            if (data != null && data.hasExtra(KEY_CONTEST_UPLOADED_VIDEO) && data.getBooleanExtra(KEY_CONTEST_UPLOADED_VIDEO, false))
                mBinding.fragmentContestDetailsViewpager.currentItem = 0

            mContestEntity?.let {
                // Reloads the contest so counts and button reflect the new upload.
                it.id?.let {contestId -> detailContestStream.onNext(contestId) }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getScene(): String {
        // Maps the pager index to a scene name, falling back to the first scene for any unexpected
        // index.
        val item = mBinding.fragmentContestDetailsViewpager.currentItem
        return when(item) {
            0 -> "CONTEST_DETAIL_YOU"
            1 -> "CONTEST_DETAIL_MEDIAS"
            2 -> "CONTEST_DETAIL_INFO"
            else -> "CONTEST_DETAIL_YOU"
        }
    }

    override fun onResume() {
        super.onResume()

        // Credits are re-read on every resume because other screens may have changed them.
        onUpdateCredits(UserPrefs.getInstance(mContext).getCredits())
        SessionLifecycleManager.setCurrentScene(getScene())
    }

    override fun onDestroy() {
        // Cancelling the timer keeps its onFinish from emitting a reload after the fragment is
        // destroyed.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first avoids items added by the host stacking up with this menu.
        menu.clear()
        inflater.inflate(R.menu.menu_request, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_contest_share)
            // Sharing works only once a contest is known; super still handles the item afterwards.
            mContestEntity?.let { FormerShareManager(mContext).shareContest(it) }

        return super.onOptionsItemSelected(item)
    }

    private fun onUpdateCredits(credits: Int) {
        // Updates the cache and Braze but, unlike onSuccessGetWallet, does not write the value to
        // prefs.
        this.credits = credits
        BrazeManager.updateUserProfileAttribute(mContext, "creditsAvailable", credits)
    }

    fun setOnContestUpdatedListener(listener: OnContestUpdatedListener) {
        onContestUpdatedListener = listener
    }

    interface OnContestUpdatedListener {
        fun onContestUpdated(contest: ContestEntity)
        fun onUpdateView()
    }

    private fun onNewMediaUploaded() {
        // When contest free do not show out of credit dialog
        if (mContestEntity?.isFreeUpload == false) {
            if(credits == 0) showOutOfCreditsPopup()
        }
        hideLoadingDialog()
    }

    private fun showOutOfCreditsPopup() {
        // Skipped when the fragment is not active or its state has already been saved.
        if( isActive() && !isStateSaved() ) {
            AgoraDialogsManager(mContext).showOutOfCreditsPopup(mContestEntity)
            hideLoadingDialog()
        }
    }

    private fun setTimerCountdown() {
        // No timer starts when the current phase or its milestone is missing.
        mContestEntity!!.getCurrentPhase()?.milestone?.let {
            mBinding.fragmentNewMediaTimer.startTimer(it.endAt, false)
        }
    }

    /**
     * Builds the time left for the contest's status: until nextParticipationTime while
     * participating, until the earliest voting phase start during review, and until the current
     * phase end while voting; other statuses start nothing.
     */
    private fun setContestRemainingTimeForPhase(contest: ContestEntity, alreadyVoted: Boolean? = true) {
        var timePeriod: Period? = null

        when (contest.status) {
            ContestStatus.PARTICIPATING.status ->
                timePeriod = contest.nextParticipationTime?.let { AgoraDateUtils.getTimeLeftPeriodFormat(it) }

            ContestStatus.REVIEW.status ->
                timePeriod = contest.phases
                        .filter { it.kind == ContestPhaseKind.VOTING.kind }
                        .sortedBy { it.milestone?.startAt }
                        .firstOrNull()?.let { AgoraDateUtils.getTimeLeftPeriodFormat(it.milestone?.startAt) }

            ContestStatus.VOTING.status ->
                timePeriod = contest.getCurrentPhase()?.milestone?.endAt?.let { AgoraDateUtils.getTimeLeftPeriodFormat(it) }
        }

        timePeriod?.let {
            // The old timer is cancelled even when the new interval turns out to be zero or
            // negative and no new timer starts.
            mCountDownTimer?.cancel()
            // The period is measured from now into milliseconds, e.g. two hours gives 7,200,000.
            val interval = it.toDurationFrom(DateTime()).millis
            if (interval > 0) {
                initializeCountDownTimer(interval, alreadyVoted)
                mCountDownTimer?.start()
            }
        }
    }

    private fun initializeCountDownTimer(countDownMillis: Long, alreadyVoted: Boolean?) {
        // Ticks each second with no work per tick; only the end matters.
        mCountDownTimer = object : CountDownTimer(countDownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            // Reloads the contest once the phase time is over
            override fun onFinish() {
                // Countdowns created with alreadyVoted false, such as participation waits, finish
                // without emitting anything.
                if (isAlive() && alreadyVoted == true)
                    mContestEntity?.id?.let { detailContestStream.onNext(it) }
            }
        }
    }
}
