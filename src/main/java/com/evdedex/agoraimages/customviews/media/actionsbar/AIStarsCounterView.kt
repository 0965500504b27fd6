package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiStarsCounterViewBinding
import com.evdedex.agoraimages.utils.extensions.friendlyFormat
import com.ethanhua.skeleton.SkeletonScreen

/**
 * AIStarsCounterView
 *
 * @constructor
 *
 * @param context
 * @param attrs
 * @param defStyleAttr
 * @param defStyleRes
 */
class AIStarsCounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var isStarred: Boolean = false

    var starCounter: Long = 0

    var isUpdatingStars: Boolean = false

    private lateinit var mBinding: CustomAiStarsCounterViewBinding

    private var mSkeletonView: SkeletonScreen? = null

    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Sets whether the media is starred or not. Only when the loading status is off
     *
     * @param starred the starred status
     */
    fun setStarredStatus(starred: Boolean) {
        // While isUpdatingStars is true the call is dropped, not queued. The previous star state
        // and colours stay on screen until a later call after loading ends.
        if (!isUpdatingStars) {
            isStarred = starred
            mBinding.aiStarsCounterViewStar.setImageResource(if (isStarred) R.drawable.ic_heart_filled else R.drawable.ic_heart)
            mBinding.aiStarsCounterViewCounter.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isStarred) R.color.agora_orange else R.color.agora_dark_grey
                )
            )
        }
    }

    /**
     * Sets the stars count text. Only when the loading status is off
     *
     * @param starsCount number of stars
     */
    fun setStarsCount(starsCount: Long) {
        // Like setStarredStatus, a count passed while loading is discarded, so starCounter and the
        // shown text keep their earlier value.
        if (!isUpdatingStars) {
            starCounter = starsCount
            mBinding.aiStarsCounterViewCounter.text = starsCount.friendlyFormat()
        }
    }

    /**
     * Sets the on star clicked listener of the view. Only when the loading status is off
     *
     * @param onClickListener
     */
    fun setOnStarClickedListener(onClickListener: View.OnClickListener) {
        // The loading flag is read on each click, not when the listener is set, so later
        // setLoadingStatus calls still take effect for this listener.
        mBinding.aiStarsCounterViewStar.setOnClickListener { if (!isUpdatingStars) onClickListener.onClick(it) }
    }

    fun setLoadingStatus(loading: Boolean) {
        // This only sets the flag and nothing is redrawn. Values sent to the setters while it is
        // true are lost.
        isUpdatingStars = loading
    }

    fun isLoading(): Boolean {
        return isUpdatingStars
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_ai_stars_counter_view, this, true
        )
    }
}
