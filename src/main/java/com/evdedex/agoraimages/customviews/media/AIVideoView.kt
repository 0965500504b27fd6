/*
 * A feed video cell that wraps one ExoPlayer, shows a thumbnail until playback starts, and
 * coordinates with sibling cells through RxBus events and the shared VideoPlayerManager state.
 * setData binds the entity and builds the player. Scroll callbacks measure visibility and either
 * call play or publish a pause for this position. play publishes PLAY_VIDEO so cells at other
 * positions pause themselves. Seek positions, seconds watched and loop counts are written into
 * VideoPlayerManager maps keyed by position and reported when the player is released. Bus
 * subscriptions live from attach to detach.
 */
package com.evdedex.agoraimages.customviews.media

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.databinding.CustomAiVideoViewBinding
import com.evdedex.agoraimages.entitites.media.MediaVideoDetailEntity
import com.evdedex.agoraimages.entitites.wall.WallItemVideoEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.video.VideoDataWrapper
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.tracking.VideoEventsTracker
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.getVisiblePercentage
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.isNotNull
import com.evdedex.agoraimages.utils.extensions.toPx
import com.evdedex.agoraimages.utils.extensions.visible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * Implements OnScrollChangedListener so the view tree can call onScrollChanged after
 * onAttachedToWindow registers it.
 */
class AIVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): BaseCustomView(context, attrs, defStyleAttr, defStyleRes), ViewTreeObserver.OnScrollChangedListener {

    /**
     * Inflated from init through initialize, so it is ready before any public method can run.
     */
    private lateinit var mBinding: CustomAiVideoViewBinding
    private var mIsInViewport: Boolean = false
    /**
     * Guards play so that a repeated call neither re-seeks nor republishes PLAY_VIDEO; pause and
     * releaseVideoPlayer reset it.
     */
    private var mIsPlaying: Boolean = false
    private var mMediaDetailEntity: MediaVideoDetailEntity? = null
    /**
     * Key into the VideoPlayerManager maps and the string payload of bus events; pause,
     * onScrollChanged and releaseVideoPlayer use it with !!, so setData must run before them.
     */
    private var mPosition: Int? = null
    /**
     * Compared with VideoPlayerManager.currentTag so that only views of the active list react to
     * scrolling and to the "current" play event.
     */
    private var mPlayerManagerTag: String? = null
    private var mVideoKind: String = "UGC"
    private var mRxBusPlayVideoSubscription: Disposable? = null
    private var mRxBusPauseVideoSubscription: Disposable? = null
    private var mRxBusMuteVideoSubscription: Disposable? = null
    private var mRxBusReleaseVideoSubscription: Disposable? = null
    private var mVideoImpressionTimer: Timer? = null
    /**
     * Holds the single repeating countdown subscription; updateCountdown replaces it and detach
     * disposes it.
     */
    private var countdownDisposable: Disposable? = null
    private var mPlayer: ExoPlayer? = null
    /**
     * Main-looper handler for the delayed hide of the control buttons; its queue is cleared on
     * detach.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        initialize(context, attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver?.addOnScrollChangedListener(this)
        subscribeToVideoEvents()
    }

    /**
     * The player is released first so its playback event is sent. Subscriptions, the countdown
     * ticker and pending hide callbacks are then dropped so nothing touches a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver?.removeOnScrollChangedListener(this)
        releaseVideoPlayer()
        unsubscribeToVideoEvents()
        countdownDisposable?.dispose()
        handler.removeCallbacksAndMessages(null)
    }

    fun setPlayerManagerTag(managerTag: String) {
        this.mPlayerManagerTag = managerTag
    }

    /**
     * initializePlayer builds a player only when none exists, so a second setData on the same view
     * keeps the existing player and its media source.
     */
    fun setData(mediaDetailEntity: MediaVideoDetailEntity, position: Int, videoKind: String = "UGC") {
        this.mMediaDetailEntity = mediaDetailEntity
        this.mPosition = position
        this.mVideoKind = videoKind
        ImageLoader.loadImage(mMediaDetailEntity?.videos?.thumbnail, mBinding.thumbnail, R.drawable.media_placeholder)
        initializePlayer()
    }

