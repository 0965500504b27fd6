/*
 * Shows one contest as a card with a cover image, or a muted looping video for video contests,
 * plus a status-dependent overlay or footer. `setContestInfo` must run before the view is
 * attached. `onAttachedToWindow` only subscribes to `RxBus` video events and scroll callbacks when
 * the stored contest is a video. Playback is coordinated across cards through shared
 * `VideoPlayerManager` fields (`currentTag`, `currentVideoIndex`, `currentVideoVisiblePercentage`)
 * and `PLAY_VIDEO`/`PAUSE_VIDEO`/`RELEASE_VIDEO` events whose payload is a position string, "all"
 * or "current". The player is built lazily on first play and released on detach or on a matching
 * release event.
 */
package com.evdedex.agoraimages.customviews.contest

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.customviews.contest.footers.AIBaseContestFooter
import com.evdedex.agoraimages.customviews.contest.footers.AIDefaultContestFooter
import com.evdedex.agoraimages.customviews.contest.footers.AIHeroContestFooter
import com.evdedex.agoraimages.customviews.contest.footers.AIVotingContestFooter
import com.evdedex.agoraimages.databinding.CustomShortContestBinding
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestPhaseKind
import com.evdedex.agoraimages.entitites.contest.ContestStatus
import com.evdedex.agoraimages.entitites.contest.PhaseEntity
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.utils.HardwareUtils
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.getVisiblePercentage
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.toPx
import com.evdedex.agoraimages.utils.extensions.visible

import io.reactivex.disposables.Disposable

/**
 * Implements `OnScrollChangedListener` so every scroll in the view tree re-evaluates whether this
 * card's video should start or send a pause.
 */
class AIContestCard : BaseCustomView, ViewTreeObserver.OnScrollChangedListener {

    /**
     * Assigned in `initialize`, so it is ready in every constructor path.
     */
    private lateinit var mBinding: CustomShortContestBinding
    /**
     * Assigned only inside `initializeFooter` and only when a contest is set; each footer builder
     * replaces it with a fresh instance.
     */
    private lateinit var contestFooter: AIBaseContestFooter

    private var listener: View.OnClickListener? = null

    /**
     * Holds the viewport result of the last scroll check made while this card's tag matched
     * `VideoPlayerManager.currentTag`.
     */
    private var mIsInViewport: Boolean = false
    /**
     * Null until `playVideo` builds it via `initializePlayer`, and reset to null by
     * `releaseVideoPlayer` so the next play rebuilds it.
     */
    private var mPlayer: ExoPlayer? = null
    private var mIsPlaying = false
    /**
     * Compared with `VideoPlayerManager.currentVideoIndex` and, as a string, with `RxBus`
     * payloads. `onScrollChanged` and `releaseVideoPlayer` dereference it with `!!`, so
     * `setContestInfo` must have set it first.
     */
    private var mPosition: Int? = null
    /**
     * Scroll checks and "current" play events act only while this equals
     * `VideoPlayerManager.currentTag`.
     */
    private var mPlayerManagerTag: String? = null
    /**
     * A null subscription means "not subscribed"; `subscribeToVideoEvents` relies on this to avoid
     * duplicate listeners across reattachments.
     */
    private var mRxBusPlayVideoSubscription: Disposable? = null
    private var mRxBusPauseVideoSubscription: Disposable? = null
    private var mRxBusReleaseVideoSubscription: Disposable? = null

