/*
 * Exposes the single ImageView of the custom_share_view layout and supplies the static inflate and
 * bind factories for that layout. Factories without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward. The deprecated ones hand
 * R.layout.custom_share_view to ViewDataBinding.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomShareViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareViewIcon;

  /**
   * Stores the icon view after the parent constructor has run.
   */
  protected CustomShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareViewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareViewIcon = shareViewIcon;
  }

  /**
   * root may be null; attachToRoot chooses between adding the view to root and only borrowing its
   * layout parameters.
   */
  @NonNull
  public static CustomShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomShareViewBinding>inflateInternal(inflater, R.layout.custom_share_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached.
   */
  @NonNull
  public static CustomShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomShareViewBinding>inflateInternal(inflater, R.layout.custom_share_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  @NonNull
  public static CustomShareViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomShareViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, for R.layout.custom_share_view.
    return (CustomShareViewBinding)bind(component, view, R.layout.custom_share_view);
  }
}
