/*
 * Wraps one data-bound text button and sends click listeners and text to that inner button, so
 * callers can treat the whole frame as the button.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiMediaNftButtonBinding

class AIMediaButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * The listener fires from the inner button, so the View it receives is that button and not
     * this frame; passing null still installs a wrapper that does nothing.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        mBinding.customAiMediaBuyNftButton.setOnClickListener {
            onClickListener?.onClick(it)
        }
    }

    private lateinit var mBinding: CustomAiMediaNftButtonBinding

    private fun initialize(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ){
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_ai_media_nft_button,
            this,
            true
        )


    }

    /**
     * Internal, so only code in the same module can change the label.
     */
    internal fun setText(text: String) {
        mBinding.customAiMediaBuyNftButton.text = text
    }

    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

}
