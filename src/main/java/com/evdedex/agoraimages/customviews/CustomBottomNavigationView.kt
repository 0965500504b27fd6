/*
 * A five-tab bottom navigation bar. Clicking a tab container notifies the optional listener and
 * plays a circular reveal on that tab's button if it was not already selected. It then clears all
 * selections and marks that button selected. Selection lives only in the buttons' isSelected flags
 * and the profile shape's visibility, and unSelectButtons resets them together. The profile tab is
 * shown either as a loaded picture or as a plain icon, set by setProfileImage or setProfileIcon,
 * and the select and animate paths check which one is visible. Selecting the wall or discover tab
 * also publishes a PUSH_TO_TOP event on RxBus.
 */
package com.evdedex.agoraimages.customviews

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomBottomNavigationViewBinding
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus

class CustomBottomNavigationView : BaseCustomView {

    /**
     * Property initializers run after the super call and before any secondary constructor body, so
     * the binding already exists when each constructor calls setViewListeners.
     */
    var mBinding : CustomBottomNavigationViewBinding =
            DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.custom_bottom_navigation_view,
                    this,
                    true)

    /**
     * Null until a caller sets it; each notification uses ?. so clicks still update the bar when
     * no listener is attached.
     */
    var listener : NavigationInterface? = null

    interface NavigationInterface {
        fun onProfilePressed()
        fun onWallPressed()
        fun onNotificationsPressed()
        fun onAwardsPressed()
        fun onDiscoverPressed()
    }

    constructor(context: Context) : super(context) {
        setViewListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setViewListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle:Int) : super(context, attrs, defStyle) {
        setViewListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setViewListeners()
    }

    /**
     * Notifies the listener and then selects, without the reveal, so the starting tab is set the
     * same way a click would set it, minus the animation.
     */
    fun startWithAwardsSelected() {
        listener?.onAwardsPressed()
        setAwardsSelected()
    }

    fun startWithWallSelected() {
        listener?.onWallPressed()
        setWallSelected()
    }

    /** Setup */

    private fun setViewListeners() {
        mBinding.wallContainer.setOnClickListener {
            listener?.onWallPressed()
            // Checking isSelected before setWallSelected means re-tapping the current tab skips
            // the animation but still notifies the listener and publishes PUSH_TO_TOP again.
            if (!mBinding.wallButton.isSelected) animateIcon(mBinding.wallButton)
            setWallSelected()
        }

        mBinding.contestContainer.setOnClickListener {
            listener?.onAwardsPressed()
            if (!mBinding.requestsButton.isSelected) animateIcon(mBinding.requestsButton)
            setAwardsSelected()
        }

        mBinding.discoverContainer.setOnClickListener {
            listener?.onDiscoverPressed()
            if (!mBinding.discoverButton.isSelected) animateIcon(mBinding.discoverButton)
            setDiscoverSelected()
        }

        mBinding.notificationsContainer.setOnClickListener {
            listener?.onNotificationsPressed()
            if (!mBinding.notificationsButton.isSelected) animateIcon(mBinding.notificationsButton)
            setNotificationsSelected()
        }

        mBinding.profileContainer.setOnClickListener {
            listener?.onProfilePressed()
            // profileButton is visible only after setProfileImage; after setProfileIcon the icon
            // button is shown instead, and only the icon animates.
            if (mBinding.profileButton.visibility != View.VISIBLE && !mBinding.profileIconButton.isSelected) {
                animateIcon(mBinding.profileIconButton)
            }
            setProfileSelected()
        }
    }

    /** Bottom navigation UI updates */

    fun setWallSelected() {
        unSelectButtons()
        mBinding.wallButton.isSelected = true
        // The payload is a bare Any(), so subscribers can only go by the event id.
        RxBus.publish(Any(), EventIDs.PUSH_TO_TOP.id)
    }

    fun setAwardsSelected() {
        unSelectButtons()
        mBinding.requestsButton.isSelected = true
    }

    fun setNotificationsHighligthed() {
        // Shows the highlight drawable only while the tab is unselected; setNotificationsSelected
        // puts the plain drawable back.
        if (!mBinding.notificationsButton.isSelected) mBinding.notificationsButtonUnselected.setImageResource(R.drawable.ic_notifications_highlight)
    }

    fun setDiscoverSelected() {
        unSelectButtons()
        mBinding.discoverButton.isSelected = true
        RxBus.publish(Any(), EventIDs.PUSH_TO_TOP.id)
    }

    fun setNotificationsSelected() {
        unSelectButtons()
        mBinding.notificationsButton.isSelected = true
        mBinding.notificationsButtonUnselected.setImageResource(R.drawable.ic_notifications)
    }

    fun setProfileSelected() {
        unSelectButtons()
        // With a picture, the picture and its shape show the selection; otherwise the icon.
        if (mBinding.profileButton.visibility == View.VISIBLE) {
            mBinding.profileButtonShape.visibility = View.VISIBLE
            mBinding.profileButton.isSelected = true
        } else {
            mBinding.profileIconButton.isSelected = true
        }
    }

    fun setProfileImage(url: String) {
        mBinding.profileButton.visibility = View.VISIBLE
        mBinding.profileIconButton.visibility = View.GONE
        mBinding.profileIconButtonUnselected.visibility = View.GONE
        ImageLoader.loadImage(url,  mBinding.profileButton, callback = object : ImageLoader.OnImageLoadedCallback {
            override fun onImageLoadedSuccessfully() {}

            override fun onErrorLoadingImage() {
                // On a failed load the picture button stays visible and shows the default profile
                // drawable instead.
                mBinding.profileButton.setImageDrawable((ContextCompat.getDrawable(context, R.drawable.ic_profile)))
            }
        })
    }

    fun setProfileIcon() {
        // Replaces any loaded picture with the default drawable before hiding the picture button.
        mBinding.profileButton.setImageDrawable((ContextCompat.getDrawable(context, R.drawable.ic_profile)))
        mBinding.profileButton.visibility = View.GONE
        mBinding.profileButtonShape.visibility = View.GONE
        mBinding.profileIconButton.visibility = View.VISIBLE
        mBinding.profileIconButtonUnselected.visibility = View.VISIBLE


        /**To update text view below of profile icon  */
        val params : RelativeLayout.LayoutParams = mBinding.profileTextview.layoutParams as RelativeLayout.LayoutParams
        // Places the label under the icon button, which is the visible profile view after this
        // call.
        params.addRule(RelativeLayout.BELOW, R.id.profile_icon_button)
        mBinding.profileTextview.layoutParams = params
    }

    private fun unSelectButtons() {
        mBinding.wallButton.isSelected = false
        mBinding.requestsButton.isSelected = false
        mBinding.notificationsButton.isSelected = false
        mBinding.profileButton.isSelected = false
        mBinding.profileIconButton.isSelected = false
        // Hidden on every reset; only the picture branch of setProfileSelected shows it again.
        mBinding.profileButtonShape.visibility = View.GONE
        mBinding.discoverButton.isSelected = false
    }

    /** Animations */

    private fun animateIcon(imageButton : ImageView) {
        val icon = ImageView(imageButton.context)
        icon.setImageDrawable(imageButton.drawable)

        icon.layoutParams = imageButton.layoutParams
        imageButton.bringToFront()
        // Centre of the view horizontally and vertically.
        val cx : Int = (imageButton.right - imageButton.left) / 2
        val cy : Int = (imageButton.bottom - imageButton.top) / 2

        // The full diagonal is twice the centre-to-corner distance, e.g. 48 by 48 gives about
        // 67.9, so the reveal ends with the button fully uncovered.
        val finalRadius : Float = Math.hypot(imageButton.width.toDouble(), imageButton.height.toDouble()).toFloat()

        val anim : Animator = ViewAnimationUtils.createCircularReveal(imageButton, cx, cy, 0f, finalRadius)
        anim.duration = 300
        anim.start()
    }

}
