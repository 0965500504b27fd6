/*
 * A photo options bar that adds a star counter to the hearts slot and fills the bar from a media
 * detail entity. setUpOptionsBarHeartsAction creates the counter and connects its star click to
 * the inherited actionClickedListener. Until then the counter is null, so isStarred and getStars
 * return null. setMediaInfo sends the star count, starred flag and loading flag to the counter,
 * chooses the save icon from the collection flag, hides share for videos, and then calls endLoad.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

open class AIPhotoOptionsBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AIBasicPhotoOptionsBarView(context, attrs, defStyleAttr, defStyleRes) {

    protected var aiPhotoOptionsBarStarsCounter: AIStarsCounterView? = null

    override fun setUpOptionsBarHeartsAction() {
        aiPhotoOptionsBarStarsCounter =
            AIStarsCounterView(context)
        mBinding.aiPhotoOptionsBarViewHeartsAction.addView(aiPhotoOptionsBarStarsCounter)
        setOnActionClickedListener()
    }


    override fun setMediaInfo(mediaDetailEntity: MediaDetailEntity, loading: Boolean) {
        // A null isStarred is treated as not starred.
        setStarsState(
            mediaDetailEntity.hearts, mediaDetailEntity.isStarred ?: false, loading
        )

        setCollectionState(mediaDetailEntity.isInCollection)

        if (mediaDetailEntity.isVideo) mBinding.aiPhotoOptionsBarShare.visibility = View.GONE

        endLoad()
    }


    fun isStarred() = aiPhotoOptionsBarStarsCounter?.isStarred
    fun getStars() = aiPhotoOptionsBarStarsCounter?.starCounter


    private fun setStarsState(starsCount: Long, starred: Boolean, loading: Boolean = false) {
        aiPhotoOptionsBarStarsCounter?.apply {
            // Leaving a loading state clears the flag before the count and starred status change.
            // For example, loading=false while the counter is loading calls
            // setLoadingStatus(false) first and again at the end.
            if (!loading && isLoading()) setLoadingStatus(false)
            setStarsCount(starsCount)
            setStarredStatus(starred)
            setLoadingStatus(loading)
        }
    }


    private fun setCollectionState(inCollection: Boolean) {
        if (inCollection) {
            mBinding.aiPhotoOptionsBarSave.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ic_save_filled)
            )
        } else {
            mBinding.aiPhotoOptionsBarSave.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ic_save)
            )
        }
    }

    protected fun setOnActionClickedListener() {
        aiPhotoOptionsBarStarsCounter?.apply {
            // The lambda reads actionClickedListener at click time, so a listener set after setup
            // still receives onStarClicked.
            setOnStarClickedListener {
                actionClickedListener?.onStarClicked()
            }
        }
    }

}
