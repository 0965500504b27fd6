/*
 * Exposes the custom_ai_media_view layout through one ImageView field, aiMediaViewImage, plus
 * static inflate and bind factories. Inflate overloads funnel into ViewDataBinding.inflateInternal
 * with that layout resource, and bind overloads funnel into the three-argument bind with it. Those
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiMediaViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aiMediaViewImage;

  /**
   * Receives the ImageView found by the subclass during view mapping; it is stored once and never
   * replaced.
   */
  protected CustomAiMediaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aiMediaViewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiMediaViewImage = aiMediaViewImage;
  }

  @NonNull
  public static CustomAiMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiMediaViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and the caller must attach it.
    return ViewDataBinding.<CustomAiMediaViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_view, null, false, component);
  }

  @NonNull
  public static CustomAiMediaViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for view.
    return (CustomAiMediaViewBinding)bind(component, view, R.layout.custom_ai_media_view);
  }
}
