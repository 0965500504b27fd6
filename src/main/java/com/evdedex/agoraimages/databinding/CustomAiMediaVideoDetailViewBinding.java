/*
 * Exposes the custom_ai_media_video_detail_view layout through eight typed view fields and
 * provides static factories to inflate or bind it. The fields include two FrameLayouts, two
 * ComposeViews that host Jetpack Compose content inside the view tree, a LinearLayout, and three
 * app views. Inflate overloads end in ViewDataBinding.inflateInternal with the layout resource,
 * and bind overloads end in the three-argument bind with it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIUserView;
import com.evdedex.agoraimages.customviews.media.AIPhotoDescriptionView;
import com.evdedex.agoraimages.customviews.media.AIVideoView;

public abstract class CustomAiMediaVideoDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aiMediaExpandButton;

  @NonNull
  public final FrameLayout aiMediaViewPhotoContestBar;

  @NonNull
  public final AIPhotoDescriptionView aiMediaViewPhotoDescription;

  @NonNull
  public final FrameLayout aiMediaViewPhotoOptionsBar;

  /**
   * A ComposeView, so its content is set as composable content rather than child views.
   */
  @NonNull
  public final ComposeView aiMediaViewPowerBanner;

  /**
   * Also a ComposeView, hosting composable content like the banner above.
   */
  @NonNull
  public final ComposeView aiMediaViewRankingBar;

  @NonNull
  public final AIUserView aiMediaViewUser;

  @NonNull
  public final AIVideoView aiMediaViewVideo;

  /**
   * The parameters are in alphabetical order of field name. The subclass passes its binding slots
   * in exactly this order, so adding or reordering a parameter means changing that call too.
   */
  protected CustomAiMediaVideoDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aiMediaExpandButton,
      FrameLayout aiMediaViewPhotoContestBar, AIPhotoDescriptionView aiMediaViewPhotoDescription,
      FrameLayout aiMediaViewPhotoOptionsBar, ComposeView aiMediaViewPowerBanner,
      ComposeView aiMediaViewRankingBar, AIUserView aiMediaViewUser, AIVideoView aiMediaViewVideo) {
    // _localFieldCount is how many observable fields the base tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiMediaExpandButton = aiMediaExpandButton;
    this.aiMediaViewPhotoContestBar = aiMediaViewPhotoContestBar;
    this.aiMediaViewPhotoDescription = aiMediaViewPhotoDescription;
    this.aiMediaViewPhotoOptionsBar = aiMediaViewPhotoOptionsBar;
    this.aiMediaViewPowerBanner = aiMediaViewPowerBanner;
    this.aiMediaViewRankingBar = aiMediaViewRankingBar;
    this.aiMediaViewUser = aiMediaViewUser;
    this.aiMediaViewVideo = aiMediaViewVideo;
  }

  @NonNull
  public static CustomAiMediaVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiMediaVideoDetailViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_video_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiMediaVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<CustomAiMediaVideoDetailViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_video_detail_view, null, false, component);
  }

  @NonNull
  public static CustomAiMediaVideoDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaVideoDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for view.
    return (CustomAiMediaVideoDetailViewBinding)bind(component, view, R.layout.custom_ai_media_video_detail_view);
  }
}