    private var mContestEntity: ContestEntity? = null

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    /**
     * Inflates the layout straight into this view; the styled attributes are obtained and recycled
     * without any value being read.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {

        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.custom_short_contest, this, true)

        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AIContestCard, 0, 0)
            styledAttributes.recycle()
        }
    }

    /**
     * Rebuilds the footer before the cover and overlay. For NOT_STARTED, REVIEW and
     * WAITING_FOR_HERO it shows the shadow overlay with a countdown and a label, hides the footer
     * and makes the card unclickable. Every other status hides the overlay and shows the footer.
     */
    fun setContestInfo(contestEntity: ContestEntity, position: Int) {

        mContestEntity = contestEntity
        mPosition = position

        initializeFooter()

        mContestEntity?.let {

            val coverImage = it.coverImage
            setCover(coverImage)

            val status = it.status

            when (status) {

                ContestStatus.NOT_STARTED.status -> {

                    mBinding.customShortRequestShadowLayout.visible()

                    // The countdown starts only when `getEndDateForPhase` yields a non-null
                    // timestamp; otherwise the timer is left as it was.
                    getEndDateForPhase(mContestEntity)?.let { date ->
                        mBinding.customShortRequestTimerCountdown.startTimer(date)
                    }

                    mBinding.customShortRequestShadowBtn.text = context.getString(R.string.Contest_ComingSoon)
                    mBinding.customShortRequestFooter.gone()
                    mBinding.customShortRequestParentLayout.isClickable = false
                }
                ContestStatus.REVIEW.status -> {

                    mBinding.customShortRequestShadowLayout.visible()

                    getEndDateForPhase(mContestEntity)?.let { date ->
                        mBinding.customShortRequestTimerCountdown.startTimer(date)
                    }

                    mBinding.customShortRequestShadowBtn.text = context.getString(R.string.Request_ActionButtonVoting)
                    mBinding.customShortRequestFooter.gone()
                    mBinding.customShortRequestParentLayout.isClickable = false
                }
                ContestStatus.WAITING_FOR_HERO.status -> {

                    mBinding.customShortRequestShadowLayout.visible()

                    getEndDateForPhase(mContestEntity)?.let { date ->
                        mBinding.customShortRequestTimerCountdown.startTimer(date)
                    }

                    mBinding.customShortRequestShadowBtn.text = context.getString(R.string.Contest_WaitingForFinalists)
                    mBinding.customShortRequestFooter.gone()
                    mBinding.customShortRequestParentLayout.isClickable = false

                }
                else -> {
                    mBinding.customShortRequestShadowLayout.gone()
                    mBinding.customShortRequestFooter.visible()
                    mBinding.customShortRequestParentLayout.isClickable = true
                }
            }
        }
    }

    /**
     * `View.setOnClickListener` makes the view clickable again, so this must be called before
     * `setContestInfo` for the non-clickable overlay statuses to keep that state.
     */
    fun setOnButtonClickListener(listener: OnClickListener) {
        this.listener = listener
        mBinding.customShortRequestParentLayout.setOnClickListener(listener)
    }

    /**
     * Null or empty URLs load nothing, so the view keeps its current drawable. The target width is
     * the screen width minus 20dp; for example, at 3x density on a 1080px screen that is 1080 - 60
     * = 1020px. The placeholder is applied only on a load error.
     */
    private fun loadImageIntoImageView(url: String?, placeHolder: Drawable?, iv: ImageView) {

        if (!url.isNullOrEmpty()) {

            val screenWidth = HardwareUtils.getScreenWidth()
            ImageLoader.loadResizedImage(
                context,
                url,
                iv,
                (screenWidth - 20.toPx(context)).toInt(),
                null,
                true,
                object : ImageLoader.OnImageLoadedCallback {
                    override fun onImageLoadedSuccessfully() {}

                    override fun onErrorLoadingImage() {
                        iv.setImageDrawable(placeHolder)
                    }
                }
            )
        }
    }

    /**
     * Removing the old views first keeps repeated `setContestInfo` calls from stacking footers.
     * `PARTICIPATING` and any unlisted status get the default footer.
     */
    private fun initializeFooter() {

        mBinding.customShortRequestFooter.removeAllViews()

        mContestEntity?.let {

            when (it.status) {
                ContestStatus.PARTICIPATING.status -> initDefaultFooter(it)
                ContestStatus.REVIEW.status -> initWaitingForFinalistsFooter()
                ContestStatus.FINALISTS.status, ContestStatus.VOTING.status -> initVotingFooter()
                ContestStatus.HERO.status -> initHero()
                else -> initDefaultFooter(it)
            }

            // Reached only with a contest set, and after every branch has assigned a new
            // `contestFooter`.
            mBinding.customShortRequestFooter.addView(contestFooter)
        }
    }

    /**
     * Used for REVIEW: the right-hand date comes from `getEndDateForPhase`, which for this status
     * is the start of the first voting phase.
     */
    private fun initWaitingForFinalistsFooter() {

        val footer = AIVotingContestFooter(context)
        contestFooter = footer

        val leftString = context.getString(R.string.Request_ActionButtonVoting)
        footer.setLeftText(leftString)

        (contestFooter as AIVotingContestFooter).setNeutralButton()

        // The right text is set only when a date exists; otherwise the footer keeps its default.
        getEndDateForPhase(mContestEntity)?.let { date ->
            (contestFooter as AIVotingContestFooter).setRightText(date)
        }

        mContestEntity?.let {
            (contestFooter as AIVotingContestFooter).setShareIcon(it, "award")
        }
    }

    /**
     * The hero footer gets only the share icon, with no texts or dates.
     */
    private fun initHero() {

        contestFooter = AIHeroContestFooter(context)

        mContestEntity?.let {
            (contestFooter as AIHeroContestFooter).setShareIcon(it, "award")
        }

    }

