/*
 * Exposes the photo options bar views as public final fields: an AIStarsCounterView and report and
 * share ImageViews. It also gives static factories to inflate or attach a binding. Overloads
 * without a component add DataBindingUtil's default component and forward to the deprecated Object
 * overloads. Those overloads pass custom_ai_photo_options_bar_view to inflateInternal or bind. The
 * class is abstract, so each factory returns a concrete subclass.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;

public abstract class CustomAiPhotoOptionsBarViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed as the app's AIStarsCounterView, so a subclass must cast its slot to exactly that type.
   */
  @androidx.annotation.NonNull
  public final com.evdedex.agoraimages.customviews.media.actionsbar.AIStarsCounterView aiPhotoOptionsBarStarsCounter;

  @androidx.annotation.NonNull
  public final android.widget.ImageView aiPhotoOptionsBarViewReport;

  @androidx.annotation.NonNull
  public final android.widget.ImageView aiPhotoOptionsBarViewShare;

  /**
   * Only stores the three views. _localFieldCount tells ViewDataBinding how many observable fields
   * to track.
   */
  protected CustomAiPhotoOptionsBarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.evdedex.agoraimages.customviews.media.actionsbar.AIStarsCounterView aiPhotoOptionsBarStarsCounter,
      android.widget.ImageView aiPhotoOptionsBarViewReport, android.widget.ImageView aiPhotoOptionsBarViewShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiPhotoOptionsBarStarsCounter = aiPhotoOptionsBarStarsCounter;
    this.aiPhotoOptionsBarViewReport = aiPhotoOptionsBarViewReport;
    this.aiPhotoOptionsBarViewShare = aiPhotoOptionsBarViewShare;
  }

  /**
   * When attachToRoot is true the tree is added to root. When it is false, a non-null root only
   * provides layout parameters.
   */
  @androidx.annotation.NonNull
  public static CustomAiPhotoOptionsBarViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CustomAiPhotoOptionsBarViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<CustomAiPhotoOptionsBarViewBinding>inflateInternal(inflater, R.layout.custom_ai_photo_options_bar_view, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the root's layout parameters are not resolved against a
   * container.
   */
  @androidx.annotation.NonNull
  public static CustomAiPhotoOptionsBarViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CustomAiPhotoOptionsBarViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<CustomAiPhotoOptionsBarViewBinding>inflateInternal(inflater, R.layout.custom_ai_photo_options_bar_view, null, false, component);
  }

  /**
   * Attaches a binding to a tree already inflated from this layout, with the default component.
   */
  public static CustomAiPhotoOptionsBarViewBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CustomAiPhotoOptionsBarViewBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id decides which binding type the library builds, which is why the result is cast
    // to this class.
    return (CustomAiPhotoOptionsBarViewBinding)bind(component, view, R.layout.custom_ai_photo_options_bar_view);
  }
}
