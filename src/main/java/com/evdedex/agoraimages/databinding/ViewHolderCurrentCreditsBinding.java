/*
 * Creates a binding for the view_holder_current_credits layout that exposes no views of its own,
 * only the root through the inherited getRoot. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind with
 * R.layout.view_holder_current_credits. The overloads without a component supply DataBindingUtil's
 * default component.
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

public abstract class ViewHolderCurrentCreditsBinding extends ViewDataBinding {
  /**
   * Only library-level state is set up; with no view fields, callers reach child views through the
   * root.
   */
  protected ViewHolderCurrentCreditsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHolderCurrentCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag as given; with attachToRoot true the root is added to
    // that parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderCurrentCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderCurrentCreditsBinding>inflateInternal(inflater, R.layout.view_holder_current_credits, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderCurrentCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderCurrentCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderCurrentCreditsBinding>inflateInternal(inflater, R.layout.view_holder_current_credits, null, false, component);
  }

  public static ViewHolderCurrentCreditsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderCurrentCreditsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root inflated from view_holder_current_credits for the
    // library to create the binding.
    return (ViewHolderCurrentCreditsBinding)bind(component, view, R.layout.view_holder_current_credits);
  }
}
