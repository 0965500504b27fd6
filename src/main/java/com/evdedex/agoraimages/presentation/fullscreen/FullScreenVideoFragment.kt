/*
 * Plays one wall video full screen in an ExoPlayer, resuming from and saving to a per-index seek
 * map held by VideoPlayerManager. newInstance packs the video and its index into the arguments,
 * onCreate reads them back, and onCreateView inflates the binding before building the player,
 * because player setup writes into that binding. onCreateView then wires the header and rotation
 * controls, seeks and starts playback. Each orientation change restyles the layout, sends a
 * tracking event and, four seconds later, hands rotation back to the sensor. onPause stores the
 * position under playerIndex and onDestroy releases the player.
 */
package com.evdedex.agoraimages.presentation.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentFullScreenVideoBinding
import com.evdedex.agoraimages.entitites.user.getSecureUserName
import com.evdedex.agoraimages.entitites.wall.WallItemVideoEntity
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.tracking.VideoEventsTracker
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullScreenVideoFragment : NewBaseFragment() {

    private lateinit var mBinding: FragmentFullScreenVideoBinding

    private var mContext: Context? = null

    private var mActivity: FullscreenActivity? = null

    private var mPlayer: ExoPlayer? = null

    override fun getScene() = "VIDEO_FULL_SCREEN"

    private var videoEntity: WallItemVideoEntity? = null
    /**
     * Stays -1 until onCreate reads the arguments; Bundle.getInt gives 0 if the key is absent. It
     * keys both the seek map and the loaded-videos map.
     */
    private var playerIndex: Int = -1
    /**
     * Set by setPortraitView or setLandscapeView and copied into the orientation tracking event.
     */
    private var videoOrientation: String = "PORTRAIT"
    /**
     * Set to "TAP" by the fullscreen button and back to "GIROSCOPE" four seconds after a
     * configuration change, so the tracking event tells who caused the rotation.
     */
    private var actorInteraction: String = "GIROSCOPE"

    companion object {

        private const val AUTO_HIDE = true

        private const val AUTO_HIDE_DELAY_MILLIS = 3000

        @JvmStatic
        fun newInstance(video: WallItemVideoEntity, index: Int) =
            FullScreenVideoFragment().apply {
                // Arguments go in a Bundle so they come back when the system recreates the
                // fragment.
                arguments = Bundle().apply {
                    putParcelable(FullscreenActivity.KEY_VIDEO, video)
                    putInt(FullscreenActivity.KEY_PLAYER_INDEX, index)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoEntity = it.getParcelable(FullscreenActivity.KEY_VIDEO)
            playerIndex = it.getInt(FullscreenActivity.KEY_PLAYER_INDEX)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_full_screen_video, container, false
        )
        mContext = context
        // Requires the host to be FullscreenActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = activity as FullscreenActivity

        initializePlayer()
        // initializePlayer turns the controller off, so this line must come after it to turn it
        // back on.
        mBinding.itemVideoExoplayer.useController = true

        mBinding.fullscreenControl.setOnClickListener {
            actorInteraction = "TAP"
            // Example: a requested UNSPECIFIED or PORTRAIT, or SENSOR while the device is not
            // landscape, forces LANDSCAPE. LANDSCAPE, or SENSOR while the device is landscape,
            // forces PORTRAIT.
            mActivity?.let { activity ->
                if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED ||
                    activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                    (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR &&
                        resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE)) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    mBinding.headerContainer.gone()
                } else {
                    mBinding.headerContainer.visible()
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    // This is a raw pixel value; setPortraitView sets the bottom padding again
                    // from a dimension resource.
                    mBinding.layoutContainer.setPadding(0, 0, 0, 50)
                }
            }
        }

        mBinding.back.setOnClickListener { mActivity?.onBackPressed() }

        // Only UGC videos show an author and title; every other kind gets empty strings, which
        // clear both text views.
        val isUgcVideo = videoEntity?.videoKind == "UGC"
        var title = ""
        var subtitle = ""
        if (isUgcVideo) {
            title = videoEntity?.media?.getAuthor()?.getSecureUserName() ?: ""
            subtitle = videoEntity?.media?.title ?: ""
        }
        mBinding.titleVideoFullscreen.text = title
        mBinding.subtitleVideoFullscreen.text = subtitle

        // Header visibility starts from the controller state at creation and then follows it.
        toggleHeaderVisibility(mBinding, mBinding.itemVideoExoplayer.isControllerFullyVisible)
        mBinding.itemVideoExoplayer.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                toggleHeaderVisibility(mBinding, visibility == View.VISIBLE)
            }
        )

        // The containsKey check means a video that was never paused starts from the beginning; the
        // 0L fallback covers a null stored value.
        if (VideoPlayerManager.getPlayingVideoSeek().containsKey(playerIndex)) {
            mPlayer?.seekTo(VideoPlayerManager.getPlayingVideoSeek()[playerIndex] ?: 0L)
        }
        mPlayer?.play()

        return mBinding.root
    }

    /**
     * Shows or hides the header and the fullscreen button together, following the controller.
     */
    private fun toggleHeaderVisibility(
        binding: FragmentFullScreenVideoBinding,
        isControllerFullyVisible: Boolean
    ) {
        if (isControllerFullyVisible) {
            binding.headerContainer.visible()
            binding.fullscreenControl.visible()
        }
        else {
            binding.headerContainer.gone()
            binding.fullscreenControl.gone()
        }
    }

    /**
     * Any orientation other than landscape, including undefined, gets the portrait layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeView()
        }
        else {
            setPortraitView()
        }
        // Hand orientation back to the sensor after a while
        lifecycleScope.launch(Dispatchers.Main) {
            // Each configuration change launches its own delayed coroutine, and lifecycleScope
            // cancels it if the fragment is destroyed first.
            delay(4000)
            mActivity?.let{
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
            // The event below is sent at once, before this reset, so a rotation caused by the
            // button reports "TAP".
            actorInteraction = "GIROSCOPE"
        }
        //tracking
        sendVideoOrientationEvent()

    }

    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
        // Reads through the PlayerView, which holds the same player as mPlayer, and uses 0 if no
        // player is attached. The next fragment for this index seeks to the stored value.
        val lastPlayedSeek = mBinding.itemVideoExoplayer.player?.currentPosition ?: 0L
        VideoPlayerManager.getPlayingVideoSeek()[playerIndex] = lastPlayedSeek
    }

    /**
     * The player is released here rather than when the view goes away, so it outlives the view.
     */
    override fun onDestroy() {
        mPlayer?.release()
        super.onDestroy()
    }


    /**
     * playWhenReady makes playback start as soon as preparation ends. If getCacheDataSourceFactory
     * returns null, no source is set and the player stays idle. A missing medium-quality URL falls
     * back to an empty URI.
     */
    private fun initializePlayer() {
        mPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_OFF
            volume = 1F
        }
        VideoPlayerManager.getCacheDataSourceFactory(requireContext())?.let {
            val videoSource = ProgressiveMediaSource.Factory(it)
                .createMediaSource(MediaItem.fromUri(videoEntity?.media?.videos?.mediumQuality ?: ""))

            mPlayer?.run {
                setMediaSource(videoSource)
                prepare()
            }
        }
        with (mBinding.itemVideoExoplayer) {
            useController = false
            // Keeps the last frame on screen when the player is reset.
            setKeepContentOnPlayerReset(true)
            player = mPlayer
            setUpListener(this)
        }

    }

    /**
     * Listens on the PlayerView's player, which initializePlayer has just set to mPlayer.
     */
    private fun setUpListener(playerView: PlayerView) {
        playerView.player?.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                when (reason) {
                    Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                        val position = mPlayer?.currentPosition
                        // An automatic transition that lands within 100 ms of the start counts as
                        // one loop.
                        if (position != null && position < 100) {
                            // With an entry at loops 2 this stores 3; with no entry the value is 0
                            // and the assignment below is skipped.
                            val videoLoops = VideoPlayerManager.getLoadedVideos()[playerIndex]?.loops?.plus(1) ?: 0
                            VideoPlayerManager.getLoadedVideos()[playerIndex]?.loops = videoLoops
                        }
                    }
                    else -> {}
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        mPlayer?.let { player ->
                            if (player.playWhenReady) {
                                // The thumbnail is hidden only once the player is ready and set to
                                // play, so a paused ready state keeps it.
                                mBinding.thumbnail.gone()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // On a playback error the thumbnail comes back and is loaded from the video's
                // thumbnail URL.
                mBinding.thumbnail.visible()
                ImageLoader.loadImage(videoEntity?.media?.videos?.thumbnail, mBinding.thumbnail)

            }
        })
    }

    /**
     * mContext!! requires onCreateView to have run. The portrait layout puts an S margin on the
     * button's top and end, clears the player's margins, sets an XXXL bottom padding and shows the
     * header.
     */
    private fun setPortraitView() {
        mBinding.fullscreenControl.setImageDrawable(
            ContextCompat.getDrawable(
                mContext!!,
                R.drawable.ic_fullscreen
            )
        )
        val layoutParams = mBinding.fullscreenControl.layoutParams as ConstraintLayout.LayoutParams
        val margin = resources.getDimension(R.dimen.generic_separation_S).toInt()
        layoutParams.setMargins(0, margin, margin, 0)
        mBinding.fullscreenControl.layoutParams = layoutParams

        val layoutParamsExo = mBinding.itemVideoExoplayer.layoutParams as FrameLayout.LayoutParams
        layoutParamsExo.setMargins(0, 0, 0, 0)
        mBinding.itemVideoExoplayer.layoutParams = layoutParamsExo

        mBinding.layoutContainer.setPadding(0, 0, 0,
            resources.getDimension(R.dimen.generic_separation_XXXL).toInt())

        mBinding.headerContainer.visible()

        this.videoOrientation = "PORTRAIT"
    }

    /**
     * The landscape layout gives the button an L top margin and an S end margin, puts L margins
     * above and below the player, removes the padding and hides the header.
     */
    private fun setLandscapeView() {
        mBinding.fullscreenControl.setImageDrawable(
            ContextCompat.getDrawable(
                mContext!!,
                R.drawable.ic_fullscreen
            )
        )
        val layoutParams = mBinding.fullscreenControl.layoutParams as ConstraintLayout.LayoutParams
        val marginEnd = resources.getDimension(R.dimen.generic_separation_S).toInt()
        val marginTop = resources.getDimension(R.dimen.generic_separation_L).toInt()
        layoutParams.setMargins(0, marginTop, marginEnd, 0)
        mBinding.fullscreenControl.layoutParams = layoutParams

        mBinding.layoutContainer.setPadding(0, 0, 0, 0)

        val layoutParamsExo = mBinding.itemVideoExoplayer.layoutParams as FrameLayout.LayoutParams
        layoutParamsExo.setMargins(0, marginTop, 0, marginTop)
        mBinding.itemVideoExoplayer.layoutParams = layoutParamsExo

        mBinding.headerContainer.gone()

        this.videoOrientation = "LANDSCAPE"
    }

    /**
     * Starts from the manager's data for this video, overwrites orientation, interaction and whole
     * seconds watched, then sends it. Integer division turns 12,345 ms into 12 s. Nothing is sent
     * if the data or the context is null.
     */
    private fun sendVideoOrientationEvent() {

        // Tracking video interaction with the content
        val videoDataForCurrentVideo = VideoPlayerManager
            .getVideoDataForCurrentVideo(videoEntity, mPlayer, playerIndex)
        videoDataForCurrentVideo?.apply {
            videoOrientation = this@FullScreenVideoFragment.videoOrientation
            actorInteraction = this@FullScreenVideoFragment.actorInteraction
            secondsWatched = (mPlayer?.currentPosition ?: 0L) / 1000
        }
        mContext?.let {context ->
            videoDataForCurrentVideo?.let {
                VideoEventsTracker.sendVideoOrientationUpdateEvent(
                    context,
                    it
                )
            }
        }
    }
}
