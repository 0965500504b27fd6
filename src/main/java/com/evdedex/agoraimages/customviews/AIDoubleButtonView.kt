/*
 * Inflates the custom_agora_double_button layout, which holds an AIPrimaryButton on top and a
 * plain Button below. When the view comes from XML, styled attributes choose each button's text
 * and whether it is applied. The getters hand out the bound buttons so callers can attach
 * listeners or change them.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton
import com.evdedex.agoraimages.databinding.CustomAgoraDoubleButtonBinding
import com.evdedex.agoraimages.utils.extensions.visible

class AIDoubleButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseCustomView(context, attrs, defStyle, defStyleRes) {

    /**
     * Not lateinit, because init assigns it before anything else can read it.
     */
    var mBinding: CustomAgoraDoubleButtonBinding

    init {
        mBinding = (DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_agora_double_button,
            this,
            true
        ) as CustomAgoraDoubleButtonBinding)

        // Only runs when attributes are supplied, as with XML inflation, so a view built in code
        // keeps the layout's texts.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.AIDoubleButtonView,
                0, 0
            )

            // Indices into R.styleable.AIDoubleButtonView
            val resource: Int = R.string.ModalFullScreen_NewAgoraButton
            // Both the top and bottom text fall back to the same string resource when their
            // attribute is missing.
            val textIdTop = typedArray.getResourceId(
                2,
                resource
            )
            val textIdBottom = typedArray.getResourceId(
                0,
                resource
            )
            // Both texts are resolved even when a button will not be shown.
            val enabledTop = resources.getText(textIdTop)
            val enabledBottom = resources.getText(textIdBottom)
            // Top defaults to shown and bottom to hidden, so with no attributes the top gets the
            // fallback text and the bottom is left untouched.
            val showTop = typedArray.getBoolean(3, true)
            val showBottom = typedArray.getBoolean(1, false)

            if (showTop) {
                setTopText(enabledTop.toString())
            }
            if (showBottom) {
                setBottomText(enabledBottom.toString())
            }

            // Recycled only after every attribute has been read.
            typedArray.recycle()
        }
    }


    fun setTopText(text: String) {
        // The top text goes through AIPrimaryButton's enabledText property rather than setText.
        mBinding.customAgoraDoubleButtonTop.enabledText = text
    }

    fun setBottomText(text: String) {
        mBinding.customAgoraDoubleButtonBottom.setText(text)
        // Setting the bottom text also makes that button visible.
        mBinding.customAgoraDoubleButtonBottom.visible()
    }

    fun getTopButton(): AIPrimaryButton {
        return mBinding.customAgoraDoubleButtonTop
    }

    fun getBottomButton(): Button {
        return mBinding.customAgoraDoubleButtonBottom
    }


}
