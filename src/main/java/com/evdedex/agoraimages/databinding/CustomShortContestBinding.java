/*
 * Holds the seven named views of the custom_short_contest layout as final public fields: two
 * FrameLayouts, two LinearLayouts, a TextView, an ImageView and an AITimerCountdown. It also
 * offers static factories that inflate or bind that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward. The deprecated overloads pass
 * R.layout.custom_short_contest to ViewDataBinding, and the resulting binding fills the fields
 * through the protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.countdown.AITimerCountdown;

public abstract class CustomShortContestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout customShortRequestCover;

  @NonNull
  public final FrameLayout customShortRequestFooter;

  @NonNull
  public final LinearLayout customShortRequestParentLayout;

  @NonNull
  public final TextView customShortRequestShadowBtn;

  @NonNull
  public final LinearLayout customShortRequestShadowLayout;

  @NonNull
  public final AITimerCountdown customShortRequestTimerCountdown;

  @NonNull
  public final ImageView customShortRequestVideoCoverThumbnail;

  /**
   * Arguments follow field order. The two FrameLayouts and the two LinearLayouts share types, so
   * swapping cover and footer, or the parent and shadow layouts, would still compile but bind the
   * wrong views.
   */
  protected CustomShortContestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout customShortRequestCover, FrameLayout customShortRequestFooter,
      LinearLayout customShortRequestParentLayout, TextView customShortRequestShadowBtn,
      LinearLayout customShortRequestShadowLayout,
      AITimerCountdown customShortRequestTimerCountdown,
      ImageView customShortRequestVideoCoverThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customShortRequestCover = customShortRequestCover;
    this.customShortRequestFooter = customShortRequestFooter;
    this.customShortRequestParentLayout = customShortRequestParentLayout;
    this.customShortRequestShadowBtn = customShortRequestShadowBtn;
    this.customShortRequestShadowLayout = customShortRequestShadowLayout;
    this.customShortRequestTimerCountdown = customShortRequestTimerCountdown;
    this.customShortRequestVideoCoverThumbnail = customShortRequestVideoCoverThumbnail;
  }

  /**
   * Uses the default component; attachToRoot controls whether the inflated view is added to root.
   */
  @NonNull
  public static CustomShortContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component, typed Object and passed on as is.
   */
  @Deprecated
  @NonNull
  public static CustomShortContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomShortContestBinding>inflateInternal(inflater, R.layout.custom_short_contest, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated detached.
   */
  @NonNull
  public static CustomShortContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomShortContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomShortContestBinding>inflateInternal(inflater, R.layout.custom_short_contest, null, false, component);
  }

  /**
   * Binds a view tree already inflated from custom_short_contest.
   */
  @NonNull
  public static CustomShortContestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomShortContestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning this binding type for the layout id.
    return (CustomShortContestBinding)bind(component, view, R.layout.custom_short_contest);
  }
}
