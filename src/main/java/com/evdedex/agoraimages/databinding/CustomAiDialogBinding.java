/*
 * Typed handle for the custom_ai_dialog layout, giving callers direct access to its title,
 * subtitle, close image, primary button and action text as public final fields. The protected
 * constructor receives those views already resolved by a subclass and stores them unchanged.
 * Static inflate and bind overloads create instances, filling in DataBindingUtil's default
 * component when none is given. They pass the dialog layout id to ViewDataBinding.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton;

public abstract class CustomAiDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView customDialogActionText;

  @NonNull
  public final AIPrimaryButton customDialogButton;

  @NonNull
  public final ImageView customDialogCloseButton;

  @NonNull
  public final TextView customDialogSubtitle;

  @NonNull
  public final TextView customDialogTitle;

  /**
   * Parameters come in alphabetical field order, so a subclass must pass each view in that order
   * rather than its slot order.
   */
  protected CustomAiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customDialogActionText, AIPrimaryButton customDialogButton,
      ImageView customDialogCloseButton, TextView customDialogSubtitle,
      TextView customDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customDialogActionText = customDialogActionText;
    this.customDialogButton = customDialogButton;
    this.customDialogCloseButton = customDialogCloseButton;
    this.customDialogSubtitle = customDialogSubtitle;
    this.customDialogTitle = customDialogTitle;
  }

  @NonNull
  public static CustomAiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to the parent only when attachToRoot is true; otherwise the parent only shapes
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiDialogBinding>inflateInternal(inflater, R.layout.custom_ai_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the dialog root is returned without layout params from a container.
    return ViewDataBinding.<CustomAiDialogBinding>inflateInternal(inflater, R.layout.custom_ai_dialog, null, false, component);
  }

  @NonNull
  public static CustomAiDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated dialog view and casts the result to this type.
    return (CustomAiDialogBinding)bind(component, view, R.layout.custom_ai_dialog);
  }
}
