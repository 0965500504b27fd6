package com.evdedex.agoraimages.customviews.contest.footers

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.AIShareView
import com.evdedex.agoraimages.databinding.CustomAiVotingContestFooterBinding

/** Footer of a contest in voting, or waiting for its finalists: round label, time left and share. */
class AIVotingContestFooter(context: Context) : AIBaseContestFooter(context) {

    private val mBinding = CustomAiVotingContestFooterBinding.inflate(LayoutInflater.from(context), this, true)

    override val shareView: AIShareView
        get() = mBinding.customAiVotingContestFooterShare

    fun setLeftText(text: String) {
        mBinding.customAiVotingContestFooterLeftText.text = text
    }

    /** Greys the label out while voting has not opened yet. */
    fun setNeutralButton() {
        mBinding.customAiVotingContestFooterLeftText.setTextColor(ContextCompat.getColor(context, R.color.agora_light_grey))
    }

    fun setRightText(date: Long?) {
        mBinding.customAiVotingContestFooterRightText.text = timeLeft(date)
    }
}