    /**
     * After a release mPlayer is null, so play rebuilds it before resuming.
     */
    fun play() {
        if (mPlayer == null) {
            initializePlayer()
        }
        if(!mIsPlaying) {
            mPosition?.let { pos ->
                val storageVideosPlaybackPosition = VideoPlayerManager.getPlayingVideoSeek()
                if(storageVideosPlaybackPosition.containsKey(pos)) {
                    mPlayer?.seekTo(storageVideosPlaybackPosition[pos] ?: 0)
                }
            }
            mIsPlaying = true
            // Records which position is playing, which the "current" branch of the PLAY_VIDEO
            // handler compares against.
            VideoPlayerManager.currentVideoIndex = mPosition ?: -1
            mPlayer?.play()
            // Every subscribed view whose position string differs from this payload pauses itself,
            // whatever its tag.
            RxBus.publish((mPosition ?: -1).toString(), EventIDs.PLAY_VIDEO.id)
            updateCountdown()
        }
    }

    private fun getVideoData(): VideoDataWrapper? {
        val videoEntity = WallItemVideoEntity(mMediaDetailEntity, mVideoKind)
        return VideoPlayerManager.getVideoDataForCurrentVideo(videoEntity, mPlayer, mPosition)
    }

    /**
     * Stores the position twice: milliseconds in the seek map, for play to resume from, and
     * truncated seconds on the loaded video data. For example, 12,345 ms gives secondsWatched 12.
     */
    fun pause() {
        mIsPlaying = false
        mPlayer?.pause()
        val videoSeek = mPlayer?.currentPosition ?: 0
        val tempPlayingVideoSeek = videoSeek/1000 //in seconds
        // Null when no loaded entry exists for this position yet, in which case secondsWatched is
        // not recorded.
        val videoData = VideoPlayerManager.getLoadedVideos()[mPosition]
        videoData?.secondsWatched = tempPlayingVideoSeek
        VideoPlayerManager.getPlayingVideoSeek()[mPosition!!] = videoSeek
    }

    /**
     * Only the shared flag changes here; the MUTE handler in every subscribed view, this one
     * included, sets the player volume and the icon from the "true" or "false" payload.
     */
    fun mute() {
        VideoPlayerManager.isMuted = true
        RxBus.publish("${VideoPlayerManager.isMuted}", EventIDs.MUTE.id)
    }

    fun unmute() {
        VideoPlayerManager.isMuted = false
        RxBus.publish("${VideoPlayerManager.isMuted}", EventIDs.MUTE.id)
    }

    /**
     * getLocalVisibleRect returns true when any part of the view is on screen. Nothing below runs
     * unless this view belongs to the active tag.
     */
    override fun onScrollChanged() {
        val currentVideoVisibility = getLocalVisibleRect(Rect())
        val layoutLocation = IntArray(2)
        getLocationOnScreen(layoutLocation)
        val locationBeforePlay = layoutLocation[1]
        val screenHeight = height
        val effectVideoHeight = 80.toPx(context).toInt()
        val effectBeforeVideoHeight = 80.toPx(context).toInt()
        // The 80 dp values are converted to pixels and passed with the position to
        // getVisiblePercentage.
        val calculatedPercentage = getVisiblePercentage(effectVideoHeight,effectBeforeVideoHeight,mPosition!!)
        if(mPlayerManagerTag == VideoPlayerManager.currentTag) {
            if (currentVideoVisibility) {
                // The playing video records its own percentage as the benchmark. A paused video
                // starts only if it is at least as visible, then becomes the benchmark. For
                // example, if the playing cell recorded 60 and this one reaches 75, this one plays
                // and its PLAY_VIDEO event pauses the other.
                if (mPlayer?.isPlaying == true) {
                    VideoPlayerManager.currentVideoVisiblePercentage = calculatedPercentage
                } else {
                    if (calculatedPercentage >= VideoPlayerManager.currentVideoVisiblePercentage) {
                        play()
                        VideoPlayerManager.currentVideoVisiblePercentage = calculatedPercentage
                    }
                }
            } else {
                // Leaving the screen while playing publishes a pause for this position, which this
                // view's own PAUSE_VIDEO subscription handles.
                if (mPlayer?.isPlaying == true) {
                    RxBus.publish((mPosition ?: -1).toString(), EventIDs.PAUSE_VIDEO.id)
                }
            }
            mIsInViewport = currentVideoVisibility
        }
    }

