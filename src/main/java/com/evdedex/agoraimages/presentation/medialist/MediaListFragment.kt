/*
 * Shows a vertical list of media in a RecyclerView, configured from a Bundle that newInstance
 * fills and onViewCreated reads back. If the fragment starts with a non-empty list it shows that
 * list at once; otherwise it pushes a SearchMediaRequestModel into getMediasStream, which the
 * caller subscribes to through getMedias, and the results return through onSuccessGetMedias or
 * onDomainError. Those results fill mMediaList, create or feed the MediaListAdapter, advance the
 * pagination counter and switch between the list, the skeleton and the empty-state container.
 * RxBus and GlobalMediaStreams subscriptions keep the list in step with deletions, additions,
 * edits, follow changes, votes, power likes and award filters. The pause and resume hooks hand the
 * shared VideoPlayerManager index and tag between lists, so only one list owns playback at a time.
 */
package com.evdedex.agoraimages.presentation.medialist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.tracker.AnalyticsHelper
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.AIDialog
import com.evdedex.agoraimages.customviews.decorators.IndexedMediaListDecorator
import com.evdedex.agoraimages.customviews.skeleton.ViewSkeletonScreen
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.ErrorViewGenericBinding
import com.evdedex.agoraimages.databinding.FragmentMediaListBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.contest.PhaseEntity
import com.evdedex.agoraimages.entitites.guess.GuessEntity
import com.evdedex.agoraimages.entitites.media.ContestPhaseMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity
import com.evdedex.agoraimages.entitites.share.ShareEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.guess.GuessTheWinnerActivity
import com.evdedex.agoraimages.presentation.mediadetail.GlobalMediaStreams
import com.evdedex.agoraimages.presentation.medialist.adapter.MediaListAdapter
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.SnackbarUtils
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.actions.DelayedAction
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.listeners.InfiniteScrollListener
import com.evdedex.agoraimages.utils.listeners.OnTabChildrenLifecycleEventListener
import com.evdedex.agoraimages.utils.listeners.TabFragmentLifecycleAwareness
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

/**
 * Acts as the view side of IMediaListFragment: the caller supplies callbacks through getMedias and
 * sendVerificationEmail, and reports results through onSuccessGetMedias, onDomainError and
 * onSuccessVerificationEmail. Subclasses can reuse it through the generic newInstance and the open
 * view getters and hooks.
 */
open class MediaListFragment : NewBaseFragment(), IMediaListFragment, TabFragmentLifecycleAwareness {

    /**
     * Read from KEY_REQUEST_MODEL and used only by the award-filter subscription, which writes new
     * contestIds into this same object before sending it again.
     */
    private var mRequestModel: SearchMediaRequestModel? = null

    /**
     * Left empty on purpose: loading feedback here comes from the skeleton through showLoading and
     * hideLoading.
     */
    override fun hideLoadingDialog() {}

    /**
     * Id of the media the user guessed as winner. It comes from the arguments first, and is then
     * replaced by contest-phase results and by the guess-the-winner activity result.
     */
    private var mGuessedMediaId: String? = null

