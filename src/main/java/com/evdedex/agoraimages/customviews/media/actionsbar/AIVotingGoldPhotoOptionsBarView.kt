package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

/**
 * AIVotingGoldPhotoOptionsBarView.kt
 *
 * @constructor
 *
 * @param context
 * @param attrs
 * @param defStyleAttr
 * @param defStyleRes
 */
class AIVotingGoldPhotoOptionsBarView :
    AIPhotoOptionsBarView {

    /**
     * Main constructor of the class
     *
     * @param context
     */
    constructor(context: Context) : this(context, null)

    /**
     * Constructor used by the layouts when generated
     *
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Constructor with a default style attribute
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * Main constructor of the class
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     */
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    internal var aiMediaVoteView: AIMediaVoteView? = null


    /**
     * The vote view is built here with gold styling and placed in the right action container.
     * aiMediaVoteView is null until this runs.
     */
    override fun setUpOptionsBarRightAction() {
        aiMediaVoteView = AIMediaVoteView(context)
        aiMediaVoteView?.gold()
        mBinding.aiPhotoOptionsBarViewRightAction.addView(aiMediaVoteView)
        // voted() runs only if the listener invokes the callback passed to onVoteClicked. With no
        // listener set, a click changes nothing.
        aiMediaVoteView?.setOnVoteClickListener {
            actionClickedListener?.onVoteClicked {
                aiMediaVoteView?.voted()
            }
        }
    }

    override fun setMediaInfo(mediaDetailEntity: MediaDetailEntity, loading: Boolean) {
        super.setMediaInfo(mediaDetailEntity, loading)
        if (mediaDetailEntity.votingData != null) {
            // Only isVoted == true changes the view. False or missing voting data does not reset a
            // previous voted state.
            if (mediaDetailEntity.votingData?.isVoted == true) {
                aiMediaVoteView?.votedGold()
            }
        }
        endLoad()
    }


}
