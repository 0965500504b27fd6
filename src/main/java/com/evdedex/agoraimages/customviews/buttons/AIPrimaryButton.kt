/*
 * A compound button that inflates a layout holding a container, a text label and a loader, and
 * draws itself from two separate settings. The color picks the container background. The state
 * picks the label text, whether the container is enabled and whether the loader shows. The state,
 * text and color setters each call updateView, and so do the attribute reads in the constructor.
 * updateView applies the color first and then the state, so every change redraws from the current
 * values of all of them. Subclasses can override showTopView and hideTopView and reuse the
 * protected state renderers.
 */
package com.evdedex.agoraimages.customviews.buttons

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.IntDef
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.databinding.CustomAiPrimaryButtonBinding
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

open class AIPrimaryButton : BaseCustomView {

    companion object {
        const val Disabled = 0
        const val Enabled = 1
        const val Loading = 2

        const val Blue = 0
        const val Black = 1
        const val Gold = 2
        const val Red = 3

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(value = [Disabled, Enabled, Loading])
        annotation class State

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(value = [Blue, Black, Gold, Red])
        annotation class Color
    }

    /**
     * Null means no state has been applied yet. In that case updateView changes only the
     * background.
     */
    var buttonState: Int? = null
        @State set(@State value) {
            field = value
            updateView()
        }

    var disabledText: String? = null
        set(value) {
            field = value
            updateView()
        }

    var enabledText: String? = null
        set(value) {
            field = value
            updateView()
        }

    var loadingText: String? = null
        set(value) {
            field = value
            updateView()
        }

    /**
     * The initializer writes the field directly, so it does not trigger updateView.
     */
    var buttonColor: Int? = Blue
        @Color set(@Color value) {
            field = value
            updateView()
        }

    var mBinding: CustomAiPrimaryButtonBinding

    var loadingEnabled: Boolean? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyle, defStyleRes) {

        // The binding has to exist before any setter below runs, because every setter calls
        // updateView, which reads mBinding.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_ai_primary_button,
            this, true
        )

        // When there are no attrs, buttonState stays null and nothing is rendered for the state
        // until a caller sets it.
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(
                it,
                R.styleable.AIPrimaryButton, 0, 0
            )

            // Each assignment here redraws through its setter. The state is set before the texts,
            // so the first render shows null text, and the later text setters correct it.
            buttonState =
                styledAttributes.getInt(
                    R.styleable.AIPrimaryButton_button_state,
                    Enabled
                )
            disabledText = styledAttributes.getString(R.styleable.AIPrimaryButton_disabled_text)
            enabledText = styledAttributes.getString(R.styleable.AIPrimaryButton_enabled_text)
            loadingText = styledAttributes.getString(R.styleable.AIPrimaryButton_loading_text)
            loadingEnabled =
                styledAttributes.getBoolean(R.styleable.AIPrimaryButton_loading_enabled, false)
            buttonColor = styledAttributes.getInt(R.styleable.AIPrimaryButton_button_color, Blue)

            updateView()
            // The TypedArray is read fully above, so recycling it after the last read is safe.
            styledAttributes.recycle()
        }
    }

    open fun showTopView(config: Bundle) {

    }

    open fun hideTopView(config: Bundle? = null) {

    }

    fun updateView() {

        // There is no else branch, so a null or unknown color leaves the previous background in
        // place.
        when (buttonColor) {
            Blue -> {
                updateViewBlue()
            }
            Black -> {
                updateViewBlack()
            }
            Gold -> {
                updateViewGold()
            }
            Red -> {
                updateViewRed()
            }
        }

        // A null or unknown state leaves the text, the enabled flag and the loader as they were.
        when (buttonState) {
            Disabled -> {
                updateViewDisabled()
            }
            Enabled -> {
                updateViewEnabled()
            }
            Loading -> {
                updateViewLoading()
            }
        }
    }

    /**
     * The loading text is not touched. In the Loading state, the enabledText setter first redraws
     * with loadingText, and then the line below overwrites the label with the new text while the
     * loader stays visible, until the next updateView.
     */
    fun setButtonText(text: String) {
        enabledText = text
        disabledText = text
        mBinding.aiPrimaryButtonText.setText(text)
    }

    fun setOnButtonClickListener(listener: OnClickListener) {

        // The listener is attached to the container, which the Disabled and Loading states
        // disable, so clicks are not delivered in those states.
        mBinding.aiPrimaryButtonContainer.setOnClickListener(listener)
    }

    private fun updateViewBlue() {
        mBinding.aiPrimaryButtonContainer.setBackgroundResource(R.drawable.agora_blue_btn)
    }

    private fun updateViewBlack() {
        mBinding.aiPrimaryButtonContainer.setBackgroundResource(R.drawable.agora_black_button)
    }

    private fun updateViewGold() {
        mBinding.aiPrimaryButtonContainer.setBackgroundResource(R.drawable.agora_gold_button)
    }

    private fun updateViewRed() {
        mBinding.aiPrimaryButtonContainer.setBackgroundResource(R.drawable.google_button)
    }

    /**
     * Each state renderer sets the text, the enabled flag and the loader together, so no part of
     * one state is left over after switching to another.
     */
    protected fun updateViewDisabled() {
        mBinding.aiPrimaryButtonText.text = disabledText
        mBinding.aiPrimaryButtonContainer.isEnabled = false
        mBinding.aiPrimaryButtonLoader.gone()
    }

    protected fun updateViewEnabled() {
        mBinding.aiPrimaryButtonText.text = enabledText
        mBinding.aiPrimaryButtonContainer.isEnabled = true
        mBinding.aiPrimaryButtonLoader.gone()
    }

    protected fun updateViewLoading() {
        mBinding.aiPrimaryButtonText.text = loadingText
        mBinding.aiPrimaryButtonContainer.isEnabled = false
        mBinding.aiPrimaryButtonLoader.visible()
    }
}
