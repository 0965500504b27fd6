/*
 * Shows a paged list of contests for one status. A PublishSubject carrying the status string is
 * the single load trigger. View creation, pull-to-refresh, infinite scroll, RxBus events and
 * onUpdateView each push the status into it. getFilteredContests attaches the caller's loader,
 * which receives the status and a paging cursor taken from the last loaded item. Results come back
 * through onSuccessGetFilteredContests or the error callbacks, which replace the skeleton adapter
 * and clear the loading state. Video playback is coordinated through VideoPlayerManager's shared
 * currentVideoIndex and RxBus play/pause events.
 */
package com.evdedex.agoraimages.presentation.contests.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.databinding.FragmentContestListBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestStatus
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.contests.adapter.ContestsAdapter
import com.evdedex.agoraimages.presentation.contests.adapter.ContestsSkeletonAdapter
import com.evdedex.agoraimages.presentation.contests.detail.ContestDetailFragment
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.DateUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.listeners.InfiniteScrollListener
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class ContestListFragment : NewBaseFragment(),
    IContestListFragment,
    OnRecyclerViewItemClickListener<ContestEntity>,
    ContestDetailFragment.OnContestUpdatedListener {

    companion object{
        const val KEY_CONTEST_STATUS = "status"
        const val KEY_VIDEO_PLAYER_MANAGER_TAG = "videoPlayerManagerTag"

        /**
         * The status is stored only when non-empty, while the player manager tag is always stored,
         * defaulting to an empty string.
         */
        fun newInstance(status: String? = null, videoPlayerManager: String = "") =
            ContestListFragment().apply {
                arguments = Bundle().apply {
                    if (TextUtils.isNotEmpty(status)) putString(KEY_CONTEST_STATUS, status)
                    putString(KEY_VIDEO_PLAYER_MANAGER_TAG, videoPlayerManager)
                }
        }
    }

    private lateinit var mContext: Context
    private var mActivity: BaseNavigationActivity? = null
    private var adapter: ContestsAdapter? = null
    /**
     * Each emitted value is the status to load; a PublishSubject delivers only to subscribers
     * already attached, so emissions before getFilteredContests subscribes reach no loader.
     */
    private val contestStream = PublishSubject.create<String>()
    /**
     * Set by the refresh listener and cleared when a result or a domain error arrives.
     */
    private var isLoading = false
    private var isPagination = false
    private val contestStatus: String by argument(KEY_CONTEST_STATUS)
    private val mPlayerManagerTag: String by argument(KEY_VIDEO_PLAYER_MANAGER_TAG)
    /**
     * Current video index saved when this fragment is paused or opens a detail screen, restored in
     * onFragmentResumed.
     */
    private var mPlayerVideoIndexAtPause = 0
    private lateinit var mBinding: FragmentContestListBinding

    val videoPlayerManagerTag: String
        get() = mPlayerManagerTag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        // The host must be a BaseNavigationActivity; otherwise the cast throws.
        mActivity = activity as BaseNavigationActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contest_list, container,false)
        setLoadingAdapter()
        // This load reaches a loader only if getFilteredContests has already subscribed by this
        // point.
        contestStream.onNext(contestStatus)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.fragmentContestListRefresh.setOnRefreshListener {
            // Skips a second request while one is in flight; isLoading is cleared when its answer
            // or domain error arrives.
            if(!isLoading) contestStream.onNext(contestStatus)
            isLoading = true
        }
        subscribeContestUpdates()
    }

    override fun onResume() {
        super.onResume()
        resumeVideoPlay()
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        // -1 is the marker set by onItemClick, so only a return from a detail screen restores the
        // saved index. For example, index 3 is saved on click and replaced by -1, then restored to
        // 3 and played here.
        if(VideoPlayerManager.currentVideoIndex == -1) {
            VideoPlayerManager.currentVideoIndex = mPlayerVideoIndexAtPause
            resumeVideoPlay()
        }
    }
    override fun onFragmentPaused() {
        super.onFragmentPaused()
        // Remembers which video was current so it can be restored when this fragment is shown
        // again.
        mPlayerVideoIndexAtPause = VideoPlayerManager.currentVideoIndex
    }

    override fun onPause() {
        super.onPause()
        // Pauses every video and resets the visible percentage, so nothing keeps playing while the
        // screen is not in front.
        resetVideoPlayerManagerData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayerVideoIndexAtPause = 0
    }

    private fun resetVideoPlayerManagerData() {
        VideoPlayerManager.currentVideoVisiblePercentage = 0
        RxBus.publish("all", EventIDs.PAUSE_VIDEO.id)
    }

    private fun resumeVideoPlay() {
        RxBus.publish("current", EventIDs.PLAY_VIDEO.id)
    }

    private fun subscribeContestUpdates() {
        RxBus.listen(ContestEntity::class.java, EventIDs.FREE_UPLOAD_STATUS_CONTEST.id)
            .subscribe {contestStream.onNext(contestStatus)}
            .addTo(disposables)

        RxBus.listen(Any::class.java, EventIDs.AWARD_FINISHED.id)
            .subscribe {
                contestStream.onNext(contestStatus)
                snackbar(getString(R.string.Contest_Updating_Awards))
            }
            .addTo(disposables)
    }

    override fun getFilteredContests(func: (String, Long?) -> Unit) {
        // Every later emission runs this block and calls func once, so the loader runs on each
        // trigger.
        contestStream.subscribe {
            // Paging cursor: date of the last loaded contest, or now for a fresh hero list
            var lastItem: Long? = null
            val list = adapter?.contestList
            // A refresh or an empty list means loading from the start. A HERO list then starts
            // from the current time, and other statuses pass null. With items loaded and no
            // refresh in progress, HERO pages by the last item's endAt and other statuses by its
            // createdAt.
            if(!mBinding.fragmentContestListRefresh.isRefreshing &&
                list != null &&
                list.isNotEmpty()) {
                lastItem = when(contestStatus) {
                    ContestStatus.HERO.status -> list.last().milestones.endAt
                    else -> list.last().milestones.createdAt
                }
            } else if (contestStatus == ContestStatus.HERO.status) {
                lastItem = DateUtils.getNowTime()
            }
            func(it, lastItem)
        }.addTo(disposables)
    }

    override fun onSuccessGetFilteredContests(data: List<ContestEntity>) {
        // On the first result, the skeleton adapter is replaced by the real adapter.
        setAdapter()
        if(isActive()) {
            // A refresh replaces the whole list, so old items and their video players are released
            // before the new page is added.
            if(mBinding.fragmentContestListRefresh.isRefreshing) {
                adapter?.clearList()
                VideoPlayerManager.releaseAllVideos()
            }
            if(data.isNotEmpty()) {
                adapter?.setNewContestList(data)
                mBinding.fragmentContestsBaseListRv.visible()
                mBinding.fragmentRequestsTextviewWinner.gone()
            } else if (adapter != null && adapter?.itemCount!! == 0) {
                mBinding.fragmentContestsBaseListRv.gone()
                mBinding.fragmentRequestsTextviewWinner.visible()
            }
            isLoading = false
            mBinding.fragmentContestListRefresh.isRefreshing = false
        }
    }

    override fun onDomainError(errorEntity: ErrorEntity) {
        // Cleared even when the view is inactive, so a later refresh can trigger a new load.
        isLoading = false
        if (isActive()) {
            mBinding.fragmentContestListRefresh.isRefreshing = false
        }
        when(errorEntity) {
            is ErrorEntity.GetContestError -> {
                // The error code shown in the message is read by casting originalException to
                // AgoraDomainException; the cast throws for any other exception type.
                val message = getString(
                    R.string.error_media_11047,
                    (errorEntity.originalException as AgoraDomainException).errorCode
                )
                snackbar(message)
            }
            else -> {
                val message = getString(
                    R.string.error_generic_500,
                    (errorEntity.originalException as AgoraDomainException).errorCode
                )
                snackbar(message)
            }
        }
    }

    override fun onNetworkError(exception: HttpErrorException) {
        // Shows a generic message.
        snackbar(getString(R.string.error_generic_500))
    }

    override fun onItemClick(view: View, position: Int, item: ContestEntity) {
        // Does nothing if the host activity is not set.
        mActivity?.let {
            val contestFragment = it.navigator.navigateToContestDetailFragment(item)
            // Registering this fragment means edits made in the detail screen come back through
            // onContestUpdated.
            contestFragment.setOnContestUpdatedListener(this)
            it.pushFragment(contestFragment, contestFragment.getFragmentTag())
            mPlayerVideoIndexAtPause = VideoPlayerManager.currentVideoIndex
            // Saves the current index and sets -1, which onFragmentResumed uses to know it should
            // restore playback.
            VideoPlayerManager.currentVideoIndex = -1
        }
    }

    override fun onContestUpdated(contest: ContestEntity) {
        // Updates the matching item in place instead of reloading the list.
        adapter?.replaceItem(contest)
    }

    override fun onUpdateView() {
        contestStream.onNext(contestStatus)
    }

    private fun setAdapter() {
        // Created once; later results reuse the same adapter so pages accumulate.
        if(adapter == null) {
            adapter = ContestsAdapter(this, mPlayerManagerTag)
            mBinding.apply {
                fragmentRequestsTextviewWinner.visibility = View.GONE
                fragmentContestsBaseListRv.visibility = View.VISIBLE
                fragmentContestsBaseListRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                fragmentContestsBaseListRv.adapter = adapter
                addOnScrollListener()
            }
        }
        // Re-enables the pull-to-refresh that setLoadingAdapter turned off.
        mBinding.fragmentContestListRefresh.isEnabled = true
    }

    private fun addOnScrollListener() {
        with(mBinding.fragmentContestsBaseListRv) {
            // Removes earlier listeners so only one infinite-scroll callback triggers loads.
            clearOnScrollListeners()
            val recyclerLayoutManager = layoutManager as LinearLayoutManager
            addOnScrollListener(InfiniteScrollListener({
                isPagination = false
                // The next page's cursor comes from the last item now in the adapter, via
                // getFilteredContests.
                contestStream.onNext(contestStatus)
            }, recyclerLayoutManager))
        }
    }
    private fun setLoadingAdapter() {
        // Four placeholder rows are shown until the first result arrives.
        val mSkeletonAdapter = ContestsSkeletonAdapter(mutableListOf(true, true, true, true))
        with(mBinding.fragmentContestsBaseListRv) {
            visible()
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = mSkeletonAdapter
        }
        // Refresh stays off while placeholders are shown, and setAdapter turns it back on.
        mBinding.fragmentContestListRefresh.isEnabled = false
    }
}
