package com.evdedex.agoraimages.customviews.contest.footers

import android.content.Context
import android.view.LayoutInflater
import com.evdedex.agoraimages.customviews.AIShareView
import com.evdedex.agoraimages.databinding.CustomAiHeroContestFooterBinding

/** Footer of a contest in its hero phase: only the share button. */
class AIHeroContestFooter(context: Context) : AIBaseContestFooter(context) {

    private val mBinding = CustomAiHeroContestFooterBinding.inflate(LayoutInflater.from(context), this, true)

    override val shareView: AIShareView
        get() = mBinding.customAiHeroContestFooterShare
}