    /**
     * The left label is formatted with the current phase index. The date may be null and is passed
     * through as is.
     */
    private fun initVotingFooter() {

        val footer = AIVotingContestFooter(context)
        contestFooter = footer

        val leftText = context.getString(R.string.VotedRoundPopUp_Button, mContestEntity?.getCurrentPhaseIndex())
        footer.setLeftText(leftText)

        val date = getEndDateForPhase(mContestEntity)
        (contestFooter as AIVotingContestFooter).setRightText(date)
    }

    /**
     * Counts above 9999 get the "K" form, so 9999 is shown unchanged while 10000 becomes "10K".
     */
    private fun initDefaultFooter(contest: ContestEntity) {

        contestFooter = AIDefaultContestFooter(context)

        val isVideo = contest.isVideo()
        val counter = contest.totalCounterMedia

        // Large counts are shown in thousands, e.g. "12K"
        val displayCount = if (counter > 9999) {
            (counter / 1000).toString() + "K"
        } else counter.toString()

        // The footer icon follows the media type: a video icon for video contests, a photo icon
        // otherwise.
        val icon = if (isVideo) R.drawable.ic_video_white else R.drawable.ic_photo_white
        (contestFooter as AIDefaultContestFooter).setLeftText(displayCount, icon)

        val date = getEndDateForPhase(mContestEntity)
        (contestFooter as AIDefaultContestFooter).setRightText(date)

        mContestEntity?.let {
            (contestFooter as AIDefaultContestFooter).setShareIcon(it, "award")
        }
    }

    /**
     * REVIEW counts down to when voting begins, NOT_STARTED to the contest start, WAITING_FOR_HERO
     * to the contest end, and any other status to the current phase's end. A null contest falls to
     * the last branch and yields null.
     */
    private fun getEndDateForPhase(contest: ContestEntity?): Long? {

        return when (contest?.status) {
            ContestStatus.REVIEW.status -> getFirstVotingPhase(contest!!)?.milestone?.startAt
            ContestStatus.NOT_STARTED.status -> contest!!.milestones.startAt
            ContestStatus.WAITING_FOR_HERO.status -> contest!!.milestones.endAt
            else -> {
                contest?.getCurrentPhase()?.milestone?.endAt
            }
        }
    }

    /**
     * Picks the VOTING or FINALISTS phase with the earliest start; an empty list gives null. A
     * phase with no start counts as 0 and wins: starts of 500 and null pick the null one, so the
     * caller receives null.
     */
    private fun getFirstVotingPhase(contest: ContestEntity): PhaseEntity? {

        return contest.phases
            .filter { it.kind == ContestPhaseKind.VOTING.kind || it.kind == ContestPhaseKind.FINALISTS.kind }
            .minByOrNull { it.milestone?.startAt ?: 0L }
    }


    /**
     * Only adds a placeholder view; it does not clear views already in the cover container.
     */
    fun startLoad() {

        val iv = ImageView(context)
        iv.setImageDrawable(ContextCompat.getDrawable(iv.context, R.drawable.cover_image_placeholder))

        mBinding.customShortRequestCover.addView(iv)
    }

    /**
     * The `placeholder` argument is used only as the error fallback; the initial drawable is
     * always the default cover placeholder.
     */
    private fun setCover(url: String?, placeholder: Int = R.drawable.cover_image_placeholder) {

        val iv = ImageView(context)
        iv.setImageDrawable(ContextCompat.getDrawable(iv.context, R.drawable.cover_image_placeholder))
        iv.scaleType = ImageView.ScaleType.CENTER_CROP

        loadImageIntoImageView(url, ContextCompat.getDrawable(context, placeholder), iv)

        // `null == false` is false, so with no contest set the video thumbnail stays visible as it
        // does for videos. For videos it is hidden later, once the player reports `STATE_READY`.
        val isImage = mContestEntity?.isVideo() == false
        if (isImage) {
            mBinding.customShortRequestVideoCoverThumbnail.gone()
        }

        // Added to the cover container; a player frame added later by `initializePlayer` sits
        // above it.
        mBinding.customShortRequestCover.addView(iv)
    }

    /*
        Video settings
     */

    fun setPlayerManagerTag(managerTag: String) {
        mPlayerManagerTag = managerTag
    }

