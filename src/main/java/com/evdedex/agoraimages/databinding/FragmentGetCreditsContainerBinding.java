/*
 * Gives typed access to the fragment_get_credits_container layout, which exposes no child views,
 * so the binding is only its root. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_get_credits_container, and each bind overload attaches to a view inflated from
 * that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * constructor only forwards its arguments to ViewDataBinding.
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

public abstract class FragmentGetCreditsContainerBinding extends ViewDataBinding {
  /**
   * There are no view parameters, so the root passed here is the only view this binding keeps.
   */
  protected FragmentGetCreditsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGetCreditsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetCreditsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot decide whether the root is attached right away.
    return ViewDataBinding.<FragmentGetCreditsContainerBinding>inflateInternal(inflater, R.layout.fragment_get_credits_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetCreditsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetCreditsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false leave the root detached.
    return ViewDataBinding.<FragmentGetCreditsContainerBinding>inflateInternal(inflater, R.layout.fragment_get_credits_container, null, false, component);
  }

  public static FragmentGetCreditsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetCreditsContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through this layout id and casts to this type.
    return (FragmentGetCreditsContainerBinding)bind(component, view, R.layout.fragment_get_credits_container);
  }
}
