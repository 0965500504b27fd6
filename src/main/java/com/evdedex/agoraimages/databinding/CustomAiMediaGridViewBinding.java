/*
 * Exposes the custom_ai_media_grid_view layout through one view field, aiMediaGridViewContainer,
 * plus static factories that inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource. Every bind overload ends in the
 * three-argument bind with the same resource, so that id is what ties each factory to the layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiMediaGridViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aiMediaGridViewContainer;

  /**
   * The subclass supplies the container view it located in the inflated tree; the field is set
   * once and never replaced.
   */
  protected CustomAiMediaGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aiMediaGridViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiMediaGridViewContainer = aiMediaGridViewContainer;
  }

  @NonNull
  public static CustomAiMediaGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiMediaGridViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_grid_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiMediaGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must attach it.
    return ViewDataBinding.<CustomAiMediaGridViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_grid_view, null, false, component);
  }

  @NonNull
  public static CustomAiMediaGridViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaGridViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for view.
    return (CustomAiMediaGridViewBinding)bind(component, view, R.layout.custom_ai_media_grid_view);
  }
}
