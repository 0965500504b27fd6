/*
 * Fills a shared notification row layout with a title, a message, a date, two avatar images, a
 * reward line and two action containers. Subclasses supply the text through the abstract getters,
 * which the setters read each time they run. The binding is inflated in init, so every setter can
 * reach its views as soon as the view is constructed. Click handlers on the action containers run
 * their local listener first and then forward to onActionClickListener, which setMode stores in
 * foreground mode. The share and thank-you views are kept in fields so that the later listener
 * setters reach the same instances.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.AIShareView
import com.evdedex.agoraimages.customviews.AIThankYouView
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.databinding.CustomAgoraNotificationViewBinding
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.entitites.user.ThankYouEntity
import com.evdedex.agoraimages.notifications.view.OnActionClickListener
import com.evdedex.agoraimages.utils.DrawableUtils
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

import org.koin.core.component.KoinComponent

abstract class BaseNotificationView @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyle: Int = 0,
                                                              defStyleRes: Int = 0) :
        BaseCustomView(context, attrs, defStyle, defStyleRes), KoinComponent {

    /**
     * Assigned once in init from the inflated layout, which is attached to this view as its child.
     */
    lateinit var mBinding: CustomAgoraNotificationViewBinding
    /**
     * Notified after each container's own listener has run; while null, clicks run only the local
     * listener.
     */
    var onActionClickListener: OnActionClickListener? = null

    /**
     * Set by setShareAction and setThankyouAction; the matching listener setters do nothing to
     * these views while they are null.
     */
    private var shareView: AIShareView? = null
    private var thankyouView: AIThankYouView? = null

    /**
     * Read each time setTitle, setMessage or setDate runs, so a new value shows only after the
     * matching setter is called again.
     */
    abstract fun getTitle(): String
    abstract fun getMessage(): String
    abstract fun getDate(): String

    abstract fun setNotification()

    init {

        // Passing this with attachToParent true makes the inflated layout a child of this view, so
        // no separate addView is needed.
        this.mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_agora_notification_view, this, true)
    }

    /**
     * Null and false both take the else branch, which clears the drawables so a view that showed
     * the verified badge loses it when set again.
     */
    fun setTitle(isVerified: Boolean? = false) {
        mBinding.notificationTitle.text = getTitle()
        if (isVerified == true) {
            mBinding.notificationTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_verified_user), null)
            // compoundDrawablePadding is in pixels, so this gap does not scale with screen
            // density.
            mBinding.notificationTitle.compoundDrawablePadding = 6
        } else {
            mBinding.notificationTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    fun setMessage() {
        // An empty message leaves the view's visibility unchanged; the view is never hidden here,
        // it only keeps the visibility it already has.
        if (getMessage().isNotEmpty()) {
            mBinding.notificationMessage.visible()
            mBinding.notificationMessage.text = getMessage()
        }
    }

    fun setDate() {
        mBinding.notificationDate.text = getDate()
    }

    /**
     * FEED_NOTIFICATION changes nothing, and the listener argument is ignored in that mode.
     */
    fun setMode(@NotificationMode mode: Int, onActionClickListener: OnActionClickListener? = null) {
        if (mode == FOREGROUND_NOTIFICATION) {
            this.onActionClickListener = onActionClickListener
            // getDimensionPixelSize converts the dimension resource to whole pixels for
            // setPadding.
            val stable = context.resources.getDimensionPixelSize(R.dimen.generic_separation_XS)
            mBinding.notificationContainerAction1.setPadding(0, stable, 0, stable)

            mBinding.notificationDate.gone()
        }
    }

    //region Image handling

    /**
     * S E T    P R I M A R Y   I M A G E  D R A W A B L E
     *
     * @param image
     */
    protected fun setPrimaryImageDrawable(image: Int) {
        mBinding.agoraNotificationsPrimaryImage.setImageResource(image)
    }

    /**
     * S E T    P R I M A R Y   I M A G E  U R L
     *
     * @param imageUrl
     */
    protected fun setPrimaryImageUrl(imageUrl: String?, isPremium: Boolean? = false) {
        // Null and false both clear the border and hide the premium badge, so a reused view does
        // not keep a premium look.
        if (isPremium == true) {
            mBinding.agoraNotificationsPrimaryImage.setBorderColor(ContextCompat.getColor(context, R.color.yellow_credits))
            mBinding.agoraNotificationsPrimaryImage.setBorderWidth(6)
            mBinding.customAiUserViewPremiumBadge.visible()
        } else {
            mBinding.agoraNotificationsPrimaryImage.setBorderWidth(0)
            mBinding.customAiUserViewPremiumBadge.gone()
        }
        // The placeholder is set first, so it stays visible until the loader replaces it, or for
        // good if the loader never does.
        setPrimaryImageDrawable(R.drawable.avatar_placeholder)
        ImageLoader.loadImage(imageUrl, mBinding.agoraNotificationsPrimaryImage)
    }

    /**
     * S H O W  S E C O N D A R Y  I M A G E
     *
     * Set the secondary image to visible
     */
    protected fun showSecondaryImage() {
        mBinding.customAiContestSecondaryImage.visible()
    }

    /**
     * H I D E  S E C O N D A R Y  I M A G E
     *
     * Set the secondary image to gone
     */
    protected fun hideSecondaryImage() {
        mBinding.customAiContestSecondaryImage.gone()
    }

    /**
     * S E T   S E C O N D A R Y  I M A G E  U R L
     *
     * @param url the url to be loaded
     */
    protected fun setSecondaryImageUrl(url: String?) {
        mBinding.customAiContestSecondaryImage.visible()
        setSecondaryImageDrawable(R.drawable.ic_avatar_placeholder_round)
        // Unlike setPrimaryImageUrl, this also makes the secondary image visible before loading.
        ImageLoader.loadResizedImage(context, url, mBinding.customAiContestSecondaryImage, 40)
    }

    /**
     * S E T   S E C O N D A R Y  I M A G E  D R A W A B L E
     *
     * @param image drawable to be set
     */
    protected fun setSecondaryImageDrawable(image: Int) {
        mBinding.customAiContestSecondaryImage.setImageResource(image)
    }

    /**
     * Segments are added in the order hearts, credits, thank-yous, and only for counts above zero.
     * For example, hearts 3, credits 0 and thankYou 2 give a hearts segment and a thanks segment,
     * each followed by extra spaces. If every count is zero or less, the text becomes empty and
     * the view's visibility is left unchanged.
     */
    protected fun setNotificationReward(rewards: NotificationRewards) {

        val builder = SpannableStringBuilder()

        if (rewards.hearts > 0) {
            setHeartsSpannable(rewards.hearts, builder)
            builder.append(" ")
            mBinding.notificationMessageReward.visible()
        }

        if (rewards.credits > 0) {
            setCreditsSpannable(rewards.credits, builder)
            builder.append(" ")
            mBinding.notificationMessageReward.visible()
        }

        if (rewards.thankYou > 0) {
            setThanksSpannable(rewards.thankYou, builder)
            builder.append(" ")
            mBinding.notificationMessageReward.visible()
        }

        mBinding.notificationMessageReward.text = builder
    }

    /**
     * The string ends in two spaces. For credits 5, "+5  " has length 4: the colour and bold spans
     * cover "+5 ", and the image span replaces the last space at index 3 with the credits icon.
     */
    private fun setCreditsSpannable(credits: Int, spannableStringBuilder: SpannableStringBuilder) {
        val creditString = "+$credits  "
        val credit = SpannableStringBuilder(creditString)
        credit.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow_credits)), 0, creditString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        credit.setSpan(StyleSpan(Typeface.BOLD), 0, creditString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        credit.setSpan(DrawableUtils.getImageSpan(context, R.drawable.ic_credits_without_padding, 16, 16), creditString.length - 1, creditString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(credit).append("   ")
    }

    protected fun setHeartsSpannable(hearts: Int, spannableStringBuilder: SpannableStringBuilder) {
        // Only one trailing space here. For hearts 3, "+3 " has length 3: bold covers "+3", and
        // the heart icon replaces index 2, so no gap is left between the number and the icon.
        val heartString = "+$hearts "
        val heart = SpannableStringBuilder(heartString)
        heart.setSpan(StyleSpan(Typeface.BOLD), 0, heartString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        heart.setSpan(DrawableUtils.getImageSpan(context, R.drawable.ic_heart_filled_small, 16, 16), heartString.length - 1, heartString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(heart).append("   ")
    }

    /**
     * Same layout as the credits segment, with a gap before the icon, but without the colour span.
     */
    private fun setThanksSpannable(thankYous: Int, spannableStringBuilder: SpannableStringBuilder) {
        val thanksString = "+$thankYous  "
        val thanks = SpannableStringBuilder(thanksString)
        thanks.setSpan(StyleSpan(Typeface.BOLD), 0, thanksString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        thanks.setSpan(DrawableUtils.getImageSpan(context, R.drawable.ic_thank_you, 16, 16), thanksString.length - 1, thanksString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(thanks).append("   ")
    }

    protected fun setRightIconAction(icon: Int) {
        val image = ImageView(context)
        image.setImageResource(icon)
        // Clearing the container first leaves only this icon, which also removes any share or
        // thank-you view added earlier.
        mBinding.notificationContainerAction2.removeAllViews()
        mBinding.notificationContainerAction2.addView(image)
    }

    protected fun setRightIconThankyouAction(icon: Int) {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL

        val image = ImageView(context)
        image.setImageResource(icon)

        val textView = TextView(context)
        // The label is stacked under the icon because the layout is vertical.
        textView.text = resources.getString(R.string.Generic_ThankYou)
        layout.addView(image)
        layout.addView(textView)

        mBinding.notificationContainerAction2.removeAllViews()
        mBinding.notificationContainerAction2.addView(layout)
    }

    /**
     * Unlike the right-icon setters, this does not clear the container, and the field keeps only
     * the view created by the latest call.
     */
    protected fun setShareAction(notification: NotificationEntity, shareType: String) {
        shareView = AIShareView(context)
        shareView?.setShareNotification(notification, shareType)
        mBinding.notificationContainerAction2.addView(shareView)
    }

    protected fun setThankyouAction(thankYouEntity: ThankYouEntity) {
        thankyouView = AIThankYouView(context)
        thankyouView?.setThankyou(thankYouEntity)
        mBinding.notificationContainerAction2.addView(thankyouView)
    }

    protected fun setOnClickFirstActionListener(listener: View.OnClickListener) {
        // The container's own listener runs before the shared one, so any state it changes is
        // already in place when onMainClickListener is called.
        mBinding.notificationContainerAction1.setOnClickListener {
            listener.onClick(it)
            onActionClickListener?.onMainClickListener()
        }
    }

    protected fun setOnFollowActionListener(listener: View.OnClickListener) {
        mBinding.notificationContainerAction2.setOnClickListener {
            listener.onClick(it)
            onActionClickListener?.onActionClickListener()
        }
    }

    /**
     * The share callback is attached to shareView only when the container itself is clicked. From
     * then on, share clicks reach onActionClickListener, and their id and shareType are ignored.
     */
    protected fun setOnShareActionListener() {
        mBinding.notificationContainerAction2.setOnClickListener {
            shareView?.setOnShareClickListener(object : AIShareView.IOnShareClickedListener {
                override fun onClick(id: String?, shareType: String?) {
                    onActionClickListener?.onActionClickListener()
                }
            })
        }
    }

    /**
     * As with sharing, the thank-you callback is attached to thankyouView only when the container
     * is clicked.
     */
    protected fun setOnThankYouActionListener() {
        mBinding.notificationContainerAction2.setOnClickListener {
            thankyouView?.setOnThankyouClickListener(object : AIThankYouView.IOnThankYouClickedListener {
                override fun onClick(thankYouEntity: ThankYouEntity) {
                    // Only forward the action while the user has not thanked yet
                    if (!thankYouEntity.isGrateful) {
                        onActionClickListener?.onActionClickListener()
                    }
                }
            })
        }
    }

    companion object {
        /**
         * These are the only values NotificationMode allows, and setMode checks for
         * FOREGROUND_NOTIFICATION only.
         */
        const val FEED_NOTIFICATION = 0
        const val FOREGROUND_NOTIFICATION = 1

        /**
         * With SOURCE retention, the annotation is used for lint checks on setMode arguments and
         * is not kept at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(FEED_NOTIFICATION, FOREGROUND_NOTIFICATION)
        annotation class NotificationMode
    }
}
