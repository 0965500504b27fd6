/*
 * Declares callbacks a player host gets as playback starts, buffers, finishes, or reports its
 * duration.
 */
package com.evdedex.agoraimages.presentation.video

import androidx.media3.common.Player

interface PlayerStateCallback {

    fun onFinishedPlaying(player: Player)

    fun onStartedPlaying(player: Player)

    fun onVideoBuffering(player: Player)

    fun onVideoDurationRetrieved(duration: Long, player: Player)
}