    @SuppressLint("CheckResult")
    private fun subscribeToVideoEvents() {

        // A PLAY event with payload "current" starts this card only if its position and tag match
        // the manager and it is at least partly visible. Any payload other than this card's own
        // position pauses it. So when a card publishes its position after starting, every other
        // subscribed card pauses, and a "current" event that does not select this card pauses it
        // too.
        if (mRxBusPlayVideoSubscription == null) {
            mRxBusPlayVideoSubscription = RxBus.listen(String::class.java, EventIDs.PLAY_VIDEO.id)
                .subscribe {
                    val globalVisibleRect = Rect()
                    // `getLocalVisibleRect` returns true when any part of the view is on screen.
                    val inViewPort = getLocalVisibleRect(globalVisibleRect)
                    if (it == "current"
                        && mPosition == VideoPlayerManager.currentVideoIndex
                        && mPlayerManagerTag == VideoPlayerManager.currentTag
                        && inViewPort
                    ) {
                        playVideo()
                    } else if (mPosition.toString() != it) {
                        pauseVideo()
                    }
                }
        }

        if (mRxBusPauseVideoSubscription == null) {
            mRxBusPauseVideoSubscription = RxBus.listen(String::class.java, EventIDs.PAUSE_VIDEO.id)
                .subscribe {
                    // Pauses on "all" or on this card's own position; other cards publish the
                    // latter when it scrolls out of view.
                    if (it == "all" || it == mPosition.toString()) {
                        pauseVideo()
                    }
                }
        }

        if (mRxBusReleaseVideoSubscription == null) {
            mRxBusReleaseVideoSubscription = RxBus.listen(String::class.java, EventIDs.RELEASE_VIDEO.id)
                .subscribe {
                    // Releases on "all" or on this card's own position, freeing the player until
                    // the next play rebuilds it.
                    if (it == "all" || it == mPosition.toString()) {
                        Log.d("MEMORY_MANAGEMENT", "RxEvent received. Release $it")
                        releaseVideoPlayer()
                    }
                }
        }
    }

    /**
     * Does nothing without a player. Otherwise it releases it, clears the reference and reports
     * the position to `VideoPlayerManager`, which requires `mPosition` to be set.
     */
    private fun releaseVideoPlayer() {

        mPlayer?.let {
            mIsPlaying = false
            it.release()
            mPlayer = null
            VideoPlayerManager.releaseVideo(mPosition!!)
        }
    }

    /**
     * Builds a muted, auto-starting, endlessly looping player. Media is attached only when the
     * cover URL contains "mp4" and a cache data source factory exists; otherwise the player has
     * nothing to play.
     */
    private fun initializePlayer() {

        mPlayer = ExoPlayer.Builder(context).build()
        mPlayer!!.playWhenReady = true
        mPlayer!!.repeatMode = Player.REPEAT_MODE_ALL
        mPlayer!!.volume = 0f

        val coverImage = mContestEntity?.coverImage

        if (coverImage != null && coverImage.contains("mp4")) {

            // The first frame fills the thumbnail so the card is not blank while the video
            // buffers; the `STATE_READY` callback below hides it again.
            ImageLoader.loadFirstVideoFrame(context, coverImage, mBinding.customShortRequestVideoCoverThumbnail)
            val cacheDataSourceFactory = VideoPlayerManager.getCacheDataSourceFactory(context)
            if (cacheDataSourceFactory != null) {
                val mediaSource: MediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(coverImage))

                mPlayer!!.setMediaSource(mediaSource)
                mPlayer!!.prepare()
            }
        }

