/*
 * Declares the double button layout's binding: a bottom Button and a top AIPrimaryButton, each
 * found once and exposed as a final field. The static inflate methods inflate
 * R.layout.custom_agora_double_button through ViewDataBinding, and the bind methods attach to a
 * view of that layout that is already inflated; overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). There is no bindable variable, so callers set text and
 * listeners on the buttons directly.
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
import com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton;

public abstract class CustomAgoraDoubleButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button customAgoraDoubleButtonBottom;

  @NonNull
  public final AIPrimaryButton customAgoraDoubleButtonTop;

  /**
   * The bottom button comes first in the parameter list, ahead of the top one; the implementation
   * passes them in that order.
   */
  protected CustomAgoraDoubleButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button customAgoraDoubleButtonBottom,
      AIPrimaryButton customAgoraDoubleButtonTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAgoraDoubleButtonBottom = customAgoraDoubleButtonBottom;
    this.customAgoraDoubleButtonTop = customAgoraDoubleButtonTop;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static CustomAgoraDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAgoraDoubleButtonBinding>inflateInternal(inflater, R.layout.custom_agora_double_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CustomAgoraDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAgoraDoubleButtonBinding>inflateInternal(inflater, R.layout.custom_agora_double_button, null, false, component);
  }

  @NonNull
  public static CustomAgoraDoubleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.custom_agora_double_button for the cast of
   * ViewDataBinding.bind's result to hold.
   */
  @Deprecated
  @NonNull
  public static CustomAgoraDoubleButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomAgoraDoubleButtonBinding)bind(component, view, R.layout.custom_agora_double_button);
  }
}
