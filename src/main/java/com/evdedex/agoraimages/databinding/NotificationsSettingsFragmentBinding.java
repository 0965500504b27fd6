/*
 * Exposes a LinearLayout container and an AINavigationBar from the notifications_settings_fragment
 * layout as final fields. It builds the binding either by inflating that layout or by wrapping a
 * root already inflated from it. All inflate overloads end in ViewDataBinding.inflateInternal and
 * both bind overloads end in ViewDataBinding.bind, keyed by
 * R.layout.notifications_settings_fragment. Where no component is passed, DataBindingUtil's
 * default component is used.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AINavigationBar;

public abstract class NotificationsSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout notificationSettingsFragmentContainer;

  @NonNull
  public final AINavigationBar notificationSettingsFragmentNavBar;

  /**
   * Subclasses find both views in the inflated tree and pass them here, the container before the
   * navigation bar.
   */
  protected NotificationsSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout notificationSettingsFragmentContainer,
      AINavigationBar notificationSettingsFragmentNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationSettingsFragmentContainer = notificationSettingsFragmentContainer;
    this.notificationSettingsFragmentNavBar = notificationSettingsFragmentNavBar;
  }

  @NonNull
  public static NotificationsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Suits a fragment's onCreateView when called with the container and attachToRoot false, since
    // the fragment system attaches the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationsSettingsFragmentBinding>inflateInternal(inflater, R.layout.notifications_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's own layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationsSettingsFragmentBinding>inflateInternal(inflater, R.layout.notifications_settings_fragment, null, false, component);
  }

  public static NotificationsSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from notifications_settings_fragment, since the library
    // matches its layout tag.
    return (NotificationsSettingsFragmentBinding)bind(component, view, R.layout.notifications_settings_fragment);
  }
}