    /**
     * Runs during construction, when mMediaDetailEntity is still null, so the real thumbnail comes
     * from setData.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_ai_video_view, this, true)
        // The icon starts from the shared mute state; the MUTE subscription keeps it in sync
        // afterwards.
        if(VideoPlayerManager.isMuted) setUpVolumeIcon(R.drawable.ic_volume_off_white_24dp)
        else setUpVolumeIcon(R.drawable.ic_volume_up_white_24dp)

        mBinding.volumeControl.setOnClickListener {
            if(VideoPlayerManager.isMuted) unmute() else mute()
        }

        mBinding.fullscreenControl.setOnClickListener {
            openVideoFullScreen()
        }

        mBinding.fastForwardButton.setOnClickListener {
            forward5seconds()
        }

        mBinding.rewindButton.setOnClickListener {
            replay5seconds()
        }

        // A double tap on the left half of the root rewinds 5 seconds and one on the right half
        // skips ahead 5 seconds. A confirmed single tap fades the controls in and hides them after
        // 2 seconds.
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Check if it's a left or right side
                val x = e.x
                if (x < mBinding.root.width / 2) {
                    replay5seconds()
                } else {
                    forward5seconds()
                }
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                mBinding.controlButtons.visible()
                mBinding.controlButtons.startAnimation(fadeInAnimation)
                // Each single tap posts a new hide without removing earlier ones, so the controls
                // hide 2 seconds after the first of several quick taps.
                handler.postDelayed({
                    mBinding.controlButtons.startAnimation(fadeOutAnimation)
                    mBinding.controlButtons.gone()
                }, 2000) // 2000 milliseconds = 2 seconds

                return super.onSingleTapConfirmed(e)
            }

        })

        // Returning true consumes every touch on the root, so the gesture detector sees the full
        // event stream.
        mBinding.root.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }

        ImageLoader.loadImage(mMediaDetailEntity?.videos?.thumbnail, mBinding.thumbnail, R.drawable.media_placeholder)
    }

    private fun forward5seconds() {
        mPlayer?.let {
            val newPosition = it.currentPosition + 5000
            // maxOf only matters when rewinding: at 3,000 ms a rewind computes -2,000 and seeks to
            // 0.
            it.seekTo(maxOf(0, newPosition))
        }
    }

    private fun replay5seconds() {
        mPlayer?.let {
            val newPosition = it.currentPosition - 5000
            it.seekTo(maxOf(0, newPosition))
        }
    }

    /**
     * Idempotent while a player exists. The player starts paused, loops the whole item and takes
     * its volume from the shared mute flag. A media source is set only when the cache factory is
     * non-null; otherwise the player has no media. A missing medium-quality URL becomes an empty
     * URI.
     */
    private fun initializePlayer() {
        if(mPlayer == null) {

            mPlayer = ExoPlayer.Builder(context).build()
            mPlayer?.playWhenReady = false
            mPlayer?.repeatMode = Player.REPEAT_MODE_ALL
            mPlayer?.volume = if (VideoPlayerManager.isMuted) 0f else 1f

            val context = context
            val cacheDataSourceFactory = VideoPlayerManager.getCacheDataSourceFactory(context)

            if (cacheDataSourceFactory != null) {
                val factory : MediaSource.Factory = ProgressiveMediaSource.Factory(cacheDataSourceFactory)

                val mediaItem = MediaItem.fromUri(mMediaDetailEntity?.videos?.mediumQuality ?: "")
                val mediaSource =
                    factory
                        .createMediaSource(mediaItem)
                mPlayer?.setMediaSource(mediaSource)
                mPlayer?.prepare()
            }

            val playerView = mBinding.itemVideoExoplayer
            // The built-in controller is off because this view draws its own controls; keeping
            // content on reset leaves the last frame shown.
            playerView.setUseController(false)
            playerView.setShowMultiWindowTimeBar(false)
            playerView.setKeepContentOnPlayerReset(true)
            playerView.player = mPlayer
            setUpListener(playerView)
        }
    }

