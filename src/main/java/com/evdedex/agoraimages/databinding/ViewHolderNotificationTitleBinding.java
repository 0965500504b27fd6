/*
 * Gives typed access to the view_holder_notification_title layout and exposes its title TextView.
 * The static inflate and bind calls pass the layout id to ViewDataBinding, which builds the
 * concrete subclass. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads that take one.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderNotificationTitleBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped view array, the slot the subclass assigns to the
   * notification_title id; it is never reassigned.
   */
  @NonNull
  public final TextView notificationTitle;

  protected ViewHolderNotificationTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView notificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationTitle = notificationTitle;
  }

  @NonNull
  public static ViewHolderNotificationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the new view to root, while
    // false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderNotificationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // build.
    return ViewDataBinding.<ViewHolderNotificationTitleBinding>inflateInternal(inflater, R.layout.view_holder_notification_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderNotificationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderNotificationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is returned detached and without
    // container layout params.
    return ViewDataBinding.<ViewHolderNotificationTitleBinding>inflateInternal(inflater, R.layout.view_holder_notification_title, null, false, component);
  }

  public static ViewHolderNotificationTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderNotificationTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast fails if that view maps to another
    // binding type.
    return (ViewHolderNotificationTitleBinding)bind(component, view, R.layout.view_holder_notification_title);
  }
}
