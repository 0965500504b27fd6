/*
 * Exposes the delete and edit text views of the layout_edit_collection layout as final typed
 * fields. It creates the binding either by inflating that layout or by wrapping a root view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in ViewDataBinding.bind, all keyed by R.layout.layout_edit_collection.
 * The data binding library, not this class, therefore picks the concrete subclass that is
 * returned.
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

public abstract class LayoutEditCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteCollectionTv;

  @NonNull
  public final TextView editCollectionTv;

  /**
   * Subclasses pass in views they have already found in the inflated tree; the fields are final,
   * so they point at those views for the binding's whole life.
   */
  protected LayoutEditCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteCollectionTv, TextView editCollectionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteCollectionTv = deleteCollectionTv;
    this.editCollectionTv = editCollectionTv;
  }

  @NonNull
  public static LayoutEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged, adding only DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditCollectionBinding>inflateInternal(inflater, R.layout.layout_edit_collection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and no parent layout params are
    // applied; the caller must add it to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditCollectionBinding>inflateInternal(inflater, R.layout.layout_edit_collection, null, false, component);
  }

  public static LayoutEditCollectionBinding bind(@NonNull View view) {
    // The view should be the root inflated from layout_edit_collection, because the library looks
    // up the binding from that root's layout tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEditCollectionBinding)bind(component, view, R.layout.layout_edit_collection);
  }
}
