/*
 * Callback invoked with a media id when that media item expands.
 */
package com.evdedex.agoraimages.customviews.media

interface MediaItemExpandListener {
    fun onMediaExpanded(mediaId: String)
}
