/*
 * Provides typed handles for the progress button layout, a Button and an AIProgressLayout, plus
 * the static factories that create them. The short overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those pass custom_ai_progress_bar_button to
 * inflateInternal or bind. The implementing class supplies the views from the tree it maps.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.buttons.AIProgressLayout;

public abstract class CustomAiProgressBarButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button aiProgressButtonButton;

  @NonNull
  public final AIProgressLayout aiProgressButtonLayout;

  /**
   * The parameter order is button then layout, while the implementing class maps the layout to
   * slot 1 and the button to slot 2.
   */
  protected CustomAiProgressBarButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button aiProgressButtonButton,
      AIProgressLayout aiProgressButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiProgressButtonButton = aiProgressButtonButton;
    this.aiProgressButtonLayout = aiProgressButtonLayout;
  }

  @NonNull
  public static CustomAiProgressBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiProgressBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or only takes its layout parameters.
    return ViewDataBinding.<CustomAiProgressBarButtonBinding>inflateInternal(inflater, R.layout.custom_ai_progress_bar_button, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiProgressBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiProgressBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root.
    return ViewDataBinding.<CustomAiProgressBarButtonBinding>inflateInternal(inflater, R.layout.custom_ai_progress_bar_button, null, false, component);
  }

  @NonNull
  public static CustomAiProgressBarButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiProgressBarButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view's layout being custom_ai_progress_bar_button.
    return (CustomAiProgressBarButtonBinding)bind(component, view, R.layout.custom_ai_progress_bar_button);
  }
}
