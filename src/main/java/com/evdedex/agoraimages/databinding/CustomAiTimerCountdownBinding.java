/*
 * Abstract binding for custom_ai_timer_countdown whose only exposed view is a ComposeView, which
 * lets Jetpack Compose content sit inside this XML layout. The inflate overloads converge on
 * ViewDataBinding.inflateInternal with the layout resource, and the bind overloads on
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiTimerCountdownBinding extends ViewDataBinding {
  /**
   * This binding puts no content into the ComposeView. Whatever it shows must be set on it by the
   * code holding the binding.
   */
  @NonNull
  public final ComposeView aiTimerCountdownComposeView;

  protected CustomAiTimerCountdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView aiTimerCountdownComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiTimerCountdownComposeView = aiTimerCountdownComposeView;
  }

  @NonNull
  public static CustomAiTimerCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiTimerCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiTimerCountdownBinding>inflateInternal(inflater, R.layout.custom_ai_timer_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiTimerCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiTimerCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAiTimerCountdownBinding>inflateInternal(inflater, R.layout.custom_ai_timer_countdown, null, false, component);
  }

  @NonNull
  public static CustomAiTimerCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiTimerCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomAiTimerCountdownBinding)bind(component, view, R.layout.custom_ai_timer_countdown);
  }
}
