package com.evdedex.agoraimages.customviews

import android.annotation.TargetApi
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiUserViewBinding
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.ViewUtils

import kotlin.jvm.JvmOverloads

/**
 * View to show user details
 */
class AIUserComponent : BaseCustomView {
    /**
     * Set only outside edit mode. In edit mode any member that reads it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: CustomAiUserViewBinding
    /**
     * Assigned only in setOnAiUserComponentListener, and clicks are wired only there, so a click
     * never reaches an unset listener.
     */
    private lateinit var mListener: OnAiUserComponentListener

    // MARK: Life cycle

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        initialize(context, attrs, defStyleAttr)
    }

    /**
     * Needs API 21 because the super call passes defStyleRes.
     */
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

    // MARK: private methods

    private fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int = 0) {
        // in edit mode inflate without data binding so Android Studio can preview the component
        if (isInEditMode) {
            View.inflate(getContext(), R.layout.custom_ai_user_view, this)
        }
        else {
            val inflater = LayoutInflater.from(getContext())
            // inflate view, attached to root
            mBinding = DataBindingUtil.inflate<CustomAiUserViewBinding>(inflater, R.layout.custom_ai_user_view, this, true)
        }
    }

    /**
     * Sets a name to the user name view
     *
     * @param name user name to set to the real name view
     */
    fun setName(name: String) {
        mBinding.aiUserNameTv.text = name
    }

    /**
     * Sets a username to the username view
     *
     * @param username asset's username to set to the username view
     */
    fun setUsername(username: String) {
        mBinding.aiUserUsernameTv.text = username
    }

    /**
     * Sets a provider level to the provider level view
     *
     * @param level asset's level to set to the provider level view
     */
    fun setLevel(level: String) {
        var aiUserLevel = level
        // The empty check keeps substring(0, 1) from throwing on "". For example, "gold" becomes
        // "Gold". toUpperCase uses the default locale.
        if (level.isNotEmpty()) {
            // set the first letter capital
            aiUserLevel = level.substring(0, 1).toUpperCase() + level.substring(1)
        }

        mBinding.aiUserLevelTv.text = aiUserLevel
    }

    /**
     * Sets a profile URL picture to the profile picture view
     *
     * @param url asset's profile picture provider picture url to set to the profile picture view
     */
    fun setProfileImageUrl(url: String?) {
        // if url is empty show the placeholder
        if (TextUtils.isEmpty(url)) {
            // TextUtils.isEmpty is true for both null and "", so url is non-null in the else
            // branch.
            mBinding.aiUserPictureCiv.visibility = VISIBLE
            mBinding.aiUserPictureCiv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder))
        }
        else {
            // load image to binding
            ImageLoader.loadImage(context, url, mBinding.aiUserPictureCiv, object : ImageLoader.OnImageLoadedCallback {
                // The picture is made visible only after a successful load.
                override fun onImageLoadedSuccessfully() {
                    mBinding.aiUserPictureCiv.visibility = View.VISIBLE
                }

                // A failed load leaves the picture view as it was, with no placeholder set.
                override fun onErrorLoadingImage() {
                }
            })
        }
    }

    /**
     * Returns user user layout
     *
     * @return user layout
     */
    val userLayoutView: LinearLayout
        get() = mBinding.aiUserAuthorLayout

    /**
     * Returns follow button layout
     *
     * @return follow button layout
     */
    val followButton: RelativeLayout
        get() = mBinding.aiUserRelationshipLayout


    fun setRelationshipStatusHideLayout() {
        mBinding.aiUserRelationshipLayout.visibility = View.GONE
    }

    /**
     * Sets the user relationship layout to loading state
     */
    fun setRelationshipStatusLoading() {
        mBinding.aiUserFollowLoadingProgressBar.visibility = View.VISIBLE
        // INVISIBLE keeps the icon's space while loading, so the layout does not shift.
        mBinding.aiUserFollowIcon.visibility = View.INVISIBLE
    }

    fun hideRelationshipIcon() {
        // GONE also frees the icon's space, unlike the INVISIBLE used by the status setters.
        mBinding.aiUserFollowIcon.visibility = View.GONE
    }

    /**
     * Sets the user relationship layout to can follow state
     */
    fun setRelationshipStatusCanFollow() {
        // INVISIBLE hides the progress bar but keeps its space.
        mBinding.aiUserFollowLoadingProgressBar.visibility = View.INVISIBLE
        mBinding.aiUserFollowIcon.visibility = View.VISIBLE
        mBinding.aiUserFollowIcon.text = resources.getString(R.string.Generic_Follow)
        mBinding.aiUserFollowIcon.background = resources.getDrawable(R.drawable.rounded_btn_background)
    }

    /**
     * Sets the user relationship layout to follow state
     */
    fun setRelationshipStatusAlreadyFollowed() {
        mBinding.aiUserFollowLoadingProgressBar.visibility = View.INVISIBLE
        mBinding.aiUserFollowIcon.visibility = View.VISIBLE
        mBinding.aiUserFollowIcon.text = resources.getString(R.string.Generic_Following)
        // Clearing the background is what visually separates the followed state from the rounded
        // follow button.
        mBinding.aiUserFollowIcon.background = null
    }

    /**
     * Sets the listener used to propagate all user component events
     *
     * @param listener user component listener
     */
    fun setOnAiUserComponentListener(listener: OnAiUserComponentListener) {
        mListener = listener

        // Handlers read mListener, so they are attached only after it is assigned.
        setUpListeners()
    }

    /**
     * Sets the listener used
     */
    private fun setUpListeners() {
        ViewUtils.setOnClickListener(mBinding.aiUserFollowIcon, object : ViewUtils.OnCLickListener {
            override fun onClick(view: View) {
                mListener.onClickFollow()
            }
        })
        ViewUtils.setOnClickListener(mBinding.aiUserAuthorLayout, object : ViewUtils.OnCLickListener {
            override fun onClick(view: View) {
                mListener.onClickLayout()
            }
        })
    }

    /**
     * Informs Listener about all Events
     */
    interface OnAiUserComponentListener {

        /**
         * Called when user click on follow button
         */
        fun onClickFollow()

        /**
         * Called when user click on the author layout
         */
        fun onClickLayout()
    }
}
