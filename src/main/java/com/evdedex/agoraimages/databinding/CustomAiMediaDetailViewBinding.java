/*
 * Exposes nine views of a media detail layout and provides static inflate and bind methods for
 * R.layout.custom_ai_media_detail_view. The views mix plain Android widgets, two ComposeView hosts
 * and three project views: the photo, its description and the user view. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding. A concrete subclass maps the tree and passes all nine views to the protected
 * constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIUserView;
import com.evdedex.agoraimages.customviews.media.AIMediaView;
import com.evdedex.agoraimages.customviews.media.AIPhotoDescriptionView;

public abstract class CustomAiMediaDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aiMediaExpandButton;

  @NonNull
  public final AIMediaView aiMediaViewPhoto;

  @NonNull
  public final FrameLayout aiMediaViewPhotoContestBar;

  @NonNull
  public final AIPhotoDescriptionView aiMediaViewPhotoDescription;

  @NonNull
  public final FrameLayout aiMediaViewPhotoOptionsBar;

  /**
   * A ComposeView hosts Compose UI inside this View-based layout; this class sets no content on
   * it.
   */
  @NonNull
  public final ComposeView aiMediaViewPowerBanner;

  @NonNull
  public final ComposeView aiMediaViewRankingBar;

  @NonNull
  public final ImageView aiMediaViewStar;

  @NonNull
  public final AIUserView aiMediaViewUser;

  /**
   * The nine view parameters follow the field order. The two FrameLayouts share a type, as do the
   * two ComposeViews, so swapping either pair compiles but wires the wrong view.
   */
  protected CustomAiMediaDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aiMediaExpandButton, AIMediaView aiMediaViewPhoto,
      FrameLayout aiMediaViewPhotoContestBar, AIPhotoDescriptionView aiMediaViewPhotoDescription,
      FrameLayout aiMediaViewPhotoOptionsBar, ComposeView aiMediaViewPowerBanner,
      ComposeView aiMediaViewRankingBar, ImageView aiMediaViewStar, AIUserView aiMediaViewUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiMediaExpandButton = aiMediaExpandButton;
    this.aiMediaViewPhoto = aiMediaViewPhoto;
    this.aiMediaViewPhotoContestBar = aiMediaViewPhotoContestBar;
    this.aiMediaViewPhotoDescription = aiMediaViewPhotoDescription;
    this.aiMediaViewPhotoOptionsBar = aiMediaViewPhotoOptionsBar;
    this.aiMediaViewPowerBanner = aiMediaViewPowerBanner;
    this.aiMediaViewRankingBar = aiMediaViewRankingBar;
    this.aiMediaViewStar = aiMediaViewStar;
    this.aiMediaViewUser = aiMediaViewUser;
  }

  @NonNull
  public static CustomAiMediaDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null parent only supplies layout parameters and the detail
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiMediaDetailViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiMediaDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller must place the returned root into a container
    // itself.
    return ViewDataBinding.<CustomAiMediaDetailViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_detail_view, null, false, component);
  }

  @NonNull
  public static CustomAiMediaDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the detail layout, so that the binding built for it
    // is of this type.
    return (CustomAiMediaDetailViewBinding)bind(component, view, R.layout.custom_ai_media_detail_view);
  }
}
