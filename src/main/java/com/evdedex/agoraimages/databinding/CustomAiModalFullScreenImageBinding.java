/*
 * Declares the typed view handles for the full-screen image modal layout, along with the static
 * factories that inflate the layout or attach to it. Each inflate overload without a component
 * adds DataBindingUtil's default component and forwards to the matching overload that takes one.
 * That overload passes the layout id to ViewDataBinding.inflateInternal, and bind works the same
 * way on a view that already exists. The six handles are final and are set once by the
 * constructor, using the views that CustomAiModalFullScreenImageBindingImpl finds by id.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIHeaderComponent;
import com.evdedex.agoraimages.customviews.AINavigationBar;
import com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CustomAiModalFullScreenImageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout aiModalFullScreenAppbar;

  @NonNull
  public final Button aiModalFullScreenButtonBottom;

  @NonNull
  public final AIPrimaryButton aiModalFullScreenButtonTop;

  @NonNull
  public final AIHeaderComponent aiModalFullScreenImageHeader;

  @NonNull
  public final AINavigationBar aiModalFullScreenToolbar;

  @NonNull
  public final FrameLayout aiModalFullScreenView;

  /**
   * Only the implementing class calls this, passing the views it found by id. _localFieldCount is
   * the number of observed fields, which is zero for this layout.
   */
  protected CustomAiModalFullScreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout aiModalFullScreenAppbar,
      Button aiModalFullScreenButtonBottom, AIPrimaryButton aiModalFullScreenButtonTop,
      AIHeaderComponent aiModalFullScreenImageHeader, AINavigationBar aiModalFullScreenToolbar,
      FrameLayout aiModalFullScreenView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiModalFullScreenAppbar = aiModalFullScreenAppbar;
    this.aiModalFullScreenButtonBottom = aiModalFullScreenButtonBottom;
    this.aiModalFullScreenButtonTop = aiModalFullScreenButtonTop;
    this.aiModalFullScreenImageHeader = aiModalFullScreenImageHeader;
    this.aiModalFullScreenToolbar = aiModalFullScreenToolbar;
    this.aiModalFullScreenView = aiModalFullScreenView;
  }

  @NonNull
  public static CustomAiModalFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiModalFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<CustomAiModalFullScreenImageBinding>inflateInternal(inflater, R.layout.custom_ai_modal_full_screen_image, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiModalFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiModalFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<CustomAiModalFullScreenImageBinding>inflateInternal(inflater, R.layout.custom_ai_modal_full_screen_image, null, false, component);
  }

  @NonNull
  public static CustomAiModalFullScreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiModalFullScreenImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding found for it was
    // created for custom_ai_modal_full_screen_image.
    return (CustomAiModalFullScreenImageBinding)bind(component, view, R.layout.custom_ai_modal_full_screen_image);
  }
}
