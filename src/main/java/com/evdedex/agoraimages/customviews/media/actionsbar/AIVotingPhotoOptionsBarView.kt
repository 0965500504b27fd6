/*
 * Sets up the voting variant of the photo options bar: a horizontal row holding a vote control and
 * a guess button, plus per-media state for both. Clicks are forwarded to the inherited
 * actionClickedListener, and the view itself changes only when the listener runs the callback it
 * was handed. setMediaInfo reuses the base layout, hides the hearts action, re-anchors the options
 * kit, then enables or marks the two controls from the entity. Both controls are created only in
 * setUpOptionsBarRightAction, so media info applied before that skips their updates through the
 * null-safe calls.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

/**
 * AIVotingPhotoOptionsBarView.kt
 *
 * @constructor
 *
 * @param context
 * @param attrs
 * @param defStyleAttr
 * @param defStyleRes
 */
class AIVotingPhotoOptionsBarView :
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

    /**
     * Null until setUpOptionsBarRightAction runs; this and buttonGuess are then reused for every
     * later setMediaInfo call.
     */
    var aiMediaVoteView: AIMediaVoteView? = null
    var buttonGuess: AIGuessButtonView? = null


    /**
     * Despite the name, the vote-and-guess row goes into the left action container, not the right
     * one.
     */
    override fun setUpOptionsBarRightAction() {
        val mainLayout = LinearLayout(context)
        mainLayout.layoutParams = generateLayoutParams(
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        mainLayout.orientation = LinearLayout.HORIZONTAL
        aiMediaVoteView = AIMediaVoteView(context)
        // The vote count grows only when the listener invokes the callback, so a submission that
        // never calls back leaves the count unchanged.
        aiMediaVoteView?.setOnVoteClickListener {
            actionClickedListener?.onVoteClicked {
                aiMediaVoteView?.addVote()
            }
        }
        mainLayout.addView(aiMediaVoteView)
        buttonGuess = AIGuessButtonView(context)
        // The button is disabled only after the listener reports the guess as submitted.
        buttonGuess?.onGuessPressed {
            actionClickedListener?.onGuessClicked {
                buttonGuess?.disable()
            }
        }
        mainLayout.addView(buttonGuess)
        mBinding.aiPhotoOptionsBarViewLeftAction.addView(mainLayout)
    }

    override fun setMediaInfo(mediaDetailEntity: MediaDetailEntity, loading: Boolean) {
        super.setMediaInfo(mediaDetailEntity, loading)
        mBinding.aiPhotoOptionsBarViewHeartsAction.visibility = View.GONE

        // Drops the start constraint and ends the options kit at the power container's start, so
        // it sits directly left of that container.
        mBinding.aiPhotoOptionsBarOptionsKit.let {
            val mediaKitLayout = it.layoutParams as ConstraintLayout.LayoutParams
            mediaKitLayout.startToStart = ConstraintLayout.LayoutParams.UNSET
            mediaKitLayout.endToStart = R.id.ai_photo_options_bar_power_container
            it.layoutParams = mediaKitLayout
        }

        // Media without participation always has voting disabled; participating media with null
        // votingData leaves the vote control as it was.
        if (mediaDetailEntity.isParticipating) {
            if (mediaDetailEntity.votingData != null) {
                if (mediaDetailEntity.votingData?.isVoted == true) {
                    aiMediaVoteView?.voted()
                }
                aiMediaVoteView?.let {
                    it.setVotesEmitted(mediaDetailEntity.myVotes, mediaDetailEntity.maxVotesAllowed)
                    // Enabling depends only on isVoteAllowed, so an already voted media can still
                    // be enabled.
                    if (mediaDetailEntity.isVoteAllowed) {
                        it.enable()
                    } else {
                        it.disable()
                    }
                }
            }
        } else {
            aiMediaVoteView?.disable()
        }

        // A null guessDataEntity leaves the button untouched; guessed() is shown only when this
        // very media was the guess.
        if (mediaDetailEntity.guessDataEntity?.isAwardGuessed == true) {
            buttonGuess?.disable()
            if (mediaDetailEntity.guessDataEntity?.isMediaGuessed == true) {
                buttonGuess?.guessed()
            }
        }
        endLoad()
    }


}
