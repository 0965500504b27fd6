/*
 * Exposes the TextView and ImageView of the custom_thankyou_view layout as final public fields,
 * and provides static inflate and bind factories for that layout. The factories without a
 * component argument forward with DataBindingUtil.getDefaultComponent(). The deprecated ones pass
 * the layout id to ViewDataBinding, which returns the binding for this layout.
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

public abstract class CustomThankyouViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView thankyouIconText;

  @NonNull
  public final ImageView thankyouViewIcon;

  /**
   * The text view comes first and the icon second, matching the field order; each is stored once
   * after the parent constructor runs.
   */
  protected CustomThankyouViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView thankyouIconText, ImageView thankyouViewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thankyouIconText = thankyouIconText;
    this.thankyouViewIcon = thankyouViewIcon;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static CustomThankyouViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomThankyouViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomThankyouViewBinding>inflateInternal(inflater, R.layout.custom_thankyou_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomThankyouViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the view unattached, using a component the caller chooses.
   */
  @Deprecated
  @NonNull
  public static CustomThankyouViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomThankyouViewBinding>inflateInternal(inflater, R.layout.custom_thankyou_view, null, false, component);
  }

  /**
   * Binds a view already inflated from custom_thankyou_view.
   */
  @NonNull
  public static CustomThankyouViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomThankyouViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, relying on the layout id matching the view.
    return (CustomThankyouViewBinding)bind(component, view, R.layout.custom_thankyou_view);
  }
}
