/*
 * Wraps a single guess button inflated through data binding and moves it between three states:
 * enabled, disabled and hidden, or shown but disabled after a guess.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiGuessButtonViewBinding
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

class AIGuessButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Replaces any earlier listener on the inner button, not on this frame.
     */
    fun onGuessPressed(onClick : () -> Unit){
        mBinding.customAiGuessButton.setOnClickListener {
            onClick()
        }
    }
    /**
     * Only sets the enabled flag, so after disable() the button stays gone, since within this
     * class only guessed() makes it visible again.
     */
    fun enable() {
        mBinding.customAiGuessButton.isEnabled = true
    }

    fun disable() {
        mBinding.customAiGuessButton.isEnabled = false
        mBinding.customAiGuessButton.gone()
    }

    /**
     * Shows the button again but not clickable, for example after disable() has hidden it.
     */
    fun guessed() {
        mBinding.customAiGuessButton.visible()
        mBinding.customAiGuessButton.isEnabled = false
    }

    private lateinit var mBinding: CustomAiGuessButtonViewBinding

    private fun initialize(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ){
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_ai_guess_button_view,
            this,
            true
        )


    }

    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

}
