/*
 * Shows a vote count and an optional prize in a data-bound layout; a null prize hides the prize
 * label, and any other value shows it.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiMediaScoreViewBinding
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

class AIMediaScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned once by initialize during construction and read by every setter.
     */
    private lateinit var mBinding: CustomAiMediaScoreViewBinding

    /**
     * Writes the plain decimal form, for example 12 becomes "12".
     */
    fun setScore(score: Int) {
        mBinding.customAiMediaScoreViewVotes.text = score.toString()
    }

    /**
     * The elvis branch runs only when prize is null: setPrize(50) makes the label visible with
     * "50", setPrize(null) calls hidePrize, and a later non-null value shows it again.
     */
    fun setPrize(prize: Int?) {
        prize?.let {
            mBinding.customAiMediaScoreViewPrize.visible()
            mBinding.customAiMediaScoreViewPrize.text = prize.toString()
        } ?: hidePrize()
    }

    fun hidePrize() {
        mBinding.customAiMediaScoreViewPrize.gone()
    }

    private fun initialize(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ){
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_ai_media_score_view,
            this,
            true
        )


    }

    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

}
