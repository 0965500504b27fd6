/*
 * Lists the views that a media detail item exposes, mixing classic Android views with ComposeView
 * hosts for Compose content. mediaViewStar is the only optional member.
 */
package com.evdedex.agoraimages.customviews.media

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView

import com.evdedex.agoraimages.customviews.AIUserView

interface MediaDetailViewBinding {

    // View Item
    val mediaView: View
    val userView: AIUserView
    val mediaDescriptionView: AIPhotoDescriptionView
    /**
     * Null where the layout has no star view (video).
     */
    val mediaViewStar: ImageView?
    val photoContestBar: FrameLayout
    val photoOptionsBar: FrameLayout
    val contentExpandView: LinearLayout
    /**
     * ComposeView lets Compose UI be placed inside this classic view hierarchy.
     */
    val mediaRankingBar: ComposeView
    val poweredByBanner: ComposeView
}