    private fun setUpListener(view: PlayerView) {
        view.player?.addListener(object : Player.Listener{

            override fun onPlaybackStateChanged(state: Int) {
                when(state) {
                    // Hides the thumbnail once media is ready and playback is requested.
                    Player.STATE_READY -> {
                        when {
                            mPlayer?.playWhenReady == true -> mBinding.thumbnail.gone()
                            else -> {

                            }
                        }
                    }
                }
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // With REPEAT_MODE_ALL on a single item, an automatic transition landing within
                // 100 ms of the start is counted as one loop in the loaded data for this position.
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    val currentPosition: Long? = mPlayer?.currentPosition
                    if (currentPosition != null && currentPosition < 100) {
                        // The video has looped
                        VideoPlayerManager.getLoadedVideos()[mPosition]?.loops = (VideoPlayerManager.getLoadedVideos()[mPosition]?.loops ?: 0) + 1
                    }
                }
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)

                // getVideoData runs when playback starts and no loaded entry exists for this
                // position.
                if(isPlaying) {
                    mBinding.thumbnail.gone()
                    if (!VideoPlayerManager.getLoadedVideos().containsKey(mPosition)) {
                        getVideoData()
                    }
                }
            }

            // On failure the thumbnail is shown again over the player.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                mBinding.thumbnail.visible()
                ImageLoader.loadImage(mMediaDetailEntity?.videos?.thumbnail, mBinding.thumbnail)
            }
        })
    }

    private fun setUpVolumeIcon(icon: Int) {
        mBinding.volumeControl.setImageDrawable(ContextCompat.getDrawable(context, icon))
    }

    /**
     * timer plus repeat emits about once a second until disposed. The text updates only while
     * playing. Duration comes from the entity, else from the player, and is combined with the
     * player position in milliseconds: 95,000 minus 20,500 is 74,500, which gives 74 seconds and
     * "01:14".
     */
    private fun updateCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .repeat()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (mPlayer != null && mPlayer!!.isPlaying) {
                    val duration = mMediaDetailEntity?.duration ?: mPlayer?.duration
                    if (duration != null) {
                        val player = mPlayer
                        if (player != null) {
                            val currentPosition = player.currentPosition
                            val remainingTimeSeconds = ((duration - currentPosition) / 1000)
                            val remainingMinutes = (remainingTimeSeconds / 60)
                            val remainingSeconds = (remainingTimeSeconds % 60)

                            val remainingTimeString = String.format("%02d:%02d", remainingMinutes, remainingSeconds)

                            // Update your text view or UI component with the remainingTimeString
                            updateCountDownText(remainingTimeString)
                        }
                    }
                }
            }
    }

    private fun updateCountDownText(newCoundownText: String) {
        mBinding.countdownTextview.text = newCoundownText
    }

    /**
     * The null checks stop a second attach from subscribing twice; unsubscribeToVideoEvents nulls
     * each field so the next attach subscribes again.
     */
    private fun subscribeToVideoEvents() {
        if(mRxBusPlayVideoSubscription == null) {
            mRxBusPlayVideoSubscription = RxBus.listen(String::class.java, EventIDs.PLAY_VIDEO.id)
                .subscribe { event ->
                    val rect = Rect()
                    val isVisible = getLocalVisibleRect(rect)
                    // The "current" payload plays only the view at the recorded index in the
                    // active list that is on screen. In the else branch the event is "current",
                    // which never equals a position string, so every other view pauses.
                    if(event == "current") {
                        if(mPosition == VideoPlayerManager.currentVideoIndex && mPlayerManagerTag == VideoPlayerManager.currentTag && isVisible) {
                            play()
                        } else {
                            if(mPosition.toString() != event) {
                                pause()
                            }
                        }
                    } else if(mPosition.toString() != event) {
                        pause()
                    }
                }
        }

        if(mRxBusPauseVideoSubscription == null) {
            mRxBusPauseVideoSubscription = RxBus.listen(String::class.java, EventIDs.PAUSE_VIDEO.id)
                .subscribe {
                    // Pauses on the "all" broadcast or on a payload equal to this position.
                    if (it == "all" || it == mPosition.toString()) {
                        pause()
                    }
                }
        }

        if(mRxBusMuteVideoSubscription == null) {
            mRxBusMuteVideoSubscription = RxBus.listen(String::class.java, EventIDs.MUTE.id)
                .subscribe {
                    // toBoolean is true only for "true", ignoring case. Every subscribed view
                    // rewrites the sound state of all loaded entries, so the map is updated once
                    // per view.
                    if(it.toBoolean()) {
                        mPlayer?.volume = 0f
                        setUpVolumeIcon(R.drawable.ic_volume_off_white_24dp)
                        VideoPlayerManager.getLoadedVideos().forEach { (_, videoData) ->
                            videoData?.videoSoundState = "OFF"
                        }

                    } else {
                        mPlayer?.volume = 1f
                        setUpVolumeIcon(R.drawable.ic_volume_up_white_24dp)
                        VideoPlayerManager.getLoadedVideos().forEach { (_, videoData) ->
                            videoData?.videoSoundState = "ON"
                        }
                    }
                }
        }

        if(mRxBusReleaseVideoSubscription == null) {
            mRxBusReleaseVideoSubscription = RxBus.listen(String::class.java, EventIDs.RELEASE_VIDEO.id)
                .subscribe {
                    // Releases on the "all" broadcast or on this position; a later play rebuilds
                    // the player.
                    if (it == "all" || it == mPosition.toString()) {
                        Log.d("MEMORY_MANAGEMENT", "RxEvent received. Release $it")
                        releaseVideoPlayer()
                    }
                }
        }
    }

    private fun unsubscribeToVideoEvents() {
        mRxBusPlayVideoSubscription?.dispose()
        mRxBusPlayVideoSubscription = null
        mRxBusPauseVideoSubscription?.dispose()
        mRxBusPauseVideoSubscription = null
        mRxBusMuteVideoSubscription?.dispose()
        mRxBusMuteVideoSubscription = null
        mRxBusReleaseVideoSubscription?.dispose()
        mRxBusReleaseVideoSubscription = null
    }

    /**
     * Acts only when a player exists. It releases the player, reports the loaded data for this
     * position, and then lets VideoPlayerManager release its entry for this position.
     */
    private fun releaseVideoPlayer() {
        // After the video released send event with total secondsWatched and loops
        if (mPlayer != null) {
            mPlayer!!.release()
            mPlayer = null
            mIsPlaying = false
            sendPlaybackEvent(VideoPlayerManager.getLoadedVideos()[mPosition], context)
            VideoPlayerManager.releaseVideo(mPosition!!)
        }
    }

    /**
     * The fullscreen event is sent even when navigateToFullScreen skips navigation.
     */
    private fun openVideoFullScreen() {
        navigateToFullScreen()
        sendFullScreenEvent()
    }

    private fun navigateToFullScreen() {
        val activity = context as? BaseNavigationActivity
        val videoEntity = WallItemVideoEntity(mMediaDetailEntity, mVideoKind)

        // Navigation needs an activity of the right type, a position and a tag. pause runs first,
        // so the current seek is stored under this position before the fullscreen screen opens.
        if (isNotNull(activity, mPosition, mPlayerManagerTag)) {
            pause()
            activity!!.navigator.navigateToFullScreenActivity(
                activity,
                videoEntity,
                mPosition!!,
                mPlayerManagerTag!!
            )
        }
    }

    // Sends the impression event for the given video data
    private fun sendVideoEvent(videoData: VideoDataWrapper?) {
        val mainApplication = AgoraApplication.instance
        val applicationContext = mainApplication?.applicationContext
        if(isNotNull(applicationContext, videoData)) {
            VideoEventsTracker.sendVideoImpressionEvent(
                context = applicationContext, videoData!!
            )
        }
    }

    private fun sendPlaybackEvent(videoData: VideoDataWrapper?, context: Context?) {
        if(context != null && videoData != null) {
            val loops = videoData.loops
            val secondsWatched = videoData.secondsWatched

            // An event is sent when at least one loop was counted or, with no loops, when some
            // seconds were watched; an entry with loops 0 and secondsWatched 0 sends nothing.
            if (loops > 0 || (loops == 0 && secondsWatched > 0)) {
                VideoEventsTracker.sendVideoPlaybackEvent(context, videoData)
            }
        }
    }

    private fun sendFullScreenEvent() {
        val videoData = getVideoData()
        videoData?.actorInteraction = "TAP"
        // Seconds watched are the current position truncated to whole seconds, so 7,900 ms reports
        // 7.
        videoData?.secondsWatched = (mPlayer?.currentPosition ?: 0) / 1000
        if(context != null && videoData != null) {
            VideoEventsTracker.sendVideoFullscreenEvent(context, videoData)
        }
    }
}
