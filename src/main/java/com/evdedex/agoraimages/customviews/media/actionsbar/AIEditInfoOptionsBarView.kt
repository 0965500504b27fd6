/*
 * Puts an edit-info button in the right-action container of the parent bar and forwards its taps
 * to the listener's onRightActionClicked.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.utils.extensions.visible

class AIEditInfoOptionsBarView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): AIPhotoOptionsBarView(context, attrs, defStyleAttr, defStyleRes) {

    override fun setUpOptionsBarRightAction() {
        editButton = AIMediaButtonView(context).apply {
            setOnClickListener {
                actionClickedListener?.onRightActionClicked()
            }

            val text = this.resources.getString(R.string.Media_Card_EditInfo)
            setText(text)
        }

        mBinding.aiPhotoOptionsBarViewRightAction.visible()
        mBinding.aiPhotoOptionsBarViewRightAction.addView(editButton)
    }

    /**
     * Has no initializer, so the value the hook assigns is kept even if the hook runs while the
     * parent is still being built.
     */
    private lateinit var editButton: AIMediaButtonView

}
