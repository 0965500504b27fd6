/*
 * A RelativeLayout wrapper around an inflated layout that holds a button and a progress layout,
 * for actions that report progress while they run. All the constructors chain into the
 * four-argument one. That constructor inflates the layout, reads the button text, loading text and
 * enabled flag from XML, and applies them through initViews. startLoad disables the button and
 * shows the loading text, updateProgress passes progress values to the layout, and endLoad
 * restores the text and resets progress to 0. endLoad does not re-enable the button, so callers
 * must call enable afterwards.
 */
package com.evdedex.agoraimages.customviews.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiProgressBarButtonBinding

class AIProgressBarButton : RelativeLayout {

    private lateinit var mBinding: CustomAiProgressBarButtonBinding

    private var mButtonText: String? = null
    private var mButtonLoadingText: String? = null
    /**
     * Null means no attribute was read. initViews treats null as enabled.
     */
    private var mIsEnabled: Boolean? = null
    /**
     * Set by startLoad and cleared by endLoad. The click wrapper checks it to drop clicks during a
     * load.
     */
    private var mInProgress: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context, attrs)
    }

    fun updateProgress(progress: Int) {
        mBinding.aiProgressButtonLayout.setProgress(progress)
    }

    fun startLoad() {
        disable()
        mBinding.aiProgressButtonButton.setText(mButtonLoadingText)
        mInProgress = true
    }

    /**
     * The button stays disabled from startLoad until enable is called.
     */
    fun endLoad() {
        mBinding.aiProgressButtonButton.setText(mButtonText)
        mBinding.aiProgressButtonLayout.setProgress(0)
        mInProgress = false
    }

    fun enable() {
        mIsEnabled = true
        mBinding.aiProgressButtonButton.isEnabled = true
        mBinding.aiProgressButtonLayout.setProgressBackgroundColor(R.color.agora_orange)
        // Invalidate is called so the layout redraws with the new background color.
        mBinding.aiProgressButtonLayout.invalidate()
    }

    fun disable() {
        mIsEnabled = false
        mBinding.aiProgressButtonButton.isEnabled = false
        mBinding.aiProgressButtonLayout.setProgressBackgroundColor(R.color.agora_orange_transparent_50)
        mBinding.aiProgressButtonLayout.invalidate()
    }

    /**
     * Only the shown label changes. mButtonText is kept, so the next endLoad restores the XML
     * text, not this one.
     */
    fun setText(text: String) {

        mBinding.aiProgressButtonButton.setText(text)
    }

    /**
     * The value is only stored here. It appears on the next startLoad.
     */
    fun setLoadingText(loadingText: String) {
        mButtonLoadingText = loadingText
    }

    fun setOnButtonClickListener(listener: OnClickListener) {

        // The guard only applies while a load is in progress. A disabled button already receives
        // no clicks from the framework.
        mBinding.aiProgressButtonButton.setOnClickListener {
            if (!mInProgress) {
                listener.onClick(it)
            }
        }
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_ai_progress_bar_button,
            this, true
        )

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it,
                R.styleable.AIProgressBarButton, 0, 0)

            // If the array is empty, all three fields stay null. initViews then shows no text and
            // enables the button.
            if (typedArray.length() > 0) {
                mButtonText = typedArray.getString(R.styleable.AIProgressBarButton_progress_button_text)
                mButtonLoadingText = typedArray.getString(R.styleable.AIProgressBarButton_progress_button_loading_text)
                mIsEnabled = typedArray.getBoolean(R.styleable.AIProgressBarButton_progress_button_is_enabled, true)
            }

            typedArray.recycle()
        }

        initViews()
    }

    private fun initViews() {
        val button = mBinding.aiProgressButtonButton
        // Defaults to enabled when no flag was read. enable and disable below set isEnabled again
        // as well.
        button.isEnabled = mIsEnabled ?: true
        button.text = mButtonText

        if (mIsEnabled ?: true) {
            enable()
        }
        else {
            disable()
        }
    }
}
