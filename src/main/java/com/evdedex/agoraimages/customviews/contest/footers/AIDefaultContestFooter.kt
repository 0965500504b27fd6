/*
 * Fills the footer of an open contest from its binding. The left label gets a start icon, the
 * right text shows a countdown from the shared timeLeft helper, and the share view is what the
 * base class drives.
 */
package com.evdedex.agoraimages.customviews.contest.footers

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.evdedex.agoraimages.customviews.AIShareView
import com.evdedex.agoraimages.databinding.CustomAiDefaultContestFooterBinding

/** Footer of a contest open for uploads: media count, time left and share. */
class AIDefaultContestFooter(context: Context) : AIBaseContestFooter(context) {

    private val mBinding = CustomAiDefaultContestFooterBinding.inflate(LayoutInflater.from(context), this, true)

    override val shareView: AIShareView
        get() = mBinding.customAiDefaultContestFooterShare

    fun setLeftText(text: String, @DrawableRes icon: Int) {
        mBinding.customAiDefaultContestFooterLeftText.text = text
        // Only the start slot gets the icon; the other three get 0, which leaves them empty.
        mBinding.customAiDefaultContestFooterLeftText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    fun setRightText(date: Long?) {
        // A null or past date shows empty text.
        mBinding.customAiDefaultContestFooterRightText.text = timeLeft(date)
    }
}
