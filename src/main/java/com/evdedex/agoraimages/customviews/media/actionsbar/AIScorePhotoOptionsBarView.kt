/*
 * A photo options bar whose right slot holds a score view. The score view is filled from the
 * entity's voting data after the base bar has applied the stars, collection and share state.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

class AIScorePhotoOptionsBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AIPhotoOptionsBarView(context, attrs, defStyleAttr, defStyleRes) {

    private var aiMediaScoreView:AIMediaScoreView? = null

    override fun setUpOptionsBarRightAction() {
        aiMediaScoreView =
            AIMediaScoreView(context)
        mBinding.aiPhotoOptionsBarViewRightAction.addView(aiMediaScoreView)
    }


    override fun setMediaInfo(mediaDetailEntity: MediaDetailEntity, loading: Boolean) {
        // The base call already ends loading, and endLoad runs again once the voting data has been
        // applied.
        super.setMediaInfo(mediaDetailEntity, loading)

        setVotingData(mediaDetailEntity)

        endLoad()
    }

    private fun setVotingData(mediaDetailEntity: MediaDetailEntity) {
        // Null voting data leaves the score view unchanged. A prize shows only when isVoted and
        // winner are both true, so isVoted true with winner null hides it. Null votes or
        // rewardVote show as 0.
        mediaDetailEntity.votingData?.let {
            aiMediaScoreView?.setScore(it.votes ?: 0)
            if(it.isVoted == true){
                if(it.winner == true){
                    aiMediaScoreView?.setPrize(it.rewardVote?: 0)
                }else aiMediaScoreView?.hidePrize()
            }else{
                aiMediaScoreView?.hidePrize()
            }
        }
    }


}