    companion object {

        /**
         * Bundle keys shared by newInstance and the readers in this class. KEY_PAGINATION_SINCE is
         * only read, so mPaginationSince starts at 0 unless a caller puts that key into the
         * arguments itself.
         */
        const val KEY_MEDIA_ID = "mediaListMediaIdKey"
        const val KEY_TITLE = "mediaListTitleKey"
        const val KEY_MEDIA_LIST = "mediaListMediaListKey"
        const val KEY_KEYWORD = "mediaListKeyword"
        const val KEY_PAGINATION_ENABLED = "mediaListPaginationEnabled"
        const val KEY_PAGINATION_LAST_MEDIA_ID = "mediaListPaginationLastMediaId"
        const val KEY_SCENE = "mediaListSceneKey"
        const val KEY_COLLECTIONS = "mediaListCollection"
        const val KEY_PAGINATION_SINCE = "mediaListPaginationSince"
        const val KEY_PAGE_SIZE = "mediaListPageSize"
        const val KEY_SHOW_USER = "mediaListShowUser"
        const val KEY_ACTIONS_TYPE = "mediaListActionsType"
        const val KEY_EMPTY_VIEW_RES_ID = "mediaListEmptyView"
        const val KEY_SHARE_DATA = "mediaListShareData"
        const val KEY_CONTEST_IDS = "mediaListContestsFiltered"
        const val KEY_VOTING_CONTEST = "mediaVotingContest"
        const val KEY_CONTEST = "contestKey"
        const val KEY_VOTING_CONTEST_PHASE = "mediaListContestPhase"
        const val KEY_VOTING_VOTED_MEDIA_ID = "mediaListContestVotedMediaId"
        const val KEY_REQUEST_MODEL = "mediaListRequestModel"
        const val KEY_VOTING_GUESSED_MEDIA_ID = "mediaListAwardGuessMediaId"

        private val TAG = MediaListFragment::class.java.simpleName

        /**
         * Builds a plain MediaListFragment. Unlike the generic overload, it defaults actionsType
         * to 2, which also enables the vote-error subscription, and it always leaves scene and
         * collection unset.
         */
        fun newInstance(
            mediaId: String?,
            title: String?,
            mediaList: ArrayList<out MediaDetailEntity>,
            keyword: String? = null,
            paginationEnabled: Boolean = false,
            pageSize: Int = 50,
            lastMediaId: String? = null,
            showUser: Boolean = true,
            emptyViewResId: Int = 0,
            actionsType: Int = 2,
            contestPhase: PhaseEntity? = null,
            votedMediaId: String? = null,
            shareData: ShareEntity? = null,
            contestEntity: ContestEntity? = null,
            contestVoting: ContestVotingDetailEntity? = null,
            contestIds: String? = null,
            requestModel: SearchMediaRequestModel?  = null
        ): MediaListFragment {
            return newInstance(
                MediaListFragment(),
                mediaId = mediaId,
                title = title,
                mediaList = mediaList,
                keyword = keyword,
                paginationEnabled = paginationEnabled,
                pageSize = pageSize,
                lastMediaId = lastMediaId,
                showUser = showUser,
                emptyViewResId = emptyViewResId,
                actionsType = actionsType,
                contestPhase = contestPhase,
                votedMediaId = votedMediaId,
                shareData = shareData,
                contestEntity = contestEntity,
                contestVoting = contestVoting,
                contestIds = contestIds,
                requestModel = requestModel
            )
        }

        /**
         * Fills the arguments of any fragment instance, including subclasses, and returns that
         * same instance so callers keep its concrete type.
         */
        fun <T : MediaListFragment> newInstance(
            fragment: T,
            mediaId: String?,
            title: String?,
            mediaList: ArrayList<out MediaDetailEntity>,
            keyword: String? = null,
            paginationEnabled: Boolean = false,
            pageSize: Int = 50,
            lastMediaId: String? = null,
            showUser: Boolean = true,
            emptyViewResId: Int = 0,
            actionsType: Int = 1,
            contestPhase: PhaseEntity? = null,
            votedMediaId: String? = null,
            shareData: ShareEntity? = null,
            contestEntity: ContestEntity? = null,
            scene: String? = null,
            collection: CollectionEntity? = null,
            contestVoting: ContestVotingDetailEntity? = null,
            contestIds: String? = null,
            requestModel: SearchMediaRequestModel?  = null
        ): T {
            // Optional values are written only when non-null or non-empty, so the optArgument
            // delegates and the getString/getParcelable reads return null for them.
            val args = Bundle().apply {
                if (title != null) {
                    putString(KEY_TITLE, title)
                }
                if (contestEntity != null) {
                    putParcelable(KEY_CONTEST, contestEntity)
                }
                if (contestPhase != null) {
                    putParcelable(KEY_VOTING_CONTEST_PHASE, contestPhase)
                }
                if (shareData != null) {
                    putParcelable(KEY_SHARE_DATA, shareData)
                }
                if (TextUtils.isNotEmpty(lastMediaId)) {
                    putString(KEY_PAGINATION_LAST_MEDIA_ID, lastMediaId)
                }
                if (TextUtils.isNotEmpty(keyword)) {
                    putString(KEY_KEYWORD, keyword)
                }
                if (TextUtils.isNotEmpty(votedMediaId)) {
                    putString(KEY_VOTING_VOTED_MEDIA_ID, votedMediaId)
                }
                // Derives the guessed media id from the list: the first media whose guess data is
                // marked guessed, skipped if its id is empty. For a list [a not guessed, b
                // guessed, c guessed], only b is stored.
                mediaList.firstOrNull { it.guessDataEntity?.isMediaGuessed == true }?.id.takeIf { TextUtils.isNotEmpty(it) }?.run {
                    putString(KEY_VOTING_GUESSED_MEDIA_ID, this)
                }
                if (TextUtils.isNotEmpty(mediaId)) {
                    putString(KEY_MEDIA_ID, mediaId)
                }
                if (TextUtils.isNotEmpty(scene)) {
                    putString(KEY_SCENE, scene)
                }
                if (collection != null) {
                    putParcelable(KEY_COLLECTIONS, collection)
                }
                if (TextUtils.isNotEmpty(contestIds)) {
                    putString(KEY_CONTEST_IDS, contestIds)
                }
                if (requestModel != null) {
                    putParcelable(KEY_REQUEST_MODEL, requestModel)
                }
                // These are always written because the non-optional argument delegates (list,
                // pagination flag, page size, show-user flag, empty view) read them
                // unconditionally.
                putParcelableArrayList(KEY_MEDIA_LIST, mediaList)
                putBoolean(KEY_PAGINATION_ENABLED, paginationEnabled)
                putInt(KEY_PAGE_SIZE, pageSize)
                putBoolean(KEY_SHOW_USER, showUser)
                putInt(KEY_EMPTY_VIEW_RES_ID, emptyViewResId)
                putInt(KEY_ACTIONS_TYPE, actionsType)
                // Written even when contestVoting is null, so the key is always present and the
                // read in onViewCreated yields null.
                putParcelable(KEY_VOTING_CONTEST, contestVoting)
            }
            fragment.arguments = args
            return fragment
        }

        fun getTAG() = TAG
    }

    /**
     * Each emission is one request for a page of media. A PublishSubject does not replay, so an
     * emission made before getMedias has subscribed is not delivered.
     */
    protected val getMediasStream = PublishSubject.create<SearchMediaRequestModel>()
    /**
     * Each item tells the callback registered in sendVerificationEmail to resend the verification
     * email.
     */
    private val resendVerificationEmailObservable = PublishSubject.create<Any>()
    /**
     * Assigned only in showVotingErrorDialog. The dismiss calls in onDomainError and
     * onSuccessVerificationEmail rely on that having run first, because reading a lateinit before
     * assignment throws.
     */
    private lateinit var dialog: AlertDialog

