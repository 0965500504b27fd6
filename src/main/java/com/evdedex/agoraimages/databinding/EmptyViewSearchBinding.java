/*
 * Gives typed access to the emptyViewCta TextView of the empty-search layout. Each inflate or bind
 * overload that lacks a component fills in DataBindingUtil.getDefaultComponent() and defers to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or bind with the
 * empty_view_search layout id, and the subclass then assigns the field through the protected
 * constructor.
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

public abstract class EmptyViewSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyViewCta;

  protected EmptyViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyViewCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewCta = emptyViewCta;
  }

  @NonNull
  public static EmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also becomes the inflated
    // layout's parent.
    return ViewDataBinding.<EmptyViewSearchBinding>inflateInternal(inflater, R.layout.empty_view_search, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent: the root is neither attached nor given parent
    // layout params.
    return ViewDataBinding.<EmptyViewSearchBinding>inflateInternal(inflater, R.layout.empty_view_search, null, false, component);
  }

  @NonNull
  public static EmptyViewSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view, this layout's id and the component to ViewDataBinding.bind, then casts the
    // result to this class.
    return (EmptyViewSearchBinding)bind(component, view, R.layout.empty_view_search);
  }
}
