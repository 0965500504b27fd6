/*
 * Declares the data-binding base for the skeleton_gallery_item layout, holding its single
 * SquareImageView. Every inflate and bind overload funnels into ViewDataBinding with the
 * R.layout.skeleton_gallery_item id. The overloads without a component supply DataBindingUtil's
 * default component, so the library builds the concrete subclass and this type only stores the
 * view reference.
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
import com.evdedex.agoraimages.customviews.SquareImageView;

public abstract class SkeletonGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView skeletonGalleryItemPicture;

  /**
   * Subclasses pass the already-resolved SquareImageView, and _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected SkeletonGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView skeletonGalleryItemPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeletonGalleryItemPicture = skeletonGalleryItemPicture;
  }

  @NonNull
  public static SkeletonGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands the layout id to the data binding library, which returns the concrete
    // subclass for it.
    return ViewDataBinding.<SkeletonGalleryItemBinding>inflateInternal(inflater, R.layout.skeleton_gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkeletonGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkeletonGalleryItemBinding>inflateInternal(inflater, R.layout.skeleton_gallery_item, null, false, component);
  }

  @NonNull
  public static SkeletonGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind, which maps the existing view for this
    // layout id, and the cast narrows the result to this type.
    return (SkeletonGalleryItemBinding)bind(component, view, R.layout.skeleton_gallery_item);
  }
}
