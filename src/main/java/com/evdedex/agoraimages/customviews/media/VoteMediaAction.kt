/*
 * Adapts a two-argument vote function to a one-argument function by adding detailView's current
 * contestPhaseId on each call. A null id throws NullPointerException.
 */
package com.evdedex.agoraimages.customviews.media

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

class VoteMediaAction(private val func:(media: MediaDetailEntity, contestPhaseId:String)->Unit,
                      private val detailView:AIMediaDetailView):(MediaDetailEntity)->Unit {
    override fun invoke(entity: MediaDetailEntity) {
        func.invoke(entity, detailView.contestPhaseId!!)
    }
}
