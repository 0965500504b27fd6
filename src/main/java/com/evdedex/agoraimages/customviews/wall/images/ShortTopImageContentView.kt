/*
 * Shows one image entry with its author's name and avatar, filling a data-bound layout through the
 * public setters. While ImageLoader fetches the avatar from a URL, a progress bar is shown, and
 * the load callbacks hide it again. A blank URL or a drawable resource skips the download. The
 * main image is loaded the same way but without a progress bar. Clicks on the author area and on
 * the main image go to an OnImageContentClickListener, and they are only wired up once that
 * listener is set.
 */
package com.evdedex.agoraimages.customviews.wall.images

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.databinding.CustomAgoraTopImageContentBinding
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.ViewUtils

/**
 * Image short request custom view, used to show an image call and its user info
 */
class ShortTopImageContentView : BaseCustomView {

    // Listeners
    private lateinit var mOnImageContentClickListener : OnImageContentClickListener
    // View binding
    private var mBinding: CustomAgoraTopImageContentBinding? = null

    /**
     * Each constructor passes its arguments to the matching BaseCustomView constructor and then
     * runs initialize, so the layout is inflated however the view is created.
     */
    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        // In the layout editor the layout is inflated without data binding, so mBinding stays null
        // there and every setter below does nothing through its safe calls.
        if (isInEditMode) {
            View.inflate(getContext(), R.layout.custom_agora_top_image_content, this)
        } else {
            val inflater = LayoutInflater.from(getContext())
            // Because attachToRoot is true, the inflated views become children of this view and
            // the binding keeps references to them.
            mBinding = DataBindingUtil.inflate(inflater, R.layout.custom_agora_top_image_content, this, true)
            if (attrs != null) {
                val a = getContext().theme.obtainStyledAttributes(    attrs, R.styleable.ShortRequestView, 0, 0 )
                a.recycle()
            }
        }
    }

    /****************************************************************************************
     *************************************   PUBLIC METHODS   *******************************
     ****************************************************************************************/
    fun setAuthorName(name : String) {
        mBinding?.agoraTopImageUserNameTv?.text = name
    }

    fun setAuthorPicture(image : String) {
        // just in case we dont have a picture avoid downloading and show the default one
        if(TextUtils.isEmpty(image)) {
            // The placeholder path removes the progress bar with GONE, while the load callbacks
            // use INVISIBLE and keep its space in the layout.
            mBinding?.agoraTopImageUserPictureCiv?.visibility = View.VISIBLE
            mBinding?.agoraTopImageUserPictureLoadingProgressBar?.visibility = View.GONE
            mBinding?.agoraTopImageUserPictureCiv?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder))
            return
        }
        mBinding?.agoraTopImageUserPictureLoadingProgressBar?.visibility = View.VISIBLE
        ImageLoader.loadImage(getContext(), image , mBinding?.agoraTopImageUserPictureCiv, object : ImageLoader.OnImageLoadedCallback {
            override fun onImageLoadedSuccessfully() {
                mBinding?.agoraTopImageUserPictureLoadingProgressBar?.visibility = View.INVISIBLE
                mBinding?.agoraTopImageUserPictureCiv?.visibility = View.VISIBLE
            }

            override fun onErrorLoadingImage() {
                // On failure only the spinner is hidden, and the avatar view keeps the visibility
                // and content it had before.
                mBinding?.agoraTopImageUserPictureLoadingProgressBar?.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Sets a local drawable directly, so no loading state is shown and any spinner left from an
     * earlier URL load is removed.
     */
    fun setAuthorPicture(@DrawableRes drawable: Int) {
        mBinding?.agoraTopImageUserPictureCiv?.visibility = View.VISIBLE
        mBinding?.agoraTopImageUserPictureCiv?.setImageResource(drawable)
        mBinding?.agoraTopImageUserPictureLoadingProgressBar?.visibility = View.GONE
    }

    fun loadMainImage(image : String) {
        ImageLoader.loadImage(getContext(), image , mBinding?.agoraTopImageIv, object : ImageLoader.OnImageLoadedCallback {
            override fun onImageLoadedSuccessfully() {
                mBinding?.agoraTopImageIv?.visibility = View.VISIBLE
            }

            // A failed load leaves the main image view as it was; loadDefaultImage is the separate
            // way to show a plain background.
            override fun onErrorLoadingImage() {
            }
        })
    }

    fun loadDefaultImage() {
        // Passing a color resource to getDrawable gives a solid color drawable, which fills the
        // main image view with light grey.
        mBinding?.agoraTopImageIv?.setImageDrawable(ContextCompat.getDrawable(context, R.color.agora_light_grey))
    }

    fun setOnImageContentClickListener(listener : OnImageContentClickListener) {
        this.mOnImageContentClickListener = listener
        // Listeners are registered only here, so the author area and the main image ignore clicks
        // until a listener has been set.
        setupListeners()
    }

    private fun setupListeners() {
        ViewUtils.setOnClickListener(mBinding?.agoraTopImageAuthorLayout, object : ViewUtils.OnCLickListener {
            override fun onClick(it: View) {
                // The field is read at click time, so after a later call to
                // setOnImageContentClickListener, clicks go to the newest listener.
                mOnImageContentClickListener.onAuthorLayoutClicked()
            }
        })
        ViewUtils.setOnClickListener(mBinding?.agoraTopImageIv, object : ViewUtils.OnCLickListener {
            override fun onClick(it: View) {
                mOnImageContentClickListener.onImageClicked()
            }
        })
    }

    interface OnImageContentClickListener {
        fun onAuthorLayoutClicked()
        fun onImageClicked()
    }

}
