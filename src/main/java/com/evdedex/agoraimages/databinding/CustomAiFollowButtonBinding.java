/*
 * Typed handle for the custom_ai_follow_button layout, exposing its button and its progress bar as
 * public final fields. A subclass passes both views, already resolved, into the protected
 * constructor. The static inflate and bind overloads build instances through ViewDataBinding with
 * this layout id. They use DataBindingUtil's default component when the caller supplies none.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiFollowButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button customFollowButton;

  @NonNull
  public final ProgressBar customFollowLoading;

  /**
   * Views are stored as received; both fields are final, so they cannot be swapped after
   * construction.
   */
  protected CustomAiFollowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button customFollowButton, ProgressBar customFollowLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customFollowButton = customFollowButton;
    this.customFollowLoading = customFollowLoading;
  }

  @NonNull
  public static CustomAiFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the result is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiFollowButtonBinding>inflateInternal(inflater, R.layout.custom_ai_follow_button, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached.
    return ViewDataBinding.<CustomAiFollowButtonBinding>inflateInternal(inflater, R.layout.custom_ai_follow_button, null, false, component);
  }

  @NonNull
  public static CustomAiFollowButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiFollowButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for an existing view to this type.
    return (CustomAiFollowButtonBinding)bind(component, view, R.layout.custom_ai_follow_button);
  }
}