    /**
     * Tracks the host activity's navigation bar so the scroll listener calls hide and show only
     * once per change of direction.
     */
    var isNavBarVisible: Boolean = true

    /**
     * These three are set in onCreateView, so any use before the view exists throws.
     */
    lateinit var mActivity : FragmentActivity
    lateinit var mBinding: ViewDataBinding
    lateinit var mContext: Context

    //--data needed
    protected val mTitle by argument<String>(KEY_TITLE)
    /**
     * When present, setUpMediaList scrolls to this media once the adapter is built.
     */
    private val mMediaId by optArgument<String>(KEY_MEDIA_ID)
    /**
     * The working list: loads, the media-added stream and the award filter add to it or clear it.
     * Infinite scroll takes the last id, the last date and the skip count from it.
     */
    protected val mMediaList by argument<ArrayList<MediaDetailEntity>>(KEY_MEDIA_LIST)
    private val mKeyword by optArgument<String>(KEY_KEYWORD)
    private val mPaginationEnabled by argument<Boolean>(KEY_PAGINATION_ENABLED)
    /**
     * Set from the arguments, then replaced after each non-empty load with the id of the adapter's
     * last media.
     */
    protected var mLastMediaId: String? = null

    private var mCollection: CollectionEntity? = null

    /**
     * Incremented once in onViewCreated when a list was passed in, and once per successful load.
     * Its value is sent as page by the infinite-scroll request.
     */
    protected var mPaginationSince: Int = 0 //Pagination offset
    private val mPageSize by argument<Int>(KEY_PAGE_SIZE) //Pagination page size
    /**
     * Read in onViewCreated with a default of 0, so it is non-null by the time setUpMediaList
     * dereferences it with !!. Contest-phase results can replace it.
     */
    private var mActionsType: Int? = null
    private val mShowUser by argument<Boolean>(KEY_SHOW_USER)
    private val mEmptyViewResId by argument<Int>(KEY_EMPTY_VIEW_RES_ID)
    /**
     * Only recorded by showFullScreenError.
     */
    private var mErrorViewResId: Int? = null
    protected var mediaListAdapter: MediaListAdapter? = null
    /**
     * Told, after every successful load, which items arrived and how many the adapter now holds.
     */
    protected var itemsLoadedListener: OnMediaItemsLoaded? = null
    private val mShareData by optArgument<ShareEntity>(KEY_SHARE_DATA)
    private val mContestIds by optArgument<String>(KEY_CONTEST_IDS)
    var mContestEntity: ContestEntity? = null
    private var mContestPhase: PhaseEntity? = null
    private var mContestVoting: ContestVotingDetailEntity? = null
    private var mVotedMediaId: String? = null
    private var tabChildrenLifecycleEventListener: OnTabChildrenLifecycleEventListener? = null
    private var mediaSkeleton: ViewSkeletonScreen? = null
    /**
     * Decorations collected here through addItemDecorator and the survival-line logic. They are
     * attached to the RecyclerView when setUpListAdapter runs.
     */
    private val itemDecorators = mutableListOf<RecyclerView.ItemDecoration>()
    protected var mScene: String? = null

