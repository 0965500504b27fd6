/*
 * Holds one video's metadata. The identity, URL, thumbnail, author and duration are fixed, while
 * the var fields default to 0 or null, except videoSoundState, so callers can update them after
 * construction.
 */
package com.evdedex.agoraimages.presentation.video

data class VideoDataWrapper(
    val videoId:String,
    val videoUrl: String,
    val videoThumbnail: String,
    val orderList : Int?,
    val videoAuthorId: String?,
    val videoAuthorUsername: String?,
    val videoDuration: Long,
    val videoKind: String?,
    var videoSoundState: String,
    var secondsWatched:Long = 0,
    var loops:Int = 0,
    var actorInteraction:String? = null,
    var videoOrientation: String? = null,
    var contestId: String?=null,
    var contestTitle: String?=null
)
