/*
 * A vote button whose label shows votes used against a total, such as "Vote 2/5". The view
 * inflates its layout into itself at construction. setVotesEmitted stores both counts and redraws
 * the label, and addVote and removeVote change the stored count by one before going through it.
 * Reaching the total disables the button, and only enable() turns it back on. none() disables and
 * then hides the button, votedGold() only disables it, and gold() swaps its background.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiMediaVoteViewBinding
import com.evdedex.agoraimages.utils.extensions.gone

class AIMediaVoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

//region BINDING
    private lateinit var mBinding: CustomAiMediaVoteViewBinding
    /**
     * These initializers run after the init block above, so initialize must not write to these
     * fields or its values would be overwritten.
     */
    private var maxVotes: Int = 0
    private var myVotes: Int = 0

    fun setOnVoteClickListener(onClickListener: OnClickListener?) {
        mBinding.customAiMediaVoteButton.setOnClickListener {
            onClickListener?.onClick(it)
        }
    }

    fun enable() {
        mBinding.customAiMediaVoteButton.isEnabled = true
    }

    fun disable() {
        mBinding.customAiMediaVoteButton.isEnabled = false
    }

    /**
     * totalVotes defaults to the stored maxVotes. For example, with myVotes 4 and maxVotes 5,
     * addVote passes 5 and keeps the total, so the label becomes "Vote 5/5" and the button is
     * disabled.
     */
    fun setVotesEmitted(numberOfVotes: Int, totalVotes: Int = maxVotes) {
        myVotes = numberOfVotes
        this.maxVotes = totalVotes
        mBinding.customAiMediaVoteButton.text = "Vote $numberOfVotes/$totalVotes"
        if (numberOfVotes == totalVotes)
            disable()
    }

    fun addVote() {
        myVotes += 1
        setVotesEmitted(myVotes)
    }

    fun removeVote() {
        myVotes -= 1
        setVotesEmitted(myVotes)
    }

    fun voted() {
    }

    fun votedGold() {
        disable()
    }

    fun none() {
        disable()
        mBinding.customAiMediaVoteButton.gone()
    }

    fun gold() {
        mBinding.customAiMediaVoteButton.setBackgroundResource(R.drawable.agora_gold_button)
    }

    private fun initialize(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) {
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.custom_ai_media_vote_view,
                this,
                true
            )
    }
}
