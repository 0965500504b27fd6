/*
 * Data binding adapter for a PlayerView bound to a local video path. Each new path releases the
 * old player and builds a paused ExoPlayer over that file. It sets movie-type audio attributes,
 * attaches the player to the view and prepares it on the shared main-thread scope. A listener
 * hides the given thumbnail once playback is ready and shows it again on a player error.
 */
package com.evdedex.agoraimages.utils.bindingadapters

import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.visible

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Module-level scope shared by every loadVideo call; it is never cancelled here.
 */
var scope = CoroutineScope(Dispatchers.Main)

@BindingAdapter("thumbnail", "path", requireAll = false)
fun PlayerView.loadVideo(thumbnail: ImageView, path: String?) {
    // If TextUtils reports the path as empty, nothing changes: the current player and thumbnail
    // stay as they were.
    if (TextUtils.isEmpty(path)) return

    // Each binding builds a fresh ExoPlayer, so the previous one is released first to free its
    // decoders.
    this.player?.release()
    val exoPlayer = ExoPlayer.Builder(this.context).build()
    // The video stays paused until the user starts it through the controller enabled below.
    exoPlayer.playWhenReady = false
    exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
    this.useController = true
    this.controllerHideOnTouch = false
    this.setKeepContentOnPlayerReset(true)

    val uri = Uri.fromFile(File(path!!))

    val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
        this.context,  context.getString(R.string.app_name)
    )

    val videoSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
        .createMediaSource(MediaItem.fromUri(uri))

    exoPlayer.addMediaSource(videoSource)

    val audioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
        .build()
    // Passing true lets ExoPlayer manage audio focus itself.
    exoPlayer.setAudioAttributes(audioAttributes, true)

    // Dispatchers.Main dispatches rather than running inline, so when called on the main thread
    // prepare runs after the listener below is registered.
    scope.launch {
        exoPlayer.prepare()
    }

    this.player = exoPlayer

    player!!.addListener(object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)

            thumbnail.visible()
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when(playbackState) {
                Player.STATE_BUFFERING -> {
                }
                // Ready means the first frame can render, so the thumbnail overlay is removed.
                Player.STATE_READY -> {
                    thumbnail.visibility = View.GONE
                    player!!.duration
                }
                Player.STATE_ENDED -> {
                }
                Player.STATE_IDLE -> {
                }
            }
        }
    })
}
