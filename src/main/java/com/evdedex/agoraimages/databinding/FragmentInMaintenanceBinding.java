/*
 * Binds the fragment_in_maintenance layout, which exposes no view fields, so the binding only
 * wraps the root view. Each inflate or bind overload hands this layout id to ViewDataBinding and
 * returns the concrete subclass.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class FragmentInMaintenanceBinding extends ViewDataBinding {
  /**
   * Has no views to receive; it passes the root and the local field count straight to the base
   * class.
   */
  protected FragmentInMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentInMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false it is left detached.
    return ViewDataBinding.<FragmentInMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_in_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentInMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_in_maintenance, null, false, component);
  }

  public static FragmentInMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of a view already inflated from this layout, cast to this type.
    return (FragmentInMaintenanceBinding)bind(component, view, R.layout.fragment_in_maintenance);
  }
}