    /**
     * Video index saved when this list pauses and restored on resume. onDestroyView sets it to -1.
     */
    protected var mCurrentVideoIndexAtPause = 0
    var mPlayerManagerTag = TAG + System.currentTimeMillis() // Tags only need to be different from each other

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated as a generic ViewDataBinding. The default view getters cast it to
        // FragmentMediaListBinding, so a subclass with a different layout must override
        // getRecyclerView, getEmptyStateView and getSkeletonView.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_media_list,
                container,
                false)

        mActivity = requireActivity()
        mContext = requireContext()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fields are read into vars, not delegates, because onSuccessGetMedias and the guess
        // result reassign several of them later.
        mPaginationSince = arguments?.getInt(KEY_PAGINATION_SINCE, 0) ?: 0
        mLastMediaId = arguments?.getString(KEY_PAGINATION_LAST_MEDIA_ID)
        mContestEntity = arguments?.getParcelable(KEY_CONTEST)
        mActionsType = arguments?.getInt(KEY_ACTIONS_TYPE, 0)
        mContestPhase = arguments?.getParcelable(KEY_VOTING_CONTEST_PHASE)
        mVotedMediaId = arguments?.getString(KEY_VOTING_VOTED_MEDIA_ID)
        mScene = arguments?.getString(KEY_SCENE)
        mCollection = arguments?.getParcelable(KEY_COLLECTIONS)
        mGuessedMediaId = arguments?.getString(KEY_VOTING_GUESSED_MEDIA_ID)
        mContestVoting = arguments?.getParcelable(KEY_VOTING_CONTEST)
        mRequestModel = arguments?.getParcelable(KEY_REQUEST_MODEL)


        // A non-empty starting list counts as an already loaded page. With 20 items passed in and
        // no since argument, mPaginationSince becomes 1, so the first infinite-scroll request asks
        // for page 1.
        if (mMediaList.isNotEmpty()) {
            mPaginationSince++
        }

        // The argument fields above must be set before this call, since it builds the adapter with
        // mActionsType and mContestVoting, and setUpListAdapter uses the contest fields.
        setUpMediaList()
        setUpEmptyViewState()
        addMediaUpdateSubscriptions()
        addUserUpdateSubscription()
        addAwardUpdateSubscription()
        addLikedLastPoweredUser()
        addPushToTopSubscriber()

        // The skeleton must be built before loadMedias, because an emitted request calls
        // showLoading, which shows mediaSkeleton. Subclasses returning null get no skeleton.
        getSkeletonView()?.let {
            mediaSkeleton = ViewSkeletonScreen.Builder(it)
                    .load(R.layout.skeleton_media)
                    .color(R.color.agora_shimmer_to)
                    .build()
        }

        // Either shows the list from the arguments or asks for the first page.
        loadMedias()
        // Runs after the adapter may have been built so disableVoting reaches it. If the list was
        // empty, the adapter is still null and this call has no effect.
        checkVotingAvailability()
    }


    /**
     * When a tab parent has registered a listener, the parent is told and decides. Otherwise this
     * fragment resumes its own video state.
     */
    override fun onResume() {
        super.onResume()
        tabChildrenLifecycleEventListener?.onChildResumed(getFragmentTag())
                ?: onFragmentResumed()
    }

    override fun onStop() {
        super.onStop()
        // Hides the skeleton so it does not stay visible if a load is still pending when the
        // fragment leaves the screen.
        hideLoading()
        tabChildrenLifecycleEventListener?.onChildStopped(getFragmentTag())

    }

    override fun onPause() {
        super.onPause()
        // Same split as onResume. Without a tab parent, the current index is stored before
        // onFragmentPaused, which itself clears the index once a video is active.
        tabChildrenLifecycleEventListener?.onChildPaused(getFragmentTag()) ?:
                apply {
                    //works as long as this fragments is not nested in another tab fragment
                    mCurrentVideoIndexAtPause = VideoPlayerManager.currentVideoIndex
                    onFragmentPaused()
                }


    }

    override fun onDestroyView() {
        // Releases players for every listener ("all") and drops the saved index, so a recreated
        // view does not resume a stale position.
        RxBus.publish("all", EventIDs.RELEASE_VIDEO.id)
        mCurrentVideoIndexAtPause = -1
        super.onDestroyView()
    }

    /**
     * Acts only if a video is active (index 0 or more). It saves that index, then sets the shared
     * index to -1, which onFragmentResumed treats as no list owning playback, and clears the tag
     * and visibility. For example, pausing at video 3 saves 3 and leaves the global index at -1.
     */
    override fun onFragmentPaused() {
        super.onFragmentPaused()
        if (VideoPlayerManager.currentVideoIndex >= 0) {
            Log.d("_VIDEO_", "MediaListFragment.onFragmentPaused($mPlayerManagerTag)")
            RxBus.publish("all", EventIDs.PAUSE_VIDEO.id)
            mCurrentVideoIndexAtPause = VideoPlayerManager.currentVideoIndex
            VideoPlayerManager.currentVideoIndex = -1
            resetVideoPlayerManagerData()
        }
    }

    /**
     * Claims playback only when no other list holds it (index -1). It writes this fragment's tag
     * and the saved index into the manager, then asks the "current" player to play. After a pause
     * at 3, resuming restores index 3 under this tag.
     */
    override fun onFragmentResumed() {
        super.onFragmentResumed()

        if (VideoPlayerManager.currentVideoIndex == -1) {
            Log.d("_VIDEO_", "MediaListFragment.onFragmentResumed($mPlayerManagerTag)")
            VideoPlayerManager.currentTag = mPlayerManagerTag
            VideoPlayerManager.currentVideoIndex = mCurrentVideoIndexAtPause
            resumeVideoPlay()
        }
    }

    /**
     * Clears the shared tag and visible percentage so no list keeps a claim to the player after
     * pausing.
     */
    protected fun resetVideoPlayerManagerData() {
        VideoPlayerManager.currentTag = ""
        VideoPlayerManager.currentVideoVisiblePercentage = 0
    }

    override fun setTabChildrenLifecycleListener(listener: OnTabChildrenLifecycleEventListener) {
        tabChildrenLifecycleEventListener = listener
    }

    /**
     * Default RecyclerView from fragment_media_list. Subclasses may point to another view.
     */
    open fun getRecyclerView(): RecyclerView {
        return (mBinding as FragmentMediaListBinding).fragmentNewMediaListRv
    }

    open fun getEmptyStateView(): FrameLayout? {
        return (mBinding as FragmentMediaListBinding).fragmentNewMediaListEmptyState
    }

    open fun getSkeletonView(): FrameLayout? {
        return (mBinding as FragmentMediaListBinding).fragmentNewMediaListSkeleton
    }

    //region Setup
    open fun setUpMediaList() {
        // The adapter is built once, and only when there is content. With an empty list it stays
        // null until onSuccessGetMedias or the media-added stream fills mMediaList and calls this
        // again.
        if (mediaListAdapter == null && mMediaList.isNotEmpty()) {
            mediaListAdapter = MediaListAdapter(
                    requireContext(),
                    mMediaList,
                    mShowUser,
                    mActionsType!!,
                    mPlayerManagerTag,
                    mContestVoting
            )
            setUpListAdapter()

            // Scroll to a given media
            mMediaId?.let {
                // The scroll is deferred with DelayedAction instead of run at once. The position
                // is looked up in the adapter by mMediaId when the action runs.
                DelayedAction()
                        .doAction {
                            getRecyclerView().scrollToPosition(mediaListAdapter!!.getPositionForMediaId(mMediaId!!))
                        }
                        .withDelay(50)
                        .execute()
            }

        }

        // Nav-bar hiding needs the host activity to be a BaseNavigationActivity, since both
        // branches cast mActivity to it.
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                Log.d("SCROLL", "$dx, $dy")

                // A scroll of more than 10 toward later items hides the bar. A scroll of more than
                // 10 back toward the top shows it. Smaller moves change nothing, and the flag
                // stops the same call from repeating on every event.
                if (dy > 10 && isNavBarVisible) {
                    (mActivity as BaseNavigationActivity).hideNavBarFromTop()
                    isNavBarVisible = false
                }

                if (dy < -10 && !isNavBarVisible) {
                    (mActivity as BaseNavigationActivity).showNavBarFromBottom()
                    isNavBarVisible = true
                }


            }
        })

    }




    /**
     * A resource id of 0, the newInstance default, means no empty view. Any positive id is
     * inflated into the empty-state container.
     */
    open fun setUpEmptyViewState() {
        if (mEmptyViewResId > 0) {
            val view = LayoutInflater.from(context).inflate(mEmptyViewResId, null)
            // For the search empty view, the call-to-action asks for media with a null keyword and
            // shows the loading state.
            if (mEmptyViewResId == R.layout.empty_view_search) {
                view.findViewById<TextView>(R.id.empty_view_cta).setOnClickListener {
                    getMediasStream.onNext(SearchMediaRequestModel(keyword = null))
                    showLoading()
                }
            }

            view?.let {
                getEmptyStateView()?.addView(it)
            }
        }
    }
    //endregion

    open fun showLoading() {
        // The skeleton appears only when nothing is listed yet. When items are already shown, they
        // stay visible while the empty state is hidden.
        if ((mediaListAdapter?.itemCount ?: 0) == 0) {
            mediaSkeleton?.show()
        } else {
            getEmptyStateView()?.gone()
        }
    }

    open fun hideLoading() {
        mediaSkeleton?.hide()
    }

    //region Handle Data
    override fun getMedias(func: (SearchMediaRequestModel) -> Unit) {
        // Registers the single consumer of page requests. Every request first shows loading, then
        // goes to the caller's function. The subscription ends when disposables is cleared.
        getMediasStream
                .subscribe { requestData ->
                    showLoading()
                    func(requestData)
                }
                .addTo(disposables)
    }

    override fun onSuccessGetMedias(mediaList: GalleryMediaDetailListEntity) {
        // Results that arrive after the fragment is no longer active are dropped, so the views
        // below are not touched.
        if (!isActive()) return
        // Contest-phase results replace the contest, action type and phase with what the server
        // sends. The voted and guessed ids are taken again from the first media flagged in the new
        // page.
        if (mediaList is ContestPhaseMediaDetailListEntity) {

            mediaList.medias?.let {
                // Contest media are shuffled before they are appended, so their order differs
                // between loads.
                this.mMediaList.addAll(it.shuffled())
            }

            mContestEntity = mediaList.contestEntity
            mActionsType = mediaList.requiredPhaseActionsType
            mContestPhase = mediaList.requiredPhase
            mVotedMediaId = mediaList.medias?.firstOrNull {
                it.votingData?.isVoted == true
            }?.id
            mGuessedMediaId = mediaList.medias?.firstOrNull {
                it.guessDataEntity?.isMediaGuessed == true
            }?.id

            setUpMediaList()
            // Subclass hook. It is reached only for contest-phase results.
            configureSpecificViews(mediaList)

            //send SCENE TRACKING EVENTS if it is a VOTING list
            mScene = AnalyticsHelper.getContestPhaseScene(mediaList)
            val originFromIntent = AnalyticsHelper.getOriginFromIntent(mActivity.intent)
            SessionLifecycleManager.setCurrentScene(mScene!!)
            AnalyticsTracker.sendPendingEvents(originFromIntent)

        } else {

            // For other lists, a page goes straight to an existing adapter. Without an adapter, it
            // is stored in mMediaList and setUpMediaList builds one.
            mediaListAdapter?.let {
                mediaListAdapter!!.addMedias(mediaList.medias)
            }
                ?: apply {
                    mediaList.medias?.let {
                        this.mMediaList.addAll(it)
                    }
                    setUpMediaList()
                }
        }

        hideLoading()
        // Advances the page counter on every success, even an empty one. Starting from 0 with no
        // list passed in, the first success sets it to 1.
        mPaginationSince++
        itemsLoadedListener?.onItemsLoaded(mediaList.medias, mediaListAdapter?.itemCount ?: 0)

        //Make changes in the UI
        if ((mediaListAdapter?.itemCount ?: 0) > 0) {
            // Becomes the last media the adapter holds, for callers that page by id.
            mLastMediaId = mediaListAdapter?.medias?.last()?.id
            getEmptyStateView()?.gone()
            getRecyclerView().visible()
        } else {
            getRecyclerView().gone()
            getEmptyStateView()?.visible()
        }
    }

    /**
     * Empty by default. Subclasses fill it in to adjust their views for contest-phase data.
     */
    open fun configureSpecificViews(mediaList: GalleryMediaDetailListEntity) {

    }
    //endregion




    override fun onDomainError(errorEntity: ErrorEntity) {
        if (!isActive()) return
        hideLoading()

        // Only two error types produce feedback: a full-screen message for GetMyMediasError, and a
        // snackbar plus closing the dialog for TooManyProfileUpdates. All other errors only hide
        // loading.
        when (errorEntity) {
            is ErrorEntity.GetMyMediasError -> {
                // The number 10002 is passed as the format argument of the error string.
                val errorDes10002 = getString(R.string.error_media_10002, 10002)
                showFullScreenError(errorDes10002)
            }
            is ErrorEntity.TooManyProfileUpdates -> {
                val description = getString(R.string.error_user_10042)
                snackbar(description)
                dialog.dismiss()
            }
            else -> {}
        }
    }

    /**
     * Puts the generic error layout into the empty-state container and makes it visible. Earlier
     * children of the container are not removed.
     */
    private fun showFullScreenError(text: String) {
        mErrorViewResId = R.layout.error_view_generic
        val view = ErrorViewGenericBinding.inflate(LayoutInflater.from(context))
        view.emptyViewCenteredTv.text = text

        getEmptyStateView()?.let {
            it.addView(view.root)
            it.visible()
        }
    }

    /**
     * Each resend request from the voting dialog runs the caller's function once.
     */
    override fun sendVerificationEmail(func: () -> Unit) {
        resendVerificationEmailObservable
                .subscribe { func() }
                .addTo(disposables)
    }

    /**
     * Closes the voting dialog once the email has been sent.
     */
    override fun onSuccessVerificationEmail() {
        dialog.dismiss()
    }
    //endregion

    fun scrollToTop() {
        // Guarded by isAdded because getRecyclerView reads the binding that exists only once the
        // view is created.
        if(isAdded){
            getRecyclerView().smoothScrollToPosition(0)
        }
    }
    /**
     * Voting is disabled only when exactly 0 votes are left. A null contest-voting object or a
     * null count leaves voting enabled.
     */
    private fun checkVotingAvailability() {
        if (mContestVoting?.userVotesLeft == 0) {
            mediaListAdapter?.disableVoting()
        }
    }

    /**
     * With a starting list and no refresh, it only attaches the adapter if none is attached yet.
     * Otherwise it requests media for the keyword, and a refresh sets page to 0 on that request.
     */
    protected fun loadMedias(isRefresing: Boolean = false) {
        if (mMediaList.isNotEmpty() && !isRefresing) {
            hideLoading()
            if (getRecyclerView().adapter == null) {
                setUpListAdapter()
            }
        } else {
            val searchMediaRequestModel = SearchMediaRequestModel(keyword = mKeyword)
            if(isRefresing){
                searchMediaRequestModel.page = 0
            }
            getMediasStream.onNext( searchMediaRequestModel
            )
        }
    }

    /**
     * Phase, voted id and guessed id go to the adapter only in contest-phase mode. The contest
     * itself is always set, even when null. All of this happens before the adapter is attached.
     */
    private fun setUpListAdapter() {
        val recyclerView = getRecyclerView()
        mContestPhase?.let {
            mediaListAdapter?.setContestPhase(it)
            mediaListAdapter?.setVotedMediaId(mVotedMediaId)
            mediaListAdapter?.setGuessMediaId(mGuessedMediaId)
        }
        mediaListAdapter?.setContest(mContestEntity)
        recyclerView.adapter = mediaListAdapter
        recyclerView.layoutManager = LinearLayoutManager(mContext)

        // Marks the first non-surviving media with a survival-line decorator. For surviving flags
        // [true, true, false], the position is 2. When all survive, indexOfFirst yields -1 and
        // that value is passed on.
        mContestVoting?.medias?.let { medias ->
            medias.indexOfFirst { !it.isSurviving }.let { position ->
                val p = ContextCompat.getDrawable(mContext, R.drawable.survival_line)!!
                itemDecorators.add(IndexedMediaListDecorator(mContext, p, position))
            }
        }

        // Every collected decorator is attached here, so those added through addItemDecorator
        // after this call are attached only the next time this method runs.
        itemDecorators.forEach {
            recyclerView.addItemDecoration(it)
        }

        // Infinite scroll needs both pagination and a non-empty list. Each trigger reads the
        // current list. For example, 40 items with since 2 request page=2, skip=40 and
        // limit=mPageSize.
        if (mPaginationEnabled && mMediaList.isNotEmpty()) {
            val infiniteListener = InfiniteScrollListener(
                    {
                        getMediasStream.onNext(SearchMediaRequestModel(
                                keyword = mKeyword,
                                lastMediaId = mMediaList.last().id,
                                lastMediaDate = mMediaList.last().createdAt,
                                page = mPaginationSince,
                                skip = mMediaList.size,
                                limit = mPageSize,
                                contestIds =  mContestIds
                        ))
                    },
                    recyclerView.layoutManager as LinearLayoutManager
            )
            recyclerView.addOnScrollListener(infiniteListener)
        }
    }


    //region Subscriptions
    private fun addUserUpdateSubscription() {
        // A follow change updates every adapter item by the same author. In mMediaList, only the
        // media whose id matches the event is updated.
        RxBus.listen(MediaDetailEntity::class.java, EventIDs.USER_RELATIONSHIP_CHANGED.id)
                .subscribe { mediaDetailEntity: MediaDetailEntity ->
                    mediaListAdapter?.let {
                        mediaListAdapter!!.medias?.forEach {
                            if (it.authorId == mediaDetailEntity.authorId) {
                                it.isFollowingAuthor = mediaDetailEntity.isFollowingAuthor
                            }
                        }
                    }

                    // Update the full list
                    mMediaList.firstOrNull { it.id == mediaDetailEntity.id }?.run {
                        this.isFollowingAuthor = mediaDetailEntity.isFollowingAuthor
                    }
                }
                .addTo(disposables)
    }

    private fun addMediaUpdateSubscriptions() {
        // Deleted media are removed from the adapter with a confirmation snackbar. The empty state
        // is shown when the adapter becomes empty, but the RecyclerView is not hidden.
        GlobalMediaStreams.mediaDeletedStream.subscribe { deletedMediaEntity ->
            if (isActive()) {
                mediaListAdapter?.removeMedia(deletedMediaEntity.id)
                snackbar(getString(R.string.Delete_Success))

                if (mediaListAdapter?.itemCount == 0) {
                    getEmptyStateView()?.visible()
                }
            }
        }.addTo(disposables)

         // Only media whose author is the signed-in user are inserted. Without an adapter yet, the
         // media goes into mMediaList and the adapter is built. The list then scrolls to position
         // 0.
         GlobalMediaStreams.mediaAddedStream.subscribe { mediaDetailEntity ->
             if (isActive() && Session.isUserOwnId(context, mediaDetailEntity.authorId)) {
                mediaListAdapter?.also {
                    mediaListAdapter!!.addMedia(mediaDetailEntity)
                } ?: apply {
                    mMediaList.add(mediaDetailEntity)
                    setUpMediaList()
                }

                getEmptyStateView()?.gone()
                getRecyclerView().visible()
                getRecyclerView().scrollToPosition(0)
            }
        }.addTo(disposables)

        // Edited media replace their entry in the adapter.
        GlobalMediaStreams.mediaUpdatedStream.subscribe { newMediaEntity ->
            if (isActive()) {
                mediaListAdapter?.updateMedia(newMediaEntity)
            }
        }.addTo(disposables)

        // Registered once, with the action type read from the arguments. A later change of
        // mActionsType by contest results neither adds nor removes this subscription.
        if (listOf(2).contains(mActionsType)) {
            //Voting operation error
            RxBus.listen(Pair::class.java, EventIDs.MEDIA_VOTED_ERROR.id)
                    .subscribe { pair: Pair<*, *> ->
                        if (!isActive()) return@subscribe
                        // Only errors for this list's contest are handled, and the adapter is then
                        // given a null voted media.
                        if (pair.first == mContestEntity?.id) {
                            mediaListAdapter?.setMediaVoted(null)

                            ((pair.second as ErrorEntity).originalException as? AgoraDomainException)?.errorCode.let {
                                when (it) {
                                    AgoraDomainException.CODE_ERROR_USER_ALREADY_VOTED_IN_PHASE,
                                    AgoraDomainException.CODE_ERROR_MEDIA_ALREADY_VOTED -> {
                                        snackbar(getString(R.string.error_media_already_voted))
                                    }
                                    AgoraDomainException.CODE_ERROR_USER_EMAIL_NON_VERIFIED,
                                    AgoraDomainException.CODE_ERROR_USER_NOT_VERIFIED_VOTE -> {
                                        // Video is paused before the dialog opens. Each of the
                                        // dialog's buttons resumes it.
                                        RxBus.publish("all", EventIDs.PAUSE_VIDEO.id)
                                        showVotingErrorDialog()
                                    }
                                    else -> {
                                        // The string is formatted with 0 as its argument.
                                        snackbar(getString(R.string.error_media_11031, 0))
                                    }

                                }
                            }
                        }
                    }
                    .addTo(disposables)
        }

        // Only works while an adapter exists. It writes the vote count into the matching media of
        // mMediaList, where !! throws if the event has no count, then passes that media to the
        // adapter, null if no id matched.
        RxBus.listen(VoteMediaEntity::class.java, EventIDs.UPDATE_VOTES_EMITTED.id)
                .subscribe { votingData ->
                    val mediaEntity = mMediaList.firstOrNull { it.id == votingData.mediaId }
                    mediaListAdapter?.run {
                        mediaEntity?.myVotes = votingData.myVotes!!
                        updateMedia(mediaEntity)
                    }
                }
                .addTo(disposables)
    }

    /**
     * Acts only when a request model was passed in. An empty filter shows the empty state.
     * Otherwise the selected contest ids are joined with commas, for example two ids become
     * "id1,id2", both lists are cleared, and the same request object is sent again.
     */
    private fun addAwardUpdateSubscription() {
        RxBus.listen(Any::class.java, EventIDs.AWARD_FILTERED.id)
                .subscribe {
                    mRequestModel?.let {
                        val newSearchMediaRequestModel = it
                        if (UserPrefs.getInstance(requireContext()).getContestsFiltered().isNullOrEmpty()) {
                            getRecyclerView().gone()
                            getEmptyStateView()?.visible()
                        } else {
                            newSearchMediaRequestModel.contestIds = UserPrefs.getInstance(requireContext()).getContestsFiltered()?.joinToString(",")
                            mMediaList.clear()
                            mediaListAdapter?.medias?.clear()
                            mediaListAdapter?.notifyDataSetChanged()
                            getMediasStream.onNext(newSearchMediaRequestModel)
                        }
                    }
                }
                .addTo(disposables)
    }

    /**
     * Marks the starred flag in both mMediaList and the adapter's list. No redraw is requested
     * here.
     */
    private fun addLikedLastPoweredUser() {
        RxBus.listen(MediaDetailEntity::class.java, EventIDs.USER_POWER_LIKED.id)
                .subscribe { mediaDetailEntity: MediaDetailEntity ->
                    mMediaList.firstOrNull { it.id == mediaDetailEntity.id }?.run {
                        this.lastPowerUserIsStarred = true
                    }

                    mediaListAdapter?.medias?.firstOrNull { it.id == mediaDetailEntity.id }?.run {
                        this.lastPowerUserIsStarred = true
                    }
                }
                .addTo(disposables)
    }

    /**
     * A profile email of "-" is treated as no email: the title, body and action then lead to
     * entering an email instead of resending a verification.
     */
    private fun showVotingErrorDialog() {

        // Not cancelable, so only the AIDialog listener below can close it.
        dialog = AlertDialog.Builder(mContext)
                .setCancelable(false)
                .create()

        val primaryText = getString(R.string.Vote_EmailNotVerified_Popup_Button_Cancel)

        val userEmail = Session.getInstance().getProfileEntity().email

        val title = if (userEmail == "-") {
            getString(R.string.Vote_EmailNotFound_Popup_Title)
        } else {
            getString(R.string.Vote_EmailNotVerified_Popup_Title)
        }

        val subtitle = if (userEmail == "-") {
            getString(R.string.Vote_EmailNotFound_Popup_Body)
        } else {
            getString(R.string.Vote_Popup_EmailNotVerified, userEmail)
        }

        val actionText = if (userEmail == "-") {
            getString(R.string.Vote_EmailNotFound_Popup_Body_Button_Confirm)
        } else {
            getString(R.string.Vote_EmailNotVerified_Popup_Button_ResendVerificationEmail)
        }

        val listener = object : AIDialog.AIDialogInterface {
            override fun onCloseClicked() {
                dialog.dismiss()
                resumeVideoPlay()
            }

            override fun onPrimaryButtonClicked() {
                dialog.dismiss()
                resumeVideoPlay()
            }

            // With no email, it opens the edit-email screen. Otherwise it emits to the resend
            // subject, which runs the callback from sendVerificationEmail.
            override fun onActionTextClicked() {
                if (userEmail == "-") {
                    //Show edit Email
                    val navigationActivity = mActivity as BaseNavigationActivity
                    val fragment = navigationActivity.navigator.navigatetoEditEmailFragment()
                    navigationActivity.pushFragment(fragment, fragment.getFragmentTag())
                } else {
                    resendVerificationEmailObservable.onNext(Any())
                }
                dialog.dismiss()
                resumeVideoPlay()
            }

        }

        val agoraDialog = AIDialog.Builder(mContext)
                .withTitle(title)
                .withSubtitle(subtitle)
                .withButtonText(primaryText)
                .withTextAction(actionText)
                .withListener(listener)
                .build()

        dialog.setView(agoraDialog)
        // The window background is removed so only the AIDialog view is drawn.
        dialog.window?.decorView?.background = null
        dialog.show()
    }

    /**
     * Targets "current", so only the player under VideoPlayerManager's current tag resumes.
     */
    fun resumeVideoPlay() {
        RxBus.publish("current", EventIDs.PLAY_VIDEO.id)
    }


    private fun addPushToTopSubscriber() {}

    //endregion


    // region Overrides
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the guess-the-winner request code is handled here. All others go to the base class.
        if (requestCode == GuessTheWinnerActivity.REQUEST_CODE_GUESS_THE_WINNER) {
            onGuessTheWinnerResultReceived(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    //endregion

    //region Callbacks
    private fun onGuessTheWinnerResultReceived(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {

            // From Android 13 (Tiramisu), the typed getParcelableExtra is used. Older versions use
            // the deprecated untyped one.
            val safeData = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("guess", GuessEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra<GuessEntity>("guess")
            }

            safeData?.let {
                Log.d("_GUESS_THE_WINNER_", "Result received: $it. Do something then")
                // Records the guessed media, updates the adapter and confirms with a snackbar.
                mGuessedMediaId = it.mediaId
                mediaListAdapter?.setMediaGuessed(it.mediaId)
                SnackbarUtils.showMessageNew(getView(), getString(R.string.Guess_SuccessFeedback))
            }


        } else if(resultCode == GuessTheWinnerActivity.RESULT_CODE_ERROR && data != null){
            // Falls back to the generic fatal error text when the result carries no message.
            val errorMessage = data.getStringExtra("errorMessage")
                ?: getString(R.string.Generic_FatalError)
            snackbar(errorMessage)
        }
    }
    // endregion

    fun addItemDecorator(headerDecorator: RecyclerView.ItemDecoration) {
        // Must be called before setUpListAdapter runs, because decorators are attached only there.
        itemDecorators.add(headerDecorator)
    }
}
