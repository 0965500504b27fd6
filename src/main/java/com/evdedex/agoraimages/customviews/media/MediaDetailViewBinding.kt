package com.evdedex.agoraimages.customviews.media

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView

import com.evdedex.agoraimages.customviews.AIUserView

/**
 * Gives shared media-detail code access to each sub-view without depending on a concrete layout.
 */
interface MediaDetailViewBinding {

    // View Item
    fun getMediaView(): View
    fun getUserView(): AIUserView
    fun getMediaDescriptionView(): AIPhotoDescriptionView
    fun getMediaViewStar(): ImageView
    fun getPhotoContestBar(): FrameLayout
    fun getPhotoOptionsBar(): FrameLayout
    fun getContentExpandView(): LinearLayout
    /**
     * These are ComposeViews so Compose content can be placed inside the View-based layout.
     */
    fun getMediaRankingBar(): ComposeView
    fun getPoweredByBanner(): ComposeView
}
