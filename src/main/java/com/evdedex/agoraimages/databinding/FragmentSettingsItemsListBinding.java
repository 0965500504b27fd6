/*
 * Gives typed access to the two views of the fragment_settings_items_list layout, a navigation bar
 * and a RecyclerView, on top of the ViewDataBinding base class. Callers get an instance either by
 * inflating the layout with an inflate overload or by wrapping an already inflated root view with
 * bind. The overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which do the actual work. The concrete subclass fills both
 * final fields in its constructor, so they are set before any caller can read them.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AINavigationBar;

public abstract class FragmentSettingsItemsListBinding extends ViewDataBinding {
  @NonNull
  public final AINavigationBar fragmentSettingsItemsListNavbar;

  @NonNull
  public final RecyclerView fragmentSettingsItemsListRv;

  /**
   * Receives views that were already located in the inflated hierarchy; the local field count is
   * passed unchanged to ViewDataBinding.
   */
  protected FragmentSettingsItemsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AINavigationBar fragmentSettingsItemsListNavbar,
      RecyclerView fragmentSettingsItemsListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSettingsItemsListNavbar = fragmentSettingsItemsListNavbar;
    this.fragmentSettingsItemsListRv = fragmentSettingsItemsListRv;
  }

  @NonNull
  public static FragmentSettingsItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one registered with DataBindingUtil, or null if the app never
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_settings_items_list and binds the result; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentSettingsItemsListBinding>inflateInternal(inflater, R.layout.fragment_settings_items_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached hierarchy, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentSettingsItemsListBinding>inflateInternal(inflater, R.layout.fragment_settings_items_list, null, false, component);
  }

  @NonNull
  public static FragmentSettingsItemsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsItemsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding type to build for this view; the view must
    // be the root of an inflated fragment_settings_items_list hierarchy for the cast to hold.
    return (FragmentSettingsItemsListBinding)bind(component, view, R.layout.fragment_settings_items_list);
  }
}
