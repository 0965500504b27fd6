/*
 * A contest header bar that inflates its layout into itself and shows a contest name on the left,
 * a text on the right and a clickable right icon. Setup runs from the init block in a fixed order:
 * the layout is inflated first, and then setUpOptionsBarRightAction is called, so mBinding is
 * ready when that hook runs.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiPhotoContestActionsBarViewBinding

class AIPhotoContestActions@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

//region BINDING
    lateinit var mBinding: CustomAiPhotoContestActionsBarViewBinding
    protected var actionClickedListener: IPhotoActionClickedListener? = null

//endregion BINDING

    private fun initialize(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) {
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.custom_ai_photo_contest_actions_bar_view,
                this,
                true
            )

        // This runs after inflation so the hook can reach mBinding. In this class the hook does
        // nothing.
        setUpOptionsBarRightAction()

    }

    open fun setUpOptionsBarRightAction(){

    }

    /**
     * The listener is passed straight to the icon and replaces any earlier one.
     */
    fun setOnRightIconClickListener(onClickListener: OnClickListener) {
        mBinding.aiPhotoContestActionsRightIcon.setOnClickListener(onClickListener)
    }

    fun setRightTextAction(rightText: String) {
        mBinding.aiPhotoContestActionsRightText.setText(rightText)
    }

    fun setContestName(contestName: String?) {
        mBinding.aiPhotoContestActionsLeftText.setText(contestName)
    }


}
