/*
 * Exposes the three image views of the single gallery item layout as final fields, so a cell can
 * update them without id lookups. The inflate overloads load view_holder_gallery_single_item
 * through ViewDataBinding.inflateInternal, either into a given parent or with no parent, and the
 * bind overloads wrap a view that is already inflated. The forms without a component fetch
 * DataBindingUtil's default component and delegate to the form that takes one. The root frame gets
 * no public field here.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderGallerySingleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viewHolderGallerySingleItemIv;

  @NonNull
  public final ImageView viewHolderGallerySingleItemVideoIv;

  @NonNull
  public final ImageView viewHolderGallerySingleItemVotedTag;

  /**
   * The three ImageView arguments go to the fields in the order they are passed; nothing else is
   * stored at this level.
   */
  protected ViewHolderGallerySingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView viewHolderGallerySingleItemIv,
      ImageView viewHolderGallerySingleItemVideoIv, ImageView viewHolderGallerySingleItemVotedTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderGallerySingleItemIv = viewHolderGallerySingleItemIv;
    this.viewHolderGallerySingleItemVideoIv = viewHolderGallerySingleItemVideoIv;
    this.viewHolderGallerySingleItemVotedTag = viewHolderGallerySingleItemVotedTag;
  }

  @NonNull
  public static ViewHolderGallerySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderGallerySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the item is returned
    // unattached.
    return ViewDataBinding.<ViewHolderGallerySingleItemBinding>inflateInternal(inflater, R.layout.view_holder_gallery_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderGallerySingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderGallerySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the returned view carries no container layout parameters until
    // something adds it.
    return ViewDataBinding.<ViewHolderGallerySingleItemBinding>inflateInternal(inflater, R.layout.view_holder_gallery_single_item, null, false, component);
  }

  public static ViewHolderGallerySingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderGallerySingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that the base class returns for this layout id.
    return (ViewHolderGallerySingleItemBinding)bind(component, view, R.layout.view_holder_gallery_single_item);
  }
}
