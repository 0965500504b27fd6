/*
 * Builds a contest dialog as a custom view. It inflates its layout into itself, sends clicks on
 * the close and main buttons to an optional listener, and offers setters and show/hide calls for
 * the titles, subtitle, three images and the button. Right after inflation it hides the button,
 * top image and top title, so these parts stay hidden until a caller shows them. The nested
 * Builder gathers optional values, and build() creates the view, shows and fills only the parts
 * whose values are non-null, and sets the listener last.
 */
package com.evdedex.agoraimages.customviews.contest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.AIPopUpNotificationView
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.databinding.CustomAiContestDialogBinding
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.extensions.TextViewBoldSpan
import com.evdedex.agoraimages.utils.extensions.TextViewColorSpan
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.setTextWithColoredAndBoldSpanAndDrawable
import com.evdedex.agoraimages.utils.extensions.visible

class AIContestDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseCustomView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in initialize(), which runs from init, so every public setter can use the binding
     * once construction has finished.
     */
    private lateinit var mBinding: CustomAiContestDialogBinding

    val titleTop: String? = null
    val titleBottom: String? = null
    val subtitle: String? = null
    val buttonText: String? = null
    val buttonColor: Int? = null
    val bottomimageDrawablesRes: Int? = null
    val imageTopUrl: String? = null
    val imageBottomUrls: String? = null
    val imageMainUrl: String? = null
    /**
     * The click handlers read this field when a click happens, not when they are registered. It
     * can therefore be set after construction, and while it is null clicks do nothing.
     */
    var listener: AIPopUpNotificationView.PopupInterface? = null

    init {
        initialize(context, attrs)
    }

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this view.
     * attrs is accepted but never read.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.custom_ai_contest_dialog,
            this,
            true,
        )
        setListeners()
        initializeViews()
    }

    /**
     * These are the default hidden parts. The matching show methods reverse them, and build()
     * calls those only when the related value is present.
     */
    private fun initializeViews() {
        hideButton()
        hideTopImage()
        hideTopTitle()
    }

    private fun setListeners() {
        mBinding.customAgoraVotingConfirmationDialogCloseButton.setOnClickListener {
            listener?.onCloseClicked()
        }
        // The main button registers through its own setOnButtonClickListener rather than the
        // standard setOnClickListener.
        mBinding.customAgoraVotingConfirmationDialogMainButton.setOnButtonClickListener {
            listener?.onPrimaryButtonClicked()
        }
    }

    fun setTopTitle(text: String) {
        mBinding.customAgoraVotingConfirmationDialogTopTitle.text = text
    }

    fun setBottomTitle(text: String) {
        mBinding.customAgoraVotingConfirmationDialogBottomTitle.text = text
    }

    fun setSubtitle(subtitle: String) {
        mBinding.customAgoraVotingConfirmationDialogSubtitle.text = subtitle
    }

    /**
     * Example: subtitle "Vote" becomes "Vote  " with length 6. The drawable span then covers index
     * 5 to 6, the last space, and the space before it keeps a gap before the heart. The
     * highlighted text gets both a bold span and an orange color span.
     */
    fun setSubtitle(subtitle: String, textHighlited: String) {
        // the last trailing space is replaced by the heart drawable
        subtitle.plus("  ").also {
            mBinding.customAgoraVotingConfirmationDialogSubtitle.setTextWithColoredAndBoldSpanAndDrawable(
                it,
                TextViewBoldSpan(textHighlited, 1),
                R.drawable.ic_heart_filled,
                it.length.minus(1),
                it.length,
                TextViewColorSpan(textHighlited, R.color.agora_orange),
            )
        }
    }

    /**
     * Both callbacks are empty, so a failed load leaves the view as it was and does not hide it.
     * This only loads the image; the top image stays hidden until showTopImage() is called.
     */
    fun setTopImage(url: String) {
        ImageLoader.loadImage(
            url,
            mBinding.customAgoraVotingConfirmationDialogTopImage,
            callback = object : ImageLoader.OnImageLoadedCallback {
                override fun onErrorLoadingImage() {}

                override fun onImageLoadedSuccessfully() {}
            },
        )
    }

    fun setMainImage(url: String) {
        ImageLoader.loadImage(
            url,
            mBinding.customAgoraVotingConfirmationDialogImage,
            callback = object : ImageLoader.OnImageLoadedCallback {
                override fun onErrorLoadingImage() {}

                override fun onImageLoadedSuccessfully() {}
            },
        )
    }

    /**
     * This writes to the same image view as setBottomDrawable(). If the URL load completes after a
     * drawable was set, the loaded image replaces it.
     */
    fun setBottomImage(url: String) {
        ImageLoader.loadImage(
            url,
            mBinding.customAgoraVotingConfirmationBottomImage,
            callback = object : ImageLoader.OnImageLoadedCallback {
                override fun onErrorLoadingImage() {}

                override fun onImageLoadedSuccessfully() {}
            },
        )
    }

    /**
     * In build() this runs right after setBottomImage() has been requested, so when both values
     * are given, what finally shows depends on when the load completes.
     */
    fun setBottomDrawable(res: Int) {
        mBinding.customAgoraVotingConfirmationBottomImage.setImageResource(res)
    }

    fun setButtonText(text: String) {
        mBinding.customAgoraVotingConfirmationDialogMainButton.setButtonText(text)
    }

    /**
     * Applied straight to the main button's own buttonColor property. It has no effect on whether
     * the button is visible.
     */
    fun setButtonColor(buttonColor: Int) {
        mBinding.customAgoraVotingConfirmationDialogMainButton.buttonColor = buttonColor
    }

    fun hideTopImage() {
        mBinding.customAgoraVotingConfirmationDialogTopImage.gone()
    }

    fun hideTopTitle() {
        mBinding.customAgoraVotingConfirmationDialogTopTitle.gone()
    }

    fun hideButton() {
        mBinding.customAgoraVotingConfirmationDialogMainButton.gone()
    }

    fun showTopImage() {
        mBinding.customAgoraVotingConfirmationDialogTopImage.visible()
    }

    fun showTopTitle() {
        mBinding.customAgoraVotingConfirmationDialogTopTitle.visible()
    }

    fun showButton() {
        mBinding.customAgoraVotingConfirmationDialogMainButton.visible()
    }

    /**
     * Every with* method changes this same instance and returns it, so calls can be chained.
     * build() reads the fields as they are at the moment it is called.
     */
    data class Builder(
        val context: Context,
        var titleTop: String? = null,
        var titleBottom: String? = null,
        var subtitle: String? = null,
        var subtitleHighlited: Pair<String, String>? = null,
        var buttonText: String? = null,
        var buttonColor: Int? = null,
        var imageTopUrl: String? = null,
        var imageMainUrl: String? = null,
        var imageBottomUrls: String? = null,
        var bottomimageDrawablesRes: Int? = null,
        var listener: AIPopUpNotificationView.PopupInterface? = null,
    ) {

        fun withTitleTop(title: String): Builder {
            this.titleTop = title
            return this
        }

        fun withTitleBottom(title: String): Builder {
            this.titleBottom = title
            return this
        }

        fun withSubtitle(subtitle: String?): Builder {
            this.subtitle = subtitle
            return this
        }

        /**
         * The pair holds the subtitle text first and the part to highlight second. This is kept
         * apart from the plain subtitle, and build() applies both when both are set.
         */
        fun withSubtitle(subtitleHighlited: Pair<String, String>?): Builder {
            this.subtitleHighlited = subtitleHighlited
            return this
        }

        fun withButtonText(text: String): Builder {
            this.buttonText = text
            return this
        }

        fun withButtonColor(buttonColor: Int?): Builder {
            this.buttonColor = buttonColor
            return this
        }

        fun withTopImage(url: String?): Builder {
            this.imageTopUrl = url
            return this
        }

        fun withMainImage(url: String?): Builder {
            this.imageMainUrl = url
            return this
        }

        fun withBottomImage(url: String): Builder {
            this.imageBottomUrls = url
            return this
        }

        fun withBottomImageDrawable(res: Int?): Builder {
            this.bottomimageDrawablesRes = res
            return this
        }

        fun withListener(listener: AIPopUpNotificationView.PopupInterface?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Steps run in a fixed order: top title, bottom title, plain subtitle, highlighted
         * subtitle, button, images, then the listener. A later step that writes the same view
         * replaces an earlier one.
         */
        fun build(): AIContestDialogView {
            val popup = AIContestDialogView(context)
            // The title must be shown explicitly because initializeViews() hid it. The same holds
            // for the button and the top image below.
            titleTop?.let {
                popup.showTopTitle()
                popup.setTopTitle(it)
            }
            titleBottom?.let { popup.setBottomTitle(it) }
            subtitle?.let { popup.setSubtitle(it) }
            // An empty subtitle text skips the highlighted form, so a plain subtitle set earlier
            // stays. Otherwise the highlighted text replaces it.
            subtitleHighlited?.let {
                if (it.first.isNotEmpty()) {
                    popup.setSubtitle(it.first, it.second)
                }
            }
            // The color is applied even if no button text is given. In that case the button stays
            // hidden.
            buttonColor?.let { popup.setButtonColor(it) }
            buttonText?.let {
                popup.showButton()
                popup.setButtonText(it)
            }
            imageTopUrl?.let {
                popup.showTopImage()
                popup.setTopImage(it)
            }
            imageMainUrl?.let { popup.setMainImage(it) }
            imageBottomUrls?.let { popup.setBottomImage(it) }
            bottomimageDrawablesRes?.let { popup.setBottomDrawable(it) }
            // The listener is assigned only when non-null, so a null one leaves the view's
            // listener at its default null.
            listener?.let { popup.listener = it }
            return popup
        }
    }
}
