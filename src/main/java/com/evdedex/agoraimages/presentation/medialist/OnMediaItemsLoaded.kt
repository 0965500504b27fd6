/*
 * Callback that reports loaded media items, possibly null, along with a total count.
 */
package com.evdedex.agoraimages.presentation.medialist

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

interface OnMediaItemsLoaded {
    fun onItemsLoaded(itemsLoaded : List<MediaDetailEntity>?, totalItems : Int)
}
