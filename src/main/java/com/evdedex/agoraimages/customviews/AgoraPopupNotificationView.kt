/*
 * Shows a popup notification with a title, a text line built from a user's level and name, and a
 * profile picture, all held in a data-bound layout. Every constructor inflates the same layout
 * into this view and routes the close button to the optional listener, so callers must set
 * listener to react to closing. A caller fills the popup either through setupNotification with a
 * UserProfileEntity or through the individual setters. setSubtitle and the name setters write the
 * same text view, so the last call wins. Touches are swallowed so nothing behind the popup reacts.
 */
package com.evdedex.agoraimages.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Build
import android.support.annotation.DrawableRes
import android.support.annotation.RequiresApi
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAgoraPopupNotificationViewBinding
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.utils.ImageLoader

class AgoraPopupNotificationView : BaseCustomView {
    /**
     * Read at click time, so it can be set or replaced after construction; while it is null, close
     * clicks do nothing.
     */
    var listener: PopupInterface? = null

    constructor(context: Context?) : super(context) {
        val inflater = LayoutInflater.from(getContext())

        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.custom_agora_popup_notification_view, this, true)

        mBinding.customAgoraPopupNotificationCloseButton.setOnClickListener {
            listener?.onCloseClicked()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        val inflater = LayoutInflater.from(getContext())

        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.custom_agora_popup_notification_view, this, true)

        mBinding.customAgoraPopupNotificationCloseButton.setOnClickListener {
            listener?.onCloseClicked()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val inflater = LayoutInflater.from(getContext())

        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.custom_agora_popup_notification_view, this, true)

        mBinding.customAgoraPopupNotificationCloseButton.setOnClickListener {
            listener?.onCloseClicked()
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

        val inflater = LayoutInflater.from(getContext())

        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.custom_agora_popup_notification_view, this, true)

        mBinding.customAgoraPopupNotificationCloseButton.setOnClickListener {
            listener?.onCloseClicked()
        }
    }

    /**
     * Set by each constructor, which inflates the layout with attachToRoot true so the layout's
     * root becomes a child of this view.
     */
    var mBinding: CustomAgoraPopupNotificationViewBinding

    /**
     * Passed to every image load started by setProfileimage; both callbacks are empty, so a
     * finished or failed load triggers nothing further here.
     */
    val mOnUserProfilePictureLoaded: ImageLoader.OnImageLoadedCallback = object : ImageLoader.OnImageLoadedCallback {
        override fun onImageLoadedSuccessfully() {

        }

        override fun onErrorLoadingImage() {

        }
    }

    /**
     * Prefers name over userName and shows the level only when it is non-null; with no level and
     * both names null, the text view keeps its previous content. Example: level "gold", name null
     * and userName "kim" give setLevelAndName("gold", "kim"). A null profileImage shows the
     * placeholder directly, and an empty one reaches the same placeholder through setProfileimage.
     */
    fun setupNotification(user: UserProfileEntity) {
        if (user.level != null) {
            if (user.name != null) {
                setLevelAndName(user.level, user.name)
            } else {
                setLevelAndName(user.level, user.userName)
            }
        } else {
            if (user.name != null) {
                setName(user.name)
            } else if (user.userName != null) {
                setName(user.userName)
            }
        }
        if (user.profileImage != null) {
            setProfileimage(user.profileImage)
        } else {
            mBinding.customAgoraPopupNotificationProfileImage.setImageResource(R.drawable.avatar_placeholder)
        }
    }

    fun setLevelAndName(level: String, name: String) {
        // The string resource takes the name first and the upper-cased level second, for example
        // ("kim", "GOLD").
        val text = String.format(context.getString(R.string.NotificationsManager_YouAreLevel), name, level.toUpperCase())
        mBinding.popupText.text = text
    }

    fun setName(name: String) {
        // Reuses the level template with the literal Next in the level slot.
        val text = String.format(context.getString(R.string.NotificationsManager_YouAreLevel), name, "Next")
        mBinding.popupText.text = text
    }

    fun setTitle(title: String) {
        mBinding.customAgoraPopupNotificationTitle.text = title
    }

    fun setSubtitle(subtitle: String) {
        mBinding.popupText.text = subtitle
    }

    @SuppressLint("ResourceType")
    //Method to set profile image of the user
    fun setProfileimage(url: String) {
        // An empty URL skips the loader and falls back to the placeholder drawable.
        if (url != "") {
            ImageLoader.loadImage(context, url, mBinding.customAgoraPopupNotificationProfileImage, mOnUserProfilePictureLoaded)
        } else {
            setProfileImage(R.drawable.avatar_placeholder)
        }
    }

    fun setProfileImage(@DrawableRes res: Int) {
        mBinding.customAgoraPopupNotificationProfileImage.setImageResource(res)
    }

    //Overriding the touch event to prevent clicks on the background
    override fun onTouchEvent(me: MotionEvent): Boolean {
        // Touches reach this method only when no child consumed them, so the close button still
        // gets its clicks while every other touch on the popup stops here.
        return true
    }

    /**
     * Implemented by the owner of the popup and assigned to listener to learn when the close
     * button is tapped.
     */
    interface PopupInterface {
        fun onCloseClicked()
    }
}
