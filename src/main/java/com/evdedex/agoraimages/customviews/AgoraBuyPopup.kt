/*
 * Full-screen overlay that shows a media image with a button for opening that media's URL, plus a
 * close icon and an outside area that dismiss it. Every constructor inflates the same bound layout
 * into this view and wires the three click listeners. Call setupPopup before any click, since
 * openURL reads the mediaId it stores. close slides the inner panel out and detaches the view from
 * its parent once the animation ends, while onTouchEvent keeps touches from passing through.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAgoraBuyPopupBinding
import com.evdedex.agoraimages.utils.ImageLoader

class AgoraBuyPopup : BaseCustomView {

    /**
     * Late-initialised: reading it before setupPopup has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaId: String
    lateinit var mBinding: CustomAgoraBuyPopupBinding

    constructor(context: Context?) : super(context) {

        // Inflate the custom layout
        val layoutInflater = LayoutInflater.from(context)


        // attachToRoot is true, so the inflated layout becomes a child of this popup rather than a
        // detached hierarchy.
        mBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.custom_agora_buy_popup, this, true)

        mBinding.buyPopupOpenButtonBtn.setOnClickListener { openURL() }
        mBinding.buyPopupCloseIv.setOnClickListener { close() }
        // A tap on the area around the panel dismisses the popup in the same way as the close
        // icon.
        mBinding.buyPopupOutsideSpace.setOnClickListener { close() }

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        // Inflate the custom layout
        val layoutInflater = LayoutInflater.from(context)


        mBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.custom_agora_buy_popup, this, true)

        mBinding.buyPopupOpenButtonBtn.setOnClickListener { openURL() }
        mBinding.buyPopupCloseIv.setOnClickListener { close() }
        mBinding.buyPopupOutsideSpace.setOnClickListener { close() }

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {

        // Inflate the custom layout
        val layoutInflater = LayoutInflater.from(context)

        mBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.custom_agora_buy_popup, this, true)

        mBinding.buyPopupOpenButtonBtn.setOnClickListener { openURL() }
        mBinding.buyPopupCloseIv.setOnClickListener { close() }
        mBinding.buyPopupOutsideSpace.setOnClickListener { close() }

    }

    fun setupPopup(mediaId: String, price: String, image: String) {
        this.mediaId = mediaId



        loadMainImage(image)

        // Only the inner panel slides in from the bottom; the surrounding overlay appears at once.
        val popupEnterAnimation =
                AnimationUtils.loadAnimation(context, R.anim.enter_from_bottom)
        mBinding.linearLayout.startAnimation(popupEnterAnimation)

    }

    internal fun close() {
        val popupExitAnimation = AnimationUtils.loadAnimation(context, R.anim.exit_to_bottom)
        popupExitAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            // Posting defers the removal to the next message-loop turn instead of detaching inside
            // the animation callback.
            override fun onAnimationEnd(animation: Animation?) {
                // The popup is removed from its parent ViewGroup once the exit animation ends.
                post { (parent as? ViewGroup)?.removeView(this@AgoraBuyPopup) }
            }
        })
        mBinding.linearLayout.startAnimation(popupExitAnimation)
    }

    private fun loadMainImage(image: String) {

        ImageLoader.loadImage(context, image, mBinding.buyPopupImageIv, object : ImageLoader.OnImageLoadedCallback {
            override fun onImageLoadedSuccessfully() {

                // The image view is shown only after a successful load; on error it keeps whatever
                // visibility the layout gave it.
                mBinding.buyPopupImageIv.visibility = View.VISIBLE
            }

            override fun onErrorLoadingImage() {

            }
        })

    }

    // Consume every touch so it doesn't reach the views behind the popup
    override fun onTouchEvent(me: MotionEvent): Boolean {

        return true
    }


    internal fun openURL() {
        val share = context.resources.getString(R.string.SHARE_MEDIA_URL)
        // The string resource acts as a format template, so with a template ending in "%s" and
        // mediaId "42" the URL ends in "42".
        val url = String.format(share, mediaId)
        // This action string is Intent.ACTION_VIEW, so the system picks an app that can display
        // the URI, and startActivity throws ActivityNotFoundException if none can.
        val marketIntent = Intent("android.intent.action.VIEW")
        marketIntent.data = Uri.parse(url)
        context.startActivity(marketIntent)
    }

}
