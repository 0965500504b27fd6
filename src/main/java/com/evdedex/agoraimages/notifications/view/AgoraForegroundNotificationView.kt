/*
 * Shows one notification card that the user can swipe up or fling left to dismiss, and sends
 * follow taps to a presenter. setNotification builds the card through the factory, styles it and
 * adds it to the inflated container. Touches go to a ViewDragHelper whose callback keeps the top
 * at or above zero and tracks distance thresholds. On release, the card is flung left, settled off
 * the top, or sprung back. Once dragging goes idle after a dismiss, the swipe listener runs.
 * Follow taps push user ids into subjects that the presenter subscribes to on the first follow
 * card.
 */
package com.evdedex.agoraimages.notifications.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.customviews.notifications.AIFollowNotification
import com.evdedex.agoraimages.customviews.notifications.AIHeartsNotification
import com.evdedex.agoraimages.customviews.notifications.BaseNotificationView
import com.evdedex.agoraimages.customviews.notifications.NotificationsViewFactory
import com.evdedex.agoraimages.databinding.CustomNotificationViewBinding
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationFollowableEntity
import com.evdedex.agoraimages.presentation.notifications.adapter.NotificationsAdapter
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.toPx
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import kotlin.math.abs
import kotlin.math.min

class AgoraForegroundNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,

) : BaseCustomView(context, attrs, defStyleAttr, defStyleRes), IAgoraForegroundNotificationView {

    companion object {
        /**
         * Fling speeds in pixels per second: a release needs leftward x speed and y speed in
         * either direction beyond both values.
         */
        private const val AUTO_SWIPE_VELOCITY_X = 1200.0
        private const val AUTO_SWIPE_VELOCITY_Y = 1600.0
    }

    private lateinit var mBinding: CustomNotificationViewBinding

    private val followUserStream: PublishSubject<String> = PublishSubject.create()
    private val unfollowUserStream: PublishSubject<String> = PublishSubject.create()

    /**
     * Set when the card is more than half its height above rest; on release this sends it off the
     * top instead of back.
     */
    private var draggedThreshold = false
    /**
     * Set when the card is more than a twentieth of its height up and not moving down; tells the
     * parent to stop intercepting moves.
     */
    private var draggingTop = false
    /**
     * Last drag state, so the swipe callback fires only on the change into idle.
     */
    private var previousState = 0
    private var swipeCallback: (()->Unit)? = null
    private var swipeComplete = false
    /**
     * Keeps presenter.initialize to one call, since each call adds another subscription to both
     * subjects.
     */
    private var presenterInitialized = false

    /**
     * Resolved from Koin while the view is being built, with this view passed as the definition
     * parameter.
     */
    private var presenter: AgoraForegroundNotificationPresenter = KoinJavaComponent.get(
        AgoraForegroundNotificationPresenter::class.java,
        null
    ) {
        parametersOf(this)
    }

    private val dragHelperCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the first child, the inflated layout, can start a drag.
            return child == slidingView
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return height
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // The top is held at zero or below, so the card only moves up: a drag to 30 gives 0,
            // and a drag to -50 stays at -50.
            return min(top, 0)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // With a height of 200: draggingTop needs the top beyond -10 while not moving down,
            // and draggedThreshold needs it beyond -100.
            draggingTop = abs(top)>(height / 20) && dy <= 0
            draggedThreshold = abs(top)>(height / 2)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            var finalTop = 0
            // Equal min and max left of -width make the fling end exactly one width to the left,
            // at top 0.
            if (xvel < -AUTO_SWIPE_VELOCITY_X && abs(yvel) > AUTO_SWIPE_VELOCITY_Y) {
                swipeComplete = true
                dragHelper.flingCapturedView(-width, 0, -width, 0)
                ViewCompat.postInvalidateOnAnimation(this@AgoraForegroundNotificationView)
                return
            }
            if (draggedThreshold) {
                finalTop = -height
                swipeComplete = true
            }
            // settleCapturedViewAt returns true while movement remains; the invalidation then
            // drives computeScroll.
            if (dragHelper.settleCapturedViewAt(0, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(this@AgoraForegroundNotificationView)
            }
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state != previousState && state == ViewDragHelper.STATE_IDLE && swipeComplete) {
                // Posting runs the listener after the current frame rather than inside the
                // helper's state change.
                slidingView?.post(swipeCallback?.let { callback -> Runnable { callback() } })
            }
            previousState = state
        }
    }

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, dragHelperCallback)

    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Every call adds another subscription, so each emitted id reaches every registered func.
     */
    override fun followUser(func: (String) -> Unit) {
        followUserStream.subscribe {
            func(it)
        }.addTo(disposables)
    }

    override fun unfollowUser(func: (String) -> Unit) {
        unfollowUserStream.subscribe {
            func(it)
        }.addTo(disposables)
    }

    fun setOnSwipeListener(listener:()->Unit) {
        swipeCallback = listener
    }

    fun setNotification(notification: NotificationEntity, actionClickListener: OnActionClickListener) {
        // A null result from the factory adds nothing; each call adds another card and keeps the
        // existing ones.
        NotificationsViewFactory.createNotification(context, notification)?.let { notificationView ->
            val direction = context.resources.getDimensionPixelSize(R.dimen.generic_separation_XS)
            // Zero width with start and end tied to the parent stretches the card across the
            // parent, less the margins.
            val params = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.leftMargin = direction
            params.topMargin = direction
            params.rightMargin = direction
            params.bottomMargin = direction
            notificationView.layoutParams = params
            notificationView.elevation = 2.toPx(context)
            notificationView.setPadding(0, direction, 0, direction)
            notificationView.setBackgroundResource(R.drawable.background_white_rounded)
            notificationView.setMode(1, actionClickListener)
            setActionClickListener(notificationView)
            mBinding.notificationContainer.addView(notificationView)
        }
    }

    fun destroy() {
        // Clearing the listener stops a settle that is still running from calling it after
        // teardown.
        swipeCallback = null
        dragHelper.abort()
    }

    // <editor-fold desc="Private methods">
    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val inflater = LayoutInflater.from(context)
        // Attaching to this view makes the inflated root child 0, the view slidingView returns.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.custom_notification_view, this, true)

    }

    private val slidingView: View?
        get() = getChildAt(0)

    private fun setActionClickListener(notificationView: BaseNotificationView) {
        // Only follow cards get a listener; hearts cards and all other types get none.
        when(notificationView) {
            is AIFollowNotification -> setFollowActionListener(notificationView)
            is AIHeartsNotification -> return
        }
    }

    private fun setFollowActionListener(notificationView: AIFollowNotification) {
        if (!presenterInitialized) {
            presenterInitialized = true
            presenter.initialize()
        }
        notificationView.setOnFollowClickListener(object : NotificationsAdapter.OnNotificationActionClicked {
            override fun onFollowClicked(notification: NotificationFollowableEntity?) {
                notification?.user?.userId?.let { userId ->
                    if (TextUtils.isNotEmpty(userId)) {
                        // A following value of true sends unfollow; false or null sends follow.
                        // Null or empty ids send nothing.
                        if (notification.following == true) {
                            unfollowUserStream.onNext(userId)
                        } else {
                            followUserStream.onNext(userId)
                        }
                    }
                }
            }
        })
    }

    // </editor-fold>

    // <editor-fold desc="Override methods">

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (event != null) {
            // Every event reaches the helper first; returning true keeps the rest of the gesture
            // coming here.
            dragHelper.processTouchEvent(event)
            val parent = parent ?: return true
            when (event.actionMasked) {
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    draggingTop = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                // Once the card is dragged past a twentieth of its height, the parent may not take
                // over the move gesture.
                MotionEvent.ACTION_MOVE -> parent.requestDisallowInterceptTouchEvent(draggingTop)
            }
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The Elvis operator binds before ||, so a null event falls back to the default intercept.
        return ev?.let { dragHelper.shouldInterceptTouchEvent(it) } ?: false || super.onInterceptTouchEvent(ev)
    }

    override fun computeScroll() {
        // Advances the fling or settle each frame; when it stops, the helper goes idle and the
        // swipe callback check runs.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    // </editor-fold>
}
