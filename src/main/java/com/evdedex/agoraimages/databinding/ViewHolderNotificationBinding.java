/*
 * Gives typed access to the view_holder_notification layout. Each static inflate or bind call
 * passes the layout id to ViewDataBinding, which builds the concrete binding, and the caller then
 * reaches the layout's container FrameLayout through a public field. Every overload without a
 * component argument fetches DataBindingUtil's default component and delegates to the deprecated
 * overload that takes one, so the two pairs behave alike.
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

public abstract class ViewHolderNotificationBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; in ViewHolderNotificationBindingImpl this is
   * the layout's root FrameLayout itself, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final FrameLayout viewHolderNotificationViewContainer;

  protected ViewHolderNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout viewHolderNotificationViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderNotificationViewContainer = viewHolderNotificationViewContainer;
  }

  @NonNull
  public static ViewHolderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only to build layout
    // params; with true, the inflated view is also added to root.
    return ViewDataBinding.<ViewHolderNotificationBinding>inflateInternal(inflater, R.layout.view_holder_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ViewHolderNotificationBinding>inflateInternal(inflater, R.layout.view_holder_notification, null, false, component);
  }

  public static ViewHolderNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout; the cast holds only when the
    // binding built for that view is of this type.
    return (ViewHolderNotificationBinding)bind(component, view, R.layout.view_holder_notification);
  }
}
