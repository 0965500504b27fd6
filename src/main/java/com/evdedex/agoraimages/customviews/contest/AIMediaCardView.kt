package com.evdedex.agoraimages.customviews.contest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.customviews.skeleton.ViewSkeletonScreen
import com.evdedex.agoraimages.databinding.CustomAiMediaCardViewBinding
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

/**
 * AI Media Card View that displays an AI Art Image,
 * its author, reward stars and number of votes
 */
class AIMediaCardView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0,
                                                defStyleRes: Int = 0) : BaseCustomView(context,
                                                                                       attrs,
                                                                                       defStyleAttr,
                                                                                       defStyleRes) {

    private lateinit var mBinding : CustomAiMediaCardViewBinding

    init {
        // This must run in the constructor because mBinding is lateinit, and any setter that ran
        // before this assignment would throw.
        initialize(context, attrs)
    }

    /**
     * Initializes the base properties of the AI Media Card View
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, the layout is inflated into this view, and the binding's
        // root belongs to this card.
        mBinding = DataBindingUtil.inflate(inflater,
                                           R.layout.custom_ai_media_card_view,
                                           this,
                                           true)
        // The skeleton is shown as soon as the view is built, so the card stays in its loading
        // state until endLoad() is called.
        mSkeletonView = ViewSkeletonScreen.Builder(mBinding.root)
            .load(R.layout.skeleton_ai_media_card_view)
            .color(R.color.agora_shimmer_to)
            .shimmerView(R.id.custom_ai_media_card_view_container)
            .show()
    }

    /**
     * Sets the AI Art Image for the AI Media Card View
     */
    fun setBackgroundImage(url : String, onImageLoaded: () -> Unit) {
        ImageLoader.loadImage(url = url,
                              imageView = mBinding.customAiMediaCardViewBackground,
                              large = true,
                              fallbackSize = ImageLoader.FallbackSize(width = 287, height = 422),
                              callback = object : ImageLoader.OnImageLoadedCallback {
                                  override fun onImageLoadedSuccessfully() {
                                      onImageLoaded()
                                  }

                                  override fun onErrorLoadingImage() {
                                      // The caller's callback also runs on failure, so whatever it
                                      // does after loading (such as ending the skeleton) still
                                      // happens when the image cannot be loaded.
                                      onImageLoaded()
                                  }
                              })
    }

    /**
     * Sets the AI Art Title for the AI Media Card View
     */
    fun setTitle(text : String) {
        mBinding.customAiMediaCardViewTitle.text = text
    }

    /**
     * Sets the profile image of the author for the AI Media Card View
     */
    fun setProfileImage(url : String) {
        ImageLoader.loadResizedImage(context = context,
                                     url = url,
                                     imageView = mBinding.customAiMediaCardViewCiv,
                                     dp = 40,
                                     callback = object : ImageLoader.OnImageLoadedCallback {
                                         // Visibility is set only in the callbacks, so the avatar
                                         // is shown once loading has finished.
                                         override fun onImageLoadedSuccessfully() {
                                             mBinding.customAiMediaCardViewCiv.visible()
                                         }

                                         override fun onErrorLoadingImage() {
                                              // Fallback to Placeholder
                                             mBinding.customAiMediaCardViewCiv.setImageDrawable(
                                                 ContextCompat.getDrawable(
                                                     context,
                                                     R.drawable.avatar_placeholder
                                                 )
                                             )
                                             // The avatar becomes visible only once there is a
                                             // result, either the loaded image or the placeholder,
                                             // so a failed load never leaves the slot blank.
                                             mBinding.customAiMediaCardViewCiv.visible()
                                         }
                                     }
                                     )
    }

    /**
     * Sets the Votes Counter for the AI Media Card View
     */
    fun setVotesCounter(votes : Int) {
        // The count is shown as a raw integer without grouping, so 1500 appears as "1500".
        mBinding.customAiMediaCardViewVotesCounter.text = votes.toString()
    }

    /**
     * Sets the Reward Stars for the AI Media Card View
     */
    fun setRewardStars(reward : Int) {
        // Showing the value does not make the label visible again after hideRewardStars(); call
        // showRewardStars() for that.
        mBinding.customAiMediaCardViewReward.text = reward.toString()
    }

    /**
     * Hides the Reward Stars in the AI Media Card View
     */
    fun hideRewardStars() {
        mBinding.customAiMediaCardViewReward.gone()
    }

    /**
     * Shows the Reward Stars in the AI Media Card View
     */
    fun showRewardStars() {
        mBinding.customAiMediaCardViewReward.visible()
    }

    /**
     * Starts showing a skeleton loading animation on the AI Media Card View
     */
    fun startLoad() {
        // If no skeleton was created, this does nothing.
        mSkeletonView?.show()
    }


    /**
     * Ends showing a skeleton loading animation on the AI Media Card View
     */
    fun endLoad() {
        mSkeletonView?.hide()
    }

}
