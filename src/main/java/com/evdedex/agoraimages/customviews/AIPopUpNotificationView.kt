/*
 * Defines a full-width pop-up notification view and a Builder that configures it. The view
 * inflates its layout through data binding and sends close-button and double-button clicks to a
 * PopupInterface listener. Setters show or hide the title, subtitle, image and button rows, and
 * setupNotification fills the subtitle and image from a user profile. The Builder stores nullable
 * settings and applies them in build, where each null value either hides its part or leaves the
 * layout default.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAgoraPopupNotificationViewBinding
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.extensions.TextViewColorSpan
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.setTextWithColoredSpan
import com.evdedex.agoraimages.utils.extensions.visible

class AIPopUpNotificationView : BaseCustomView {

    val imageUrl: String? = null
    val imageDrawableRes: Int? = null
    val title: String? = null
    val subtitle: String? = null
    val primaryButtonText: String? = null
    val secondaryButtonText: String? = null
    var listener: PopupInterface? = null

    /**
     * Set once in init, so every setter can use it from construction on.
     */
    lateinit var mBinding: CustomAgoraPopupNotificationViewBinding

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs for every constructor before any setter, so the bindings exist when the Builder calls
     * them.
     */
    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_agora_popup_notification_view, this, true) as CustomAgoraPopupNotificationViewBinding
        // The listener is read when the click happens rather than captured here, so a listener
        // assigned after construction, as build does, still receives the clicks.
        mBinding.customAgoraPopupNotificationCloseButton.setOnClickListener { listener?.onCloseClicked() }

        // The bottom button reports onCloseClicked, the same callback as the close button.
        mBinding.customAgoraPopupNotificationDoubleButton.getBottomButton().setOnClickListener { listener?.onCloseClicked() }
        mBinding.customAgoraPopupNotificationDoubleButton.getTopButton().setOnButtonClickListener { listener?.onPrimaryButtonClicked() }
    }

    /**
     * The display name is preferred over userName. If both are null, the subtitle keeps whatever
     * it showed before.
     */
    fun setupNotification(user: UserProfileEntity){
        if(user.name != null){
            setSubtitle(user.name)
        }else if(user.userName != null){
            setSubtitle(user.userName)
        }

        if(user.profileImage != null){
            // A non-null URL goes through setImage(String), which switches to the placeholder when
            // the URL is empty.
            setImage(user.profileImage!!)
        }else{
            mBinding.customAgoraPopupNotificationProfileImage.setImageResource(R.drawable.avatar_placeholder)
        }
    }

    /**
     * A null or empty title hides the title view. Any other value makes it visible and sets the
     * text.
     */
    fun setTitle(title: String?) {
        title?.run {
            if(this.isEmpty()){
                mBinding.customAgoraPopupNotificationTitle.gone()
            }else{
                mBinding.customAgoraPopupNotificationTitle.visible()
                mBinding.customAgoraPopupNotificationTitle.text = title
            }
        } ?: mBinding.customAgoraPopupNotificationTitle.gone()
    }

    fun setSubtitle(subtitle: String?) {
        subtitle?.run {
            if(this.isEmpty()){
                mBinding.popupText.gone()
            }else{
                mBinding.popupText.visible()
                mBinding.popupText.text = subtitle
            }
        } ?: mBinding.popupText.gone()
    }

    /**
     * Uses the same visibility rules as setSubtitle, but the text is set with a colored span.
     */
    fun setSubtitleSpan(subtitle: String?, colorSpan:TextViewColorSpan) {
        subtitle?.run {
            if(this.isEmpty()){
                mBinding.popupText.gone()
            }else{
                mBinding.popupText.visible()
                mBinding.popupText.setTextWithColoredSpan(subtitle, colorSpan)
            }
        } ?: mBinding.popupText.gone()
    }

    fun setImage(url: String) {
        if(url != ""){
            ImageLoader.loadImage(url, mBinding.customAgoraPopupNotificationProfileImage)
        }else{
            setImage(R.drawable.avatar_placeholder)
        }
    }

    fun setImage(res: Int) {
        mBinding.customAgoraPopupNotificationProfileImage.setImageResource(res)
    }

    /**
     * Unlike setButtonText, this does not change the double button's visibility.
     */
    fun setPrimaryButtonText(buttonText: String) {
        mBinding.customAgoraPopupNotificationDoubleButton.setTopText(buttonText)
    }

    fun setSecondaryButtonText(buttonText: String) {
       mBinding.customAgoraPopupNotificationDoubleButton.setBottomText(buttonText)
    }

    /**
     * Makes the double button visible and sets only the top label. The bottom label keeps its
     * current text.
     */
    fun setButtonText(text: String){
        mBinding.customAgoraPopupNotificationDoubleButton.visible()
        mBinding.customAgoraPopupNotificationDoubleButton.setTopText(text)
    }

    fun setButtonText(textTop: String, textBottom: String){
        mBinding.customAgoraPopupNotificationDoubleButton.visible()
        mBinding.customAgoraPopupNotificationDoubleButton.setTopText(textTop)
        mBinding.customAgoraPopupNotificationDoubleButton.setBottomText(textBottom)
    }

    fun hideSubtitle() {
        mBinding.popupText.gone()
    }

    fun hideImage() {
        mBinding.customAgoraPopupNotificationProfileImage.gone()
    }

    /**
     * Always returns true, so every touch reaching the view is consumed and never passes to views
     * beneath it.
     */
    override fun onTouchEvent(me: MotionEvent): Boolean {
        return true
    }

    interface PopupInterface {
        fun onCloseClicked()
        fun onPrimaryButtonClicked()
        /**
         * Has an empty default body, so implementers only override it when they need it.
         */
        fun onSecondaryButtonClicked() {
            // default implementation
            // override only when needed
        }
    }

    /**
     * Being a data class, two Builders are equal when all constructor values match, including the
     * context.
     */
    data class Builder(
            val context: Context,
            var imageUrl: String? = null,
            var imageDrawableRes: Int? = null,
            var title: String? = null,
            var subtitle: String? = null,
            var subtitleSpan: TextViewColorSpan? = null,
            var primaryButtonText: String? = null,
            var secondaryButtonText: String? = null,
            var listener: PopupInterface? = null,
            var isSmart: Boolean = false
    ) {
        fun withImageUrl(url: String?) = apply { this.imageUrl = url }

        fun withImageDrawableRes(drawableRes: Int?) = apply { this.imageDrawableRes = drawableRes }

        fun withTitle(title: String?) = apply { this.title = title }

        fun withSubtitle(subtitle: String?) = apply {
            this.subtitle = subtitle }

        /**
         * Sets the text and the span together. A later withSubtitle replaces only the text, so the
         * span is still applied in build.
         */
        fun withSubtitleSpan(subtitle: String?, subtitleSpan: TextViewColorSpan) = apply {
            this.subtitle = subtitle
            this.subtitleSpan = subtitleSpan
        }

        fun withPrimaryButtonText(primaryBtnText: String?) = apply { this.primaryButtonText = primaryBtnText }

        fun withSecondaryButtonText(secondaryBtnText: String?) = apply { this.secondaryButtonText = secondaryBtnText }

        fun withListener(listener: PopupInterface?) = apply {

            this.listener = listener }

        fun build(): AIPopUpNotificationView {
            val view = AIPopUpNotificationView(context)
            // If both an image URL and a drawable are set, the URL load starts first and the
            // drawable is set right after it.
            imageUrl?.run { view.setImage(this) }
            imageDrawableRes?.run { view.setImage(this) }
            // The image is hidden only when neither source was given.
            if (imageUrl == null && imageDrawableRes == null) { view.hideImage() }

            // Called even when title is null, so a popup built without a title hides the title
            // view.
            view.setTitle(title)

            // The span is chosen whenever one was stored. For example, withSubtitleSpan("Hi",
            // span) followed by withSubtitle(null) still calls setSubtitleSpan, which then hides
            // the subtitle.
            if (subtitleSpan != null) {
                view.setSubtitleSpan(subtitle, subtitleSpan!!)
            } else {
                view.setSubtitle(subtitle)
            }
            // Null button texts are skipped, so the layout's default labels remain.
            primaryButtonText?.run { view.setPrimaryButtonText(this) }
            secondaryButtonText?.run { view.setSecondaryButtonText(this) }

            // Assigned last. Clicks read it when they happen, so the order does not affect the
            // callbacks.
            view.listener = listener
            return view
        }
    }
}
