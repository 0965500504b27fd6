/*
 * Shows the photos of one contest and switches between voting mode and ranking mode. The choice
 * depends on whether the contest entity from the arguments is still running. Outside code
 * registers loaders through getMediaByContestId and getContestRankingResult. onResume then pushes
 * the contest id into the matching PublishSubject, and the loaded data returns through the
 * onSuccess methods. Those methods place a MediaListFragment in the media frame and, for running
 * contests, compose an award status bar. RxBus listeners added at view creation reload media on
 * award refreshes and keep the vote counter in step with emitted votes.
 */
package com.evdedex.agoraimages.presentation.contests.detail.photos

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.awards.AwardStatusBar
import com.evdedex.agoraimages.customviews.awards.startTimer
import com.evdedex.agoraimages.customviews.skeleton.ViewSkeletonScreen
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.databinding.EmptyViewContestGalleryPhotoBinding
import com.evdedex.agoraimages.databinding.FragmentContestPhasesBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.contest.media.ContestPhaseMediaListEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity
import com.evdedex.agoraimages.entitites.share.ShareEntity
import com.evdedex.agoraimages.presentation.medialist.MediaListFragment
import com.evdedex.agoraimages.presentation.medialist.OnMediaItemsLoaded
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.green
import com.evdedex.agoraimages.utils.FormerShareManager
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.navigation.Navigator
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class ContestPhasesFragment : NewBaseFragment(), IContestPhasesFragment {

    private var mBinding: FragmentContestPhasesBinding? = null
    private var mediaListFragment: MediaListFragment? = null
    private var mContext: Context? = null
    /**
     * A PublishSubject keeps no past values, so an id emitted before a loader is registered
     * through getMediaByContestId is lost.
     */
    private val mediasStream = PublishSubject.create<String>()
    private val contestRankingResultStream = PublishSubject.create<String>()
    private var contestPhaseData: ContestPhaseMediaListEntity? = null
    private val resendVerificationEmailObservable = PublishSubject.create<Any>()
    private lateinit var dialog: AlertDialog
    var mediaLoadedListener: OnMediaItemsLoaded? = null
    private var shareData: ShareEntity? = null
    private var viewGroup: ViewGroup? = null
    private var heroSkeleton: ViewSkeletonScreen? = null
    private var mediaSkeleton: ViewSkeletonScreen? = null
    /**
     * This is null when newInstance got a null contest, because then no arguments bundle is set;
     * onResume then requests nothing.
     */
    private val mContestEntity: ContestEntity? by optArgument(KEY_CONTEST_ENTITY)
    /**
     * This stays null until the award status bar is first composed, so vote updates that arrive
     * earlier change nothing on screen.
     */
    private var currentVotes: MutableState<Int>? = null
    /**
     * The voting data holds the maxVotes value that the vote listener compares against; ranking
     * results are kept apart in the next field.
     */
    private var mVotingContestEntity: ContestVotingDetailEntity? = null
    private var mContestRankingResultEntity: ContestVotingDetailEntity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_contest_phases,
            container,
            false
        )
        mContext = context
        viewGroup = container
        // This must run after the binding is inflated, since the skeleton is built on the
        // binding's media frame with a non-null assertion.
        createSkeletons()
        if (mContext != null && mContestEntity != null) {
            // Share data is only prepared when both the context and the contest exist, so
            // shareData can stay null.
            shareData = FormerShareManager(mContext!!).getShareDataForContest(mContestEntity!!)
        }
        addSubscribers()
        return mBinding!!.root
    }

    override fun onResume() {
        super.onResume()

        // The tag routes play and pause events to the child list's player; it is empty until a
        // list has been injected.
        VideoPlayerManager.currentTag = getMediaListPlayerManagerTag()
        resumeVideoPlay()
        mContestEntity?.run {
            if (isNotFinished()) {
                // The entity may still say not finished after its end time has passed, for example
                // endAt 1000 with now 2000. In that case the fragment closes with an OK result
                // instead of loading votes.
                if (milestones.endAt < System.currentTimeMillis()) {
                    popFragmentWithResultOk()
                } else {
                    mediasStream.onNext(mContestEntity!!.id)
                }
            } else {
                // Finished contests load ranking results instead of voting media.
                contestRankingResultStream.onNext(mContestEntity!!.id)
            }
        }
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        VideoPlayerManager.currentTag = getMediaListPlayerManagerTag()
        resumeVideoPlay()
    }

    override fun onFragmentPaused() {
        super.onFragmentPaused()
        // Pauses every video while this fragment is in the background; onFragmentResumed resumes
        // only the current one.
        RxBus.publish("all", EventIDs.PAUSE_VIDEO.id)
    }

    override fun getMediaByContestId(func: (contestId: String) -> Unit) {
        // Each call adds another subscription, so registering twice runs both callbacks on every
        // emitted id.
        mediasStream.subscribe { contestId ->
            func(contestId)
        }.addTo(disposables)
    }

    override fun onSuccessGetMediaById(data: ContestVotingDetailEntity) {
        // Results that arrive after the fragment stopped being active are dropped before any state
        // or view changes.
        if (isActive.not())
            return
        mVotingContestEntity = data
        injectMediaList(data)
        this.mediaLoadedListener?.onItemsLoaded(
            contestPhaseData?.medias,
            contestPhaseData?.medias?.size ?: 0
        )
    }

    override fun getContestRankingResult(func: (contestId: String) -> Unit) {
        contestRankingResultStream.subscribe { contestId ->
            func(contestId)
        }.addTo(disposables)
    }


    override fun onSuccessGetContestRankingResult(data: ContestVotingDetailEntity) {
        if (isActive.not())
            return
        mContestRankingResultEntity = data
        injectMediaList(data)
        this.mediaLoadedListener?.onItemsLoaded(
            contestPhaseData?.medias,
            contestPhaseData?.medias?.size ?: 0
        )
    }



    override fun onDomainError(errorEntity: ErrorEntity) {
        // Failure to load contest media replaces the list area with a full-screen message; any
        // other domain error only shows a snackbar. In both cases the error code comes from the
        // wrapped AgoraDomainException.
        when (errorEntity) {
            is ErrorEntity.GetContestMediasError -> {
                val errorCode = errorEntity.originalException as AgoraDomainException
                val message =
                    getString(R.string.error_media_11024, errorCode.errorCode)
                showFullScreenError(message)
            }
            else -> {
                val errorCode = errorEntity.originalException as AgoraDomainException
                snackbar(getString(R.string.error_generic_500, errorCode.errorCode))
            }
        }
    }

    private fun showFullScreenError(text: String) {
        // The layout is inflated against the container for its layout params but not attached,
        // then added into the media frame after the skeletons are hidden.
        val view = DataBindingUtil.inflate<EmptyViewContestGalleryPhotoBinding>(
            layoutInflater,
            R.layout.empty_view_contest_gallery_photo,
            viewGroup, false
        )
        view?.emptyViewCenteredTv?.text = text
        heroSkeleton?.hide()
        mediaSkeleton?.hide()
        mBinding?.fragmentContestPhaseFrameMediaList?.addView(view.root)
    }

    fun getMediaListPlayerManagerTag(): String {
        // An empty tag is returned before the child list exists.
        return mediaListFragment?.mPlayerManagerTag ?: ""
    }

    override fun sendVerificationEmail(func: () -> Unit) {
        resendVerificationEmailObservable.subscribe {
            func()
        }.addTo(disposables)
    }

    override fun onSuccessVerificationEmail() {
        if (isActive.not())
            return
        dialog.dismiss()
    }

    private fun addSubscribers() {
        // Reload the contest medias when the awards need a refresh
        RxBus.listen(Any::class.java, EventIDs.REFRESH_AWARD.id).subscribe {
            // Every refresh pushes the id into the voting media stream, whatever the contest's
            // state.
            mContestEntity?.id?.let {
                mediasStream.onNext(it)
            }
            snackbar(getString(R.string.Contests_Voting_UpdatingRankings))
        }.addTo(disposables)


        // Update the vote counter and reward the user once the maximum of votes is reached
        RxBus.listen(VoteMediaEntity::class.java, EventIDs.UPDATE_VOTES_EMITTED.id)
            .subscribe { response ->
                response.totalVotes?.let { totalVotes ->
                    currentVotes?.value = totalVotes
                    // If maxVotes is 10, a total of 10 shows the credits dialog and updates the
                    // wallet, while 9 only moves the counter. Before the voting data arrives the
                    // comparison is against null and never matches.
                    if (totalVotes == mVotingContestEntity?.maxVotes) {
                        // The title and message fall back to 1 credit when creditsWon is null.
                        AlertDialog.Builder(requireContext())
                            .setTitle(
                                getString(
                                    R.string.Contest_Voting_Popup_Credits_Win_Title_String,
                                    response.creditsWon ?: 1
                                )
                            )
                            .setMessage(
                                getString(
                                    R.string.Contest_Voting_Popup_Credits_Win_Message_String,
                                    response.creditsWon ?: 1
                                )
                            )
                            .setPositiveButton(getString(R.string.Generic_Accept)) { _, _ -> }
                            .create().show()

                        // The same vote response is forwarded so the wallet can update its
                        // credits.
                        RxBus.publish(response, EventIDs.UPDATE_WALLET.id)
                    }
                }
            }.addTo(disposables)
    }

    private fun createSkeletons() {
        // The placeholder layout follows the same running or finished split that later picks the
        // list mode.
        val layout =
            if (mContestEntity?.isNotFinished() == true) R.layout.skeleton_voting else R.layout.skeleton_media
        mediaSkeleton =
            ViewSkeletonScreen.Builder(mBinding!!.fragmentContestPhaseFrameMediaList)
                .load(layout)
                .color(R.color.agora_shimmer_to)
                .build()
        mediaSkeleton?.show()
    }

    private fun resumeVideoPlay() {
        RxBus.publish("current", EventIDs.PLAY_VIDEO.id)
    }

    private fun injectMediaList(mediaList: ContestVotingDetailEntity) {
        if (!isActive) {
            return
        }
        mContext?.let {

            // The list mode passed on depends only on whether the contest is still running: 2
            // while not finished, 9 otherwise.
            val view = if (mContestEntity?.isNotFinished() == true) 2 else 9

            // If navigator is null, no child list is shown, but the skeleton below is still
            // hidden.
            mediaListFragment = navigator?.navigateToMediaList(
                mediaList.medias as ArrayList<MediaDetailEntity>,
                null, mContestEntity?.title, 0, view,
                contestEntity = mContestEntity,
                contestVotingDetail = mediaList
            )
            // commitAllowingStateLoss lets a late result replace the list even after the state was
            // saved, at the cost of that change not surviving a restore.
            mediaListFragment?.let { media ->
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_contest_phase_frame_media_list, media, media.fragmentTag)
                    .commitAllowingStateLoss()
            }
            if (mContestEntity?.isNotFinished() == true)
                setAwardStatusBar(mediaList)
        }
        // Runs even when no context was available, so the placeholder never stays up after data
        // arrives.
        mediaSkeleton?.hide()
    }

    private fun setAwardStatusBar(mediaVotingList: ContestVotingDetailEntity) {
        mBinding?.fragmentNewMediaAwardStatusBar.apply {
            // Each load calls setContent again, which replaces the earlier composition and its
            // remembered timer state.
            this?.setContent {
                AwardStatusBarComposeView(mediaVotingList)
            }
        }
    }


    @Composable
    private fun AwardStatusBarComposeView(entity: ContestVotingDetailEntity) {
        MaterialTheme(typography = appTypography) {
            // remember keeps the timer text, progress and colour across recompositions; startTimer
            // is expected to update them over time.
            val timerText = remember { mutableStateOf("--:--") }
            val progress = remember { mutableFloatStateOf(1f) }
            val statusBarbackgroundColor = remember { mutableStateOf(green) }

            // Kept in a field so the UPDATE_VOTES_EMITTED listener can push new totals into the
            // bar. If userCurrentVotes is null the count starts at 0.
            currentVotes = remember {
                mutableIntStateOf(entity.userCurrentVotes?.toInt() ?: 0)
            }
            AwardStatusBar(
                contest = entity,
                timeData = timerText,
                progress = progress,
                currentVotes = currentVotes!!,
                color = statusBarbackgroundColor
            )
            // Without refreshAt no timer starts, so the bar keeps "--:--" and full progress.
            entity.refreshAt?.let {
                startTimer(
                    it,
                    timerText,
                    progress,
                    statusBarbackgroundColor
                )
            }

        }
    }


    fun scrollToTop() {
        // Does nothing until a media list has been injected.
        mediaListFragment?.scrollToTop()
    }

    companion object {

        const val KEY_CONTEST_ENTITY = "key_contest"

        fun newInstance(
            contestEntity: ContestEntity?
        ): ContestPhasesFragment {
            val fragment = ContestPhasesFragment()
            // A null contest leaves the fragment without arguments rather than with an empty
            // bundle.
            if (contestEntity != null) {
                val bundle = Bundle()
                bundle.putParcelable(KEY_CONTEST_ENTITY, contestEntity)
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
