/*
 * Shows a thank-you button whose label and icon reflect whether the bound entity is already
 * grateful, and sends a thank-you when tapped. A tap hands the entity to the injected
 * ThankYouManager with this view as callback target, notifies the optional click listener and
 * posts the entity on RxBus. onSuccessThankYou or onErrorThankYou then clears the pending flag and
 * redraws from a copy of the entity. setThankyou must run before any click because the entity is
 * lateinit.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomThankyouViewBinding
import com.evdedex.agoraimages.entitites.user.ThankYouEntity
import com.evdedex.agoraimages.presentation.ThankYouManager
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AIThankYouView : BaseCustomView, IAIThankYouView, KoinComponent {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

    private val TAG = "AIThankYouView"
    private lateinit var mBinding: CustomThankyouViewBinding
    val thankYouManager: ThankYouManager by inject()
    private lateinit var thankYouEntity: ThankYouEntity

    var clickListener: IOnThankYouClickedListener? = null
    /**
     * Blocks a second request between a click and the manager's callback.
     */
    private var isThankYouPending = false


    interface IOnThankYouClickedListener {
        fun onClick(thankYouEntity: ThankYouEntity)
    }

    fun setThankyou(thankYou: ThankYouEntity) {
        thankYouEntity = thankYou
        if(thankYou.isGrateful){
            setThankYouSent()
        } else {
            setThankYouNotSent()
        }
    }

    fun setOnThankyouClickListener(listener: IOnThankYouClickedListener) {
        clickListener = listener
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int = 0) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_thankyou_view, this, true)
        // The whole view is the click target, not just the icon.
        setOnClickListener { onThankYouClicked() }
    }

    /**
     * While the request is pending, isGrateful is still false, so further clicks are ignored until
     * the request completes.
     */
    private fun onThankYouClicked() {
        val isThankYouSent = thankYouEntity.isGrateful
        if (!isThankYouSent && !isThankYouPending) {
            isThankYouPending = true
            // Passes this view so the manager can report back through onSuccessThankYou or
            // onErrorThankYou.
            thankYouManager.thankYou(thankYouEntity, this)
            clickListener?.onClick(thankYouEntity)
            mBinding.thankyouViewIcon.gone()
            // Published before the result arrives, so subscribers get the entity with isGrateful
            // still false.
            RxBus.publish(thankYouEntity, EventIDs.THANKYOU_CHANGED.id)
        }
    }

    private fun setThankYouSent() {
        mBinding.thankyouIconText.setText(R.string.Notifications_ThankYou_Sent)
        mBinding.thankyouViewIcon.gone()
    }

    private fun setThankYouNotSent() {
        mBinding.thankyouIconText.setText(R.string.Generic_ThankYou)
        mBinding.thankyouViewIcon.visible()
        mBinding.thankyouViewIcon.setImageResource(R.drawable.ic_thank_you)
    }

    override fun onSuccessThankYou() {
        isThankYouPending = false
        // copy leaves the instance already given to the listener and bus unchanged. Only the
        // stored entity becomes grateful.
        setThankyou(thankYouEntity.copy(isGrateful = true))
    }

    override fun onErrorThankYou() {
        isThankYouPending = false
        // On failure the not-sent label and icon return, and taps work again.
        setThankyou(thankYouEntity.copy(isGrateful = false))
    }
}
