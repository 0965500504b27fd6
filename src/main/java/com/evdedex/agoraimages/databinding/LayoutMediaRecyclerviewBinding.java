/*
 * Creates a binding for the layout_media_recyclerview layout that exposes no child views, only
 * what ViewDataBinding itself offers. The inflate overloads reach ViewDataBinding.inflateInternal
 * and the bind overloads reach ViewDataBinding.bind, both with R.layout.layout_media_recyclerview.
 * The forms without a component use DataBindingUtil's default one.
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

public abstract class LayoutMediaRecyclerviewBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only passes the component, the root and the
   * observed-field count to the library.
   */
  protected LayoutMediaRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMediaRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMediaRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise a non-null root only supplies layout
    // params and the view stays detached.
    return ViewDataBinding.<LayoutMediaRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_media_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMediaRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMediaRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and its root layout params are not
    // applied.
    return ViewDataBinding.<LayoutMediaRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_media_recyclerview, null, false, component);
  }

  public static LayoutMediaRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMediaRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a root inflated from layout_media_recyclerview, because the library
    // matches the view's layout tag.
    return (LayoutMediaRecyclerviewBinding)bind(component, view, R.layout.layout_media_recyclerview);
  }
}
