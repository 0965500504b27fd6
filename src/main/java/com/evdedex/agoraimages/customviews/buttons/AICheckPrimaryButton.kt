package com.evdedex.agoraimages.customviews.buttons

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evdedex.agoraimages.customviews.AICheckBox
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

/**
 * Custom view to mimic check button with primary button
 * This view represents the check as a view inflated at the top
 */
class AICheckPrimaryButton : AIPrimaryButton {

    /** CONSTANTS */
    companion object {
        /** Checkbox View Configuration Keys */
        const val KEY_CHECKBOX_TEXT = "keyCheckboxText" // String
        const val KEY_CHECKBOX_MANDATORY_TO_ENABLE = "keyCheckboxMandatory" // Boolean
        const val KEY_CHECKBOX_CHECKED = "keyCheckboxChecked" // Boolean
    }

    /** Members */
    private var mCheckbox: AICheckBox = AICheckBox(context)
    private var mCheckText : String? = null
    private var mCheckInitialState = false
    private var mCheckMandatoryToEnableButton = false

    /** Whether the checkbox is checked */
    val isChecked: Boolean
        get() = mCheckbox.isChecked()

    /** PUBLIC METHODS */
    /**
     * Constructors
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Method to show a view at the top of element using configuration from [config]
     * In this case, it will inflate the checkbox and add it to the top container
     */
    override fun showTopView(config: Bundle) {
        // A missing text key gives an empty label.
        val checkboxText : String = getConfigValue(config,
            KEY_CHECKBOX_TEXT,
            "")
        val checkboxMandatory : Boolean = getConfigValue(config,
            KEY_CHECKBOX_MANDATORY_TO_ENABLE,
            false)
        val checkboxChecked : Boolean = getConfigValue(config,
            KEY_CHECKBOX_CHECKED,
            false)
        setupCheckbox(checkboxText, checkboxChecked, checkboxMandatory)
    }

    /**
     * Method to remove the top view
     * In this case, it will hide the checkbox
     */
    override fun hideTopView(config: Bundle?) {
        // Hiding always re-enables the button, whatever the check state, so the checkbox no longer
        // gates it.
        mCheckbox.gone()
        updateViewEnabled()
    }

// region Private methods
    @Suppress("UNCHECKED_CAST")
    private fun <T> getConfigValue(bundle: Bundle, key: String, default: T): T = when {
        // Returns the default when the key is absent or holds null. The cast is unchecked, so a
        // value of the wrong type fails with ClassCastException only where the result is used as
        // String or Boolean.
        bundle.containsKey(key) -> bundle[key] as T?
        else -> null
    } ?: default

    /**
     * The same checkbox instance is reused on every call. The old views are cleared before it is
     * added, so it is never added to the container twice. The change listener is replaced each
     * time.
     */
    private fun setupCheckbox(checkboxText: String, checked: Boolean, isMandatory: Boolean) {
        mCheckText = checkboxText
        mCheckInitialState = checked
        mCheckMandatoryToEnableButton = isMandatory

        mCheckbox.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mCheckbox.setText(checkboxText)
        mCheckbox.getCheckBox().setOnCheckedChangeListener { _, isChecked ->
            //  If mandatory to enable button, change status of button depending on the change of the check
            if(mCheckMandatoryToEnableButton) {
                if(isChecked) updateViewEnabled()
                else updateViewDisabled()
            }
        }
        mCheckbox.setChecked(mCheckInitialState)

        // Need to setup the status of the button
        if(!mCheckMandatoryToEnableButton || mCheckbox.isChecked()) updateViewEnabled()
        else updateViewDisabled()

        // Display checkbox
        mCheckbox.visible()
        // Add checkbox to top view container
        mBinding.aiPrimaryButtonTopViewContainer.run {
            // Remove all previous elements
            removeAllViews()
            // Add checkbox
            addView(mCheckbox)
            // Invalidate in order to change view
            invalidate()
        }
    }
// endregion
}
