/*
 * A photo options bar whose right-action slot holds a media button. The slot is made visible, and
 * a click on the button is forwarded to the inherited listener's onRightActionClicked.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import com.evdedex.agoraimages.utils.extensions.visible

class AINftMarketOptionsBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AIPhotoOptionsBarView(context, attrs, defStyleAttr, defStyleRes) {

    private var button: AIMediaButtonView? = null

    override fun setUpOptionsBarRightAction() {
        button = AIMediaButtonView(context)
        // The listener is read when the click happens, so one assigned after setup still receives
        // the call, and a null one drops it.
        button?.setOnClickListener { actionClickedListener?.onRightActionClicked() }
        mBinding.aiPhotoOptionsBarViewRightAction.visible()
        mBinding.aiPhotoOptionsBarViewRightAction.addView(button)
    }



}
