/*
 * Gives typed access to the gallery layout's RecyclerView, its empty-view FrameLayout and two
 * ProgressBars, one named for the first load and one for loading more. Every inflate overload ends
 * in inflateInternal with R.layout.fragment_gallery, and every bind overload attaches to a view
 * inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The four fields are final and set once by the
 * constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  /**
   * Kept separate from the RecyclerView so that the caller can switch between showing the list and
   * showing this frame.
   */
  @NonNull
  public final FrameLayout fragmentGalleryEmptyViewFrame;

  /**
   * There are two ProgressBar fields of the same type, so a swap between them in the constructor
   * call would compile and put each bar in the wrong field.
   */
  @NonNull
  public final ProgressBar fragmentGalleryLoading;

  @NonNull
  public final ProgressBar fragmentGalleryLoadingMore;

  @NonNull
  public final RecyclerView fragmentGalleryRv;

  /**
   * The view parameters follow field order: empty frame, loading, loading more, list. A subclass
   * must pass the views in exactly this order.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentGalleryEmptyViewFrame, ProgressBar fragmentGalleryLoading,
      ProgressBar fragmentGalleryLoadingMore, RecyclerView fragmentGalleryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentGalleryEmptyViewFrame = fragmentGalleryEmptyViewFrame;
    this.fragmentGalleryLoading = fragmentGalleryLoading;
    this.fragmentGalleryLoadingMore = fragmentGalleryLoadingMore;
    this.fragmentGalleryRv = fragmentGalleryRv;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_gallery. Whether the root is added to root depends on
    // attachToRoot.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false leave the root unattached and without parent layout params.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through this layout id and casts to this type.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
