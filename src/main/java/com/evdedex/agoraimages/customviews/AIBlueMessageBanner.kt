/*
 * Single-line banner whose visibility follows whether a message is set. The message comes from the
 * first styled attribute at construction or from setMessage later. Every change runs updateViews,
 * which shows the view with the text when a message exists. It hides the view and clears the text
 * when the message is null.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiBlueMessageBannerBinding
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

class AIBlueMessageBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseCustomView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in initialize before the first updateViews call, which reads it.
     */
    private lateinit var mBinding: CustomAiBlueMessageBannerBinding
    private var mMessage: String? = null

    init {
        initialize(context, attrs)
    }

    fun setMessage(message: String?) {
        mMessage = message
        updateViews()
    }

    /**
     * Re-applies the current state rather than forcing visibility; with a null message the banner
     * stays gone.
     */
    fun show() {
        updateViews()
    }

    /**
     * Leaves mMessage unchanged, so a later show or setMessage can make the banner visible again.
     */
    fun hide() {
        gone()
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_ai_blue_message_banner,
            this,
            true
        )
        // With no XML attributes, mMessage stays null and the banner starts gone.
        attrs?.let {
            val attributeSet =
                context.obtainStyledAttributes(it, R.styleable.AIBlueMessageBanner, 0, 0)
            mMessage =
                attributeSet.getString(0)
            attributeSet.recycle()
        }
        updateViews()
    }

    private fun updateViews() {
        // Any non-null message shows the banner, including an empty string; only null hides it.
        mMessage?.let { safeValue ->
            mBinding.customBlueMessageBannerText.text = safeValue
            visible()
        } ?: run {
            mBinding.customBlueMessageBannerText.text = ""
            gone()
        }
    }

}
