/*
 * Exposes the child views of the video detail layout to the shared detail-view contract and routes
 * a video entity into its AIVideoView. Each accessor casts the inherited mBinding to
 * CustomAiMediaVideoDetailViewBinding. That cast holds only if the binding was inflated from the
 * layout that getLayoutResId names; any other binding type throws ClassCastException on first
 * access. setMediaInfo and setPlayerManagerTag both forward to the same AIVideoView.
 */
package com.evdedex.agoraimages.customviews.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.AIUserView
import com.evdedex.agoraimages.databinding.CustomAiMediaVideoDetailViewBinding
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaVideoDetailEntity

class AIMediaVideoDetailView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0,
                                                     defStyleRes: Int = 0):
        AIMediaDetailView(context, attrs, defStyleAttr, defStyleRes), MediaDetailViewBinding {

    override val photoOptionsBar: FrameLayout
        get() = (mBinding as CustomAiMediaVideoDetailViewBinding).aiMediaViewPhotoOptionsBar
    override val photoContestBar: FrameLayout
        get() = (mBinding as CustomAiMediaVideoDetailViewBinding).aiMediaViewPhotoContestBar
    /**
     * Returns null because this layout has no star image, so code that reads mediaViewStar through
     * MediaDetailViewBinding must handle its absence.
     */
    override val mediaViewStar: ImageView?
        get() = null
    override val mediaView: AIVideoView
        get() = (mBinding as CustomAiMediaVideoDetailViewBinding).aiMediaViewVideo
    override val userView: AIUserView
        get() = (mBinding as CustomAiMediaVideoDetailViewBinding).aiMediaViewUser
    override val mediaDescriptionView: AIPhotoDescriptionView
        get() = (mBinding as CustomAiMediaVideoDetailViewBinding).aiMediaViewPhotoDescription
    override val contentExpandView: LinearLayout
        get() = (mBinding as CustomAiMediaVideoDetailViewBinding).aiMediaExpandButton
    override val mediaRankingBar: ComposeView
        get() = (mBinding as CustomAiMediaVideoDetailViewBinding).aiMediaViewRankingBar
    override val poweredByBanner: ComposeView
        get() = (mBinding as CustomAiMediaVideoDetailViewBinding).aiMediaViewPowerBanner

    /**
     * Hides the skeleton placeholder if one exists, then hands the entity and position unchanged
     * to the video view. A MediaDetailEntity that is not a MediaVideoDetailEntity fails the cast
     * with ClassCastException.
     */
    override fun setMediaInfo(mediaDetailEntity: MediaDetailEntity, position:Int) {
        mSkeletonView?.hide()
        (mBinding as CustomAiMediaVideoDetailViewBinding).aiMediaViewVideo.setData(mediaDetailEntity as MediaVideoDetailEntity, position)
    }

    /**
     * Passes the tag straight to the embedded AIVideoView.
     */
    fun setPlayerManagerTag(managerTag: String) {
        (mBinding as CustomAiMediaVideoDetailViewBinding).aiMediaViewVideo.setPlayerManagerTag(managerTag)
    }


    override fun getLayoutResId(): Int = R.layout.custom_ai_media_video_detail_view

}
