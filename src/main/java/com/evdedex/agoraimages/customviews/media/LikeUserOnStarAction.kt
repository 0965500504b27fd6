package com.evdedex.agoraimages.customviews.media

import androidx.compose.runtime.MutableState

/**
 * LikeUserOnStarAction<br></br>
 *
 * Lambda Action for the powered by banner that stars and likes
 * the user when not starred yet.<br></br>
 *
 */
internal class LikeUserOnStarAction(private val view: AIMediaDetailView) :
    (MutableState<Boolean?>) -> Unit {

    override fun invoke(isStarred: MutableState<Boolean?>) {

        // Only an explicit false triggers this, so null and true are ignored. The flag flips
        // before liking, so repeated taps skip.
        if (isStarred.value == false) {

            isStarred.value = true

            view.likeUser()
        }
    }
}
