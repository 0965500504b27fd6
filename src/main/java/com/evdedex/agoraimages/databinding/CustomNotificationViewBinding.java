/*
 * Wraps the custom_notification_view layout, whose one named view is a FrameLayout exposed as
 * notificationContainer, and provides static inflate and bind factories for it. The overloads
 * without a component forward with DataBindingUtil.getDefaultComponent(). The deprecated ones pass
 * the layout id to ViewDataBinding, so every route produces a binding for this single layout.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomNotificationViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout notificationContainer;

  /**
   * Takes one view argument and stores it in the final field after the parent constructor has run.
   */
  protected CustomNotificationViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout notificationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationContainer = notificationContainer;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true, the new view is
   * added to it.
   */
  @NonNull
  public static CustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomNotificationViewBinding>inflateInternal(inflater, R.layout.custom_notification_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null for the parent and false for attaching, leaving the view detached.
   */
  @Deprecated
  @NonNull
  public static CustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomNotificationViewBinding>inflateInternal(inflater, R.layout.custom_notification_view, null, false, component);
  }

  /**
   * Binds an existing view tree built from this layout instead of inflating a new one.
   */
  @NonNull
  public static CustomNotificationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomNotificationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to return the binding for this layout id.
    return (CustomNotificationViewBinding)bind(component, view, R.layout.custom_notification_view);
  }
}
