/*
 * Wraps a CheckBox and its label inside a layout whose background reflects the checked state. The
 * constructor inflates the layout into this view and applies the text, background and initial
 * state from XML attributes. The state lives in the inner CheckBox's isSelected flag rather than
 * its isChecked: setChecked writes that flag together with a matching background, and isChecked
 * reads it back.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAgoraCheckboxBinding

class AICheckBox  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : BaseCustomView(context, attrs, defStyle, defStyleRes) {

    lateinit var mBinding: CustomAgoraCheckboxBinding

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_agora_checkbox,
            this, true
        )
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.AICheckBox, 0, 0)
            // Falls back to a fixed string resource when accb_text is absent; resources.getText
            // keeps any styling defined in that resource.
            val textStringId: Int = a.getResourceId(R.styleable.AICheckBox_accb_text, R.string.Generic_Register_AcceptEmails)
            // Null when accb_background is unset, which then clears the layout background.
            val backgroundDrawable: Drawable? = a.getDrawable(R.styleable.AICheckBox_accb_background)
            val isChecked = a.getBoolean(R.styleable.AICheckBox_accb_selected, false)
            val text = resources.getText(textStringId)

            mBinding.customAgoraCheckboxLayout.background = backgroundDrawable
            mBinding.customAgoraCheckboxText.text = text
            // Only the flag is set here; the blue or grey state background appears only once
            // setChecked is called.
            mBinding.customAgoraCheckboxCheckbox.isSelected = isChecked

            a.recycle()
        }
    }

    fun setText(text: String) {
        mBinding.customAgoraCheckboxText.text = text
    }

    fun setText(text: SpannableStringBuilder, bufferType: TextView.BufferType) {
        mBinding.customAgoraCheckboxText.setText(text, bufferType)
    }

    /**
     * Keeps the background and the flag in step; for example, setChecked(true) applies the
     * transparent blue background, and isChecked() then returns true.
     */
    fun setChecked(checked: Boolean) {
        if (checked) {
            mBinding.customAgoraCheckboxLayout.background = ContextCompat.getDrawable(context, R.drawable.agora_transparent_blue_background)
            mBinding.customAgoraCheckboxCheckbox.isSelected = true
        } else {
            mBinding.customAgoraCheckboxLayout.background = ContextCompat.getDrawable(context, R.drawable.agora_light_grey_background)
            mBinding.customAgoraCheckboxCheckbox.isSelected = false
        }
    }

    fun isChecked(): Boolean {
        return mBinding.customAgoraCheckboxCheckbox.isSelected
    }

    /**
     * Changing selection through the returned views bypasses setChecked, so the layout background
     * will not follow it.
     */
    fun getCheckBox() : CheckBox{
        return mBinding.customAgoraCheckboxCheckbox
    }

    fun getLayout() : View{
        return mBinding.customAgoraCheckboxLayout
    }

    fun getTextView() : TextView{
        return mBinding.customAgoraCheckboxText
    }

}
