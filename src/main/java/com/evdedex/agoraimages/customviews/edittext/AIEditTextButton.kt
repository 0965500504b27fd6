/*
 * Turns the base input into a tappable picker. The delete-icon slot shows a small dropdown arrow,
 * the edit field cannot take focus, and a tap calls launch, which forwards to the registered
 * listener. This class's init runs after the base class has finished its own setup, so its view
 * changes override what the base applied. Subclasses can override launch to act on taps in their
 * own way.
 */
package com.evdedex.agoraimages.customviews.edittext

import android.content.Context
import android.util.AttributeSet
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.utils.extensions.toPx
import com.evdedex.agoraimages.utils.extensions.visible
import org.koin.core.component.KoinComponent

open class AIEditTextButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AIEditTextBase(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    // While null, taps on the field do nothing.
    protected var onClickListener: OnEditTextButtonClickListener? = null

    interface OnEditTextButtonClickListener {
        fun onButtonClick()
    }

    init {
        mShowDeleteIcon = false
        initializeViews()
    }

    // open so subclasses can replace the default forwarding to onClickListener.
    protected open fun launch() {
        onClickListener?.onButtonClick()
    }

    fun setOnEditButtonClickListener(onEditTextButtonClickListener: OnEditTextButtonClickListener?) {
        onClickListener = onEditTextButtonClickListener
    }

    // Private and separate from the base's private initializeViews; both run, the base one first.
    private fun initializeViews() {
        mBinding.apply {
            aiEditTextRightDeleteDrawable.visible()
            aiEditTextRightDeleteDrawable.setImageResource(R.drawable.ic_dropdown_arrow_24dp)
            // 12 is converted to pixels for this context by toPx and truncated to an Int.
            val size = 12.toPx(aiEditTextRightDeleteDrawable.context).toInt()
            aiEditTextRightDeleteDrawable.layoutParams.width = size
            aiEditTextRightDeleteDrawable.layoutParams.height = size

            with(aiEditTextTitle) {
                // A non-focusable field does not start editing, so a tap reaches the click
                // listener instead.
                isFocusable = false
                isClickable = true
                setOnClickListener {
                    launch()
                }
            }
        }
    }
}
