/*
 * Wraps one inflated Button and applies XML attributes to it. The text comes from a string
 * resource, defaulting to Generic_Follow. The background drawable is optional. The enabled flag
 * defaults to false and the text color defaults to agora_white. The other methods forward text,
 * click listener and enabled state to the inner button, and getButton exposes the button itself.
 */
package com.evdedex.agoraimages.customviews.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.databinding.CustomAgoraButtonBinding

class AgoraButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) :
    BaseCustomView(context, attrs, defStyle, defStyleRes) {

    var mBinding: CustomAgoraButtonBinding

    init {
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.custom_agora_button, this, true
            )

        // Without attrs, the inner button keeps the text, enabled state and colors defined in its
        // layout.
        attrs?.let {

            val styledAttributes = context.obtainStyledAttributes(
                it,
                R.styleable.AgoraButton, 0, 0
            )

            // The attribute must reference a string resource. If it is missing or is not a
            // resource, getResourceId returns the Generic_Follow default.
            val text = resources.getText(
                styledAttributes.getResourceId(
                    R.styleable.AgoraButton_button_text,
                    R.string.Generic_Follow
                )
            )

            val background = styledAttributes.getDrawable(R.styleable.AgoraButton_button_background_drawable)
            // Because of this default, a button declared with attributes but without
            // button_enabled starts out disabled.
            val enabled = styledAttributes.getBoolean(R.styleable.AgoraButton_button_enabled, false)
            val textColor = styledAttributes.getColor(R.styleable.AgoraButton_button_text_color, resources.getColor(R.color.agora_white))

            mBinding.profileSellingApplyButton.setText(text)
            mBinding.profileSellingApplyButton.isEnabled = enabled
            // The layout's background is replaced only when a drawable was supplied.
            if (background != null) mBinding.profileSellingApplyButton.setBackground(background)
            mBinding.profileSellingApplyButton.setTextColor(textColor)

            styledAttributes.recycle()
        }

    }

    fun setButtonText(text: String) {
        mBinding.profileSellingApplyButton.setText(text)
    }

    fun getButton(): Button {
        return mBinding.profileSellingApplyButton
    }

    fun setOnButtonClickListener(listener: View.OnClickListener) {
        mBinding.profileSellingApplyButton.setOnClickListener(listener)
    }

    /**
     * super is not called, so only the inner button changes. This view's own enabled state stays
     * as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        mBinding.profileSellingApplyButton.setEnabled(enabled)
    }
}
