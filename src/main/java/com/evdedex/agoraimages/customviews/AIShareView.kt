/*
 * Clickable share button whose click picks a sharing route from the stored share type and entity,
 * then hands the work to a `ShareManager` injected through Koin. One of the `setShare*` methods
 * stores the entity and the type before a click; a click while the type is empty does nothing.
 * After the chosen route runs, any registered listener gets the stored id and type. The icon comes
 * from an XML attribute and can be replaced by the setters or during an award share.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomShareViewBinding
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity
import com.evdedex.agoraimages.presentation.share.ShareManager
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AIShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseCustomView(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    companion object {
        private const val TAG = "AIShareView"
    }

    private lateinit var mBinding: CustomShareViewBinding

    /**
     * Sent to the listener and used as the profile id for "profile" shares; of the setters here,
     * only `setShareMedia` fills it.
     */
    private var shareId: String? = null
    private var authorId: String? = null
    private var shareType: String? = null
    private var mediaToShare: MediaDetailEntity? = null
    private var awardToShare: ContestEntity? = null
    private var notificationToShare: NotificationEntity? = null

    /**
     * Koin's `inject` resolves the manager lazily, on first access during a share.
     */
    val shareManager: ShareManager by inject()

    /**
     * 0 means no icon, and `setIcon` then hides the image view.
     */
    @DrawableRes
    private var icon: Int = 0

    /**
     * Forces the share icon to be visible, overriding an XML icon or a hidden view.
     */
    fun setShareMedia(media: MediaDetailEntity, shareType: String) {
        this.mediaToShare = media
        this.shareId = media.id
        this.authorId = media.authorId
        this.shareType = shareType
        mBinding.shareViewIcon.setImageDrawable(ContextCompat.getDrawable(
            context,
            R.drawable.ic_share
        ))
        mBinding.shareViewIcon.visibility = View.VISIBLE
    }

    /**
     * Only the contest and the type are stored; the icon and `shareId` keep their current values.
     */
    fun setShareAward(contest: ContestEntity, shareType: String) {
        this.awardToShare = contest
        this.shareType = shareType
    }

    fun setShareNotification(notification: NotificationEntity, shareType: String) {
        this.notificationToShare = notification
        this.shareType = shareType
        mBinding.shareViewIcon.setImageResource(R.drawable.ic_share)
        mBinding.shareViewIcon.visible()
    }

    /**
     * `setOnShareClickListener` assigns this same public property.
     */
    var clickListener: IOnShareClickedListener? = null

    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun initialize(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int = 0
    ) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_share_view,
            this,
            true
        )

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.AIShareView, 0, 0)
            // Styleable index 0 holds the icon resource
            icon = a.getResourceId(0, 0)
            a.recycle()
        }

        setIcon()
        // The whole view is the click target, not only the icon.
        setOnClickListener { onShareClicked() }
    }

    private fun setIcon() {
        // Valid resource ids are positive, so a value above 0 separates a set icon from the
        // default 0.
        if (icon > 0) {
            mBinding.shareViewIcon.visible()
            mBinding.shareViewIcon.setImageResource(icon)
        } else {
            mBinding.shareViewIcon.gone()
        }
    }

    private fun onShareClicked() {
        if (TextUtils.isNotEmpty(shareType)) {
            // Branches are tested in order and the first match wins: type "award" with an empty
            // landing URL skips to the list check, fails it, and falls to the media fallback.
            when {
                shareType == "profile" && TextUtils.isNotEmpty(shareId) -> {
                    shareProfile(shareId!!)
                }
                shareType == "media_nft" && TextUtils.isNotEmpty(mediaToShare?.nftLink) -> {
                    shareNftMedia(mediaToShare?.nftLink)
                }
                shareType == "award" && TextUtils.isNotEmpty(awardToShare?.landingPageUrl) -> {
                    shareAward(awardToShare?.landingPageUrl, awardToShare?.id, awardToShare?.title)
                }
                // For these types a null notification shares nothing, yet the listener below is
                // still called.
                listOf(
                    "topFinals",
                    "voteFinalist",
                    "voteTopFinals",
                    "hero"
                ).contains(shareType) -> {
                    shareNotification(notificationToShare)
                }
                else -> {
                    // Also catches "profile" with no id and "media_nft" with no link; if no media
                    // is set either, nothing is shared.
                    mediaToShare?.let { shareMedia(it) }
                }
            }

            // Runs after every branch, including ones that shared nothing.
            clickListener?.onClick(shareId, shareType)
        }
    }

    fun setOnShareClickListener(listener: IOnShareClickedListener?) {
        this.clickListener = listener
    }

    interface IOnShareClickedListener {
        fun onClick(id: String?, shareType: String?)
    }

    private fun shareNftMedia(nftLink: String?) {
        nftLink?.let {
            shareManager.shareMediaNft(it)
        }
    }

    private fun shareAward(awardLandingUrl: String?, awardId: String?, awardTitle: String?) {
        awardLandingUrl?.let {
            // The icon switches to the white variant before sharing and keeps it afterwards.
            mBinding.shareViewIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_share_white
                )
            )
            // A missing id or title is passed as an empty string.
            shareManager.shareAward(it, awardId ?: "", awardTitle ?: "")
        }
    }

    private fun shareMedia(media: MediaDetailEntity) {
        // The stored `shareType` is passed along with the media.
        shareManager.shareMedia(media, shareType)
    }

    private fun shareNotification(notification: NotificationEntity?) {
        notification?.let {
            shareManager.shareNotification(it, shareType)
        }
    }

    private fun shareProfile(profileId: String) {
        shareManager.shareProfile(profileId, shareType)
    }
}
