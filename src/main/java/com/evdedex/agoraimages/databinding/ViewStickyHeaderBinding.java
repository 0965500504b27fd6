/*
 * Declares the binding for the sticky header layout, whose one exposed view is the header text.
 * The static methods either inflate that layout or attach to a view that is already inflated.
 * Every one ends in the library's inflateInternal or bind with the layout id fixed. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.textview.MaterialTextView;

public abstract class ViewStickyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView stickyHeaderText;

  protected ViewStickyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    MaterialTextView stickyHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickyHeaderText = stickyHeaderText;
  }

  @NonNull
  public static ViewStickyHeaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                @NonNull final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies the root's layout params. attachToParent decides whether the root is
    // added to the parent now or left for the caller to add.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickyHeaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                @NonNull final ViewGroup parent, final boolean attachToParent,
                                                @Nullable final Object component) {
    return ViewDataBinding.<ViewStickyHeaderBinding>inflateInternal(inflater, R.layout.view_sticky_header, parent, attachToParent, component);
  }

  @NonNull
  public static ViewStickyHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickyHeaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final Object component) {
    // No parent is passed, so the root is not attached. By LayoutInflater rules, its layout_
    // attributes are not applied until it is added somewhere.
    return ViewDataBinding.<ViewStickyHeaderBinding>inflateInternal(inflater, R.layout.view_sticky_header, null, false, component);
  }

  public static ViewStickyHeaderBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStickyHeaderBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The view is expected to be the root of a view_sticky_header layout, and the generic result
    // is cast to this type.
    return (ViewStickyHeaderBinding)bind(component, view, R.layout.view_sticky_header);
  }
}
