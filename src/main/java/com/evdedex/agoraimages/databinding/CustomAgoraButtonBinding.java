/*
 * Wraps the custom_agora_button layout, whose only view exposed here is profileSellingApplyButton.
 * It creates the wrapper by inflating or binding through ViewDataBinding, using the default data
 * binding component unless one is supplied.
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

@SuppressWarnings("unchecked")
public abstract class CustomAgoraButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button profileSellingApplyButton;

  /**
   * Stores the single button after the superclass receives the component, root view and local
   * field count; the field is final, so a binding keeps the button it was built with.
   */
  protected CustomAgoraButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button profileSellingApplyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileSellingApplyButton = profileSellingApplyButton;
  }

  @NonNull
  public static CustomAgoraButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAgoraButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated root is added to root depends on attachToRoot; with a non-null root and
    // false, the parent still supplies layout params but the view is not added to it.
    return ViewDataBinding.<CustomAgoraButtonBinding>inflateInternal(inflater, R.layout.custom_agora_button, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAgoraButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAgoraButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAgoraButtonBinding>inflateInternal(inflater, R.layout.custom_agora_button, null, false, component);
  }

  @NonNull
  public static CustomAgoraButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAgoraButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the object returned for this view and layout is a
    // CustomAgoraButtonBinding; otherwise a ClassCastException is thrown.
    return (CustomAgoraButtonBinding)bind(component, view, R.layout.custom_agora_button);
  }
}
