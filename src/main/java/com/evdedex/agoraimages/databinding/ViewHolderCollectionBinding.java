/*
 * Exposes the collection name text and the thumbnail image of the view_holder_collection layout as
 * final fields. It creates bindings either by inflating that layout or by wrapping an already
 * inflated root. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload ends in ViewDataBinding.bind, all keyed by R.layout.view_holder_collection.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectionName;

  @NonNull
  public final ImageView collectionThumbnail;

  /**
   * Subclasses supply the two views found in the tree, and the parameter order, text then image,
   * is the order they must follow.
   */
  protected ViewHolderCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView collectionName, ImageView collectionThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionName = collectionName;
    this.collectionThumbnail = collectionThumbnail;
  }

  @NonNull
  public static ViewHolderCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // cell is left detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderCollectionBinding>inflateInternal(inflater, R.layout.view_holder_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent at all, so layout params set on the cell's root are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderCollectionBinding>inflateInternal(inflater, R.layout.view_holder_collection, null, false, component);
  }

  public static ViewHolderCollectionBinding bind(@NonNull View view) {
    // Works only on a root inflated from view_holder_collection, because the library matches that
    // root's layout tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderCollectionBinding)bind(component, view, R.layout.view_holder_collection);
  }
}
