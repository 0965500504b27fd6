/*
 * Inflates the custom_ai_dialog layout into this view and sends clicks on its close button,
 * primary button and action text to an optional listener. The listener is read only when a click
 * happens, so one set after construction still receives events, and with no listener clicks do
 * nothing. The setters write straight into the bound views. Builder gathers optional values and
 * applies them to a freshly built dialog, so unset texts keep whatever the layout defines.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiDialogBinding
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

class AIDialog
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0):
    BaseCustomView(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
    ){
    // Assigned in initialize, which runs from init, so every setter below can use it.
    private lateinit var mBinding: CustomAiDialogBinding
    var listener: AIDialogInterface? = null

    init {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        mBinding = (DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_ai_dialog,
            this,
            true,
        ) as CustomAiDialogBinding)
        setListeners()
    }

    private fun setListeners() {
        // Each lambda reads listener at click time through a safe call, so a null listener turns
        // the click into a no-op.
        mBinding.customDialogCloseButton.setOnClickListener { listener?.onCloseClicked() }
        mBinding.customDialogButton.setOnButtonClickListener { listener?.onPrimaryButtonClicked() }
        mBinding.customDialogActionText.setOnClickListener { listener?.onActionTextClicked() }
    }

    fun setTitle(text: String) {
        mBinding.customDialogTitle.setText(text)
    }

    fun setSubtitle(subtitle: String) {
        mBinding.customDialogSubtitle.setText(subtitle)
    }

    fun setActionText(actionText: String) {
        mBinding.customDialogActionText.setText(actionText)
        // Setting action text also makes it visible, so calling this is the only way the action
        // text is shown here.
        mBinding.customDialogActionText.visible()
    }

    fun setButtonText(text: String) {
        mBinding.customDialogButton.setButtonText(text)
    }

    fun setCloseVisible(visible: Boolean) {
        if (visible) mBinding.customDialogCloseButton.visible() else mBinding.customDialogCloseButton.gone()
    }

    interface AIDialogInterface {
        fun onPrimaryButtonClicked()
        /**
         * Has an empty default body, so implementers only have to handle the primary and close
         * clicks.
         */
        fun onActionTextClicked() {}
        fun onCloseClicked()
    }

    data class Builder(
        val context: Context,
        var title: String? = null,
        var subtitle: String? = null,
        var textAction: String? = null,
        var buttonText: String? = null,
        var closeVisible: Boolean = true,
        var listener: AIDialogInterface? = null
    ) {

        fun withTitle(title: String) = apply { this.title = title }
        fun withSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }
        fun withTextAction(textAction: String?) = apply { this.textAction = textAction }
        fun withButtonText(text: String) = apply { this.buttonText = text }
        fun withCloseVisible(visible: Boolean) = apply { this.closeVisible = visible }
        fun withListener(listener: AIDialogInterface?) = apply { this.listener = listener }

        /**
         * Only non-null fields are applied, while close visibility is always applied and defaults
         * to true. For example, Builder(ctx).withTitle("A").build() sets the title, shows the
         * close button and leaves subtitle, action text and button text as the layout sets them.
         */
        fun build(): AIDialog {
            val dialog = AIDialog(context)
            title?.let { dialog.setTitle(it) }
            subtitle?.let { dialog.setSubtitle(it) }
            textAction?.let { dialog.setActionText(it) }
            buttonText?.let { dialog.setButtonText(it) }
            dialog.setCloseVisible(closeVisible)
            listener?.let { dialog.listener = it }
            return dialog
        }
    }
}