        mPlayer!!.addAnalyticsListener(object : AnalyticsListener {
            override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
                super.onPlayerError(eventTime, error)
                Log.d("CoverVideos", error.message.toString())
            }

            override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
                super.onPlaybackStateChanged(eventTime, state)
                if (state == Player.STATE_READY) {
                    mBinding.customShortRequestVideoCoverThumbnail.gone()
                }
                Log.d("CoverVideos", state.toString())
            }
        })

        val videoLayoutFrame = AspectRatioFrameLayout(context)

        // The ratio is width over height, so a 340px-wide frame becomes 500px tall;
        // `RESIZE_MODE_ZOOM` crops the video to fill it.
        videoLayoutFrame.setAspectRatio(0.68f)

        val playerView = PlayerView(context)
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView.useController = false
        // Keeps the last frame on screen when the player is reset, with no playback controls
        // shown.
        playerView.setKeepContentOnPlayerReset(true)
        playerView.player = mPlayer

        videoLayoutFrame.addView(playerView)

        mBinding.customShortRequestCover.addView(videoLayoutFrame)
    }

    /**
     * Builds the player on first use. Only when it is not already playing does it record this
     * position as the manager's current index, start playback and publish the position on
     * `PLAY_VIDEO`, which pauses all other cards. A null position is published as "-1".
     */
    private fun playVideo() {

        mPlayer ?: run {
            initializePlayer()
        }

        mPlayer?.apply {
            if (!isPlaying) {
                mIsPlaying = true
                VideoPlayerManager.currentVideoIndex = mPosition ?: -1
                mPlayer!!.play()
                RxBus.publish((mPosition ?: -1).toString(), EventIDs.PLAY_VIDEO.id)
            }
        }
    }

    /**
     * Keeps the player and its position, so a later `playVideo` resumes rather than rebuilds.
     */
    private fun pauseVideo() {
        mIsPlaying = false
        mPlayer?.pause()
    }

    /**
     * Video wiring depends on the contest already being set; a card attached before
     * `setContestInfo` gets no subscriptions or scroll callbacks.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mContestEntity?.let {
            if (it.isVideo()) {
                subscribeToVideoEvents()
                viewTreeObserver?.addOnScrollChangedListener(this)
            }
        }
    }

    /**
     * Restores the thumbnail so a reattached card shows a frame until its new player is ready.
     * Subscriptions are disposed and nulled so the next attach can subscribe again, and for video
     * contests the player is released.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding.customShortRequestVideoCoverThumbnail.visible()
        mRxBusPlayVideoSubscription?.dispose()
        mRxBusPlayVideoSubscription = null
        mRxBusPauseVideoSubscription?.dispose()
        mRxBusPauseVideoSubscription = null
        mRxBusReleaseVideoSubscription?.dispose()
        mRxBusReleaseVideoSubscription = null
        mContestEntity?.let {
            if (it.isVideo()) {
                viewTreeObserver?.removeOnScrollChangedListener(this)
                releaseVideoPlayer()
            }
        }
    }

    /**
     * Decides playback from visibility. While on screen, a playing card updates the shared visible
     * percentage. A paused card starts if its percentage is at least the stored one, for example
     * 75 against a stored 60, and takes over the stored value; 50 would leave the current video
     * playing. When off screen, a playing card publishes a pause for its own position.
     */
    override fun onScrollChanged() {

        val globalVisibleRect = Rect()
        val inViewPort = getLocalVisibleRect(globalVisibleRect)

        val locations = IntArray(2)
        this.getLocationOnScreen(locations)

        // The 80dp minimums are passed on to `getVisiblePercentage` together with the position.
        val minVisibleX = 80.toPx(context).toInt()
        val minVisibleY = 80.toPx(context).toInt()

        val visibleAreaPercentage = getVisiblePercentage(minVisibleX, minVisibleY, mPosition!!)

        Log.d("_VIDEO_", "mPlayerManagerTag=$mPlayerManagerTag; VideoPlayerManager.currentTag=${VideoPlayerManager.currentTag}")

        // Cards whose tag differs from `VideoPlayerManager.currentTag` ignore scrolling entirely
        // and keep `mIsInViewport` unchanged.
        if (mPlayerManagerTag == VideoPlayerManager.currentTag) {

            if (inViewPort) {
                if (mPlayer?.isPlaying == true) {
                    Log.d(
                        "_VIDEO_",
                        "Visible #${mPosition} % = $visibleAreaPercentage; UPDATE %"
                    )
                    VideoPlayerManager.currentVideoVisiblePercentage = visibleAreaPercentage
                } else if (visibleAreaPercentage >= VideoPlayerManager.currentVideoVisiblePercentage) {
                    Log.d(
                        "_VIDEO_",
                        "Visible #${mPosition} % = $visibleAreaPercentage; PLAY VIDEO AND PAUSE OTHERS %"
                    )
                    playVideo()
                    VideoPlayerManager.currentVideoVisiblePercentage = visibleAreaPercentage
                } else {
                    Log.d(
                        "_VIDEO_",
                        "Visible #${mPosition} % = $visibleAreaPercentage; DO NOTHING, CONTINUE CURRENT VIDEO"
                    )
                }
            } else {
                if (mPlayer?.isPlaying == true) {
                    // Pause
                    Log.d("_VIDEO_", "NOT inViewPort, PAUSE VIDEO at #${mPosition}")
                    // The pause goes through `RxBus`; this card's own `PAUSE_VIDEO` subscription
                    // matches its position and pauses it.
                    RxBus.publish((mPosition ?: -1).toString(), EventIDs.PAUSE_VIDEO.id)
                } else {
                    Log.d("_VIDEO_", "NOT inViewPort, DO NOTHING")
                }
            }
            mIsInViewport = inViewPort
        }
    }
}
