/*
 * Declares the custom checkbox layout's binding: a CheckBox, an inner LinearLayout and a TextView,
 * each found once and exposed as a final field. The static inflate methods inflate
 * R.layout.custom_agora_checkbox through ViewDataBinding, and the bind methods attach to a view of
 * that layout that is already inflated; overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). There is no bindable variable, so callers change the
 * views directly.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAgoraCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox customAgoraCheckboxCheckbox;

  @NonNull
  public final LinearLayout customAgoraCheckboxLayout;

  @NonNull
  public final TextView customAgoraCheckboxText;

  /**
   * Receives the views already cast by the implementation, in this parameter order: checkbox,
   * layout, text.
   */
  protected CustomAgoraCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox customAgoraCheckboxCheckbox, LinearLayout customAgoraCheckboxLayout,
      TextView customAgoraCheckboxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAgoraCheckboxCheckbox = customAgoraCheckboxCheckbox;
    this.customAgoraCheckboxLayout = customAgoraCheckboxLayout;
    this.customAgoraCheckboxText = customAgoraCheckboxText;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static CustomAgoraCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAgoraCheckboxBinding>inflateInternal(inflater, R.layout.custom_agora_checkbox, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CustomAgoraCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAgoraCheckboxBinding>inflateInternal(inflater, R.layout.custom_agora_checkbox, null, false, component);
  }

  @NonNull
  public static CustomAgoraCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.custom_agora_checkbox for the cast of
   * ViewDataBinding.bind's result to hold.
   */
  @Deprecated
  @NonNull
  public static CustomAgoraCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomAgoraCheckboxBinding)bind(component, view, R.layout.custom_agora_checkbox);
  }
}
