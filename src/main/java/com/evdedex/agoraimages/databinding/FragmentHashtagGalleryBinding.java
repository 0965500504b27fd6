/*
 * Binds the fragment_hashtag_gallery layout to typed references for a RecyclerView, an empty-state
 * frame, two progress bars and the navigation bar. Each inflate or bind overload passes this
 * layout id to ViewDataBinding and returns the concrete subclass. That subclass sets the five
 * final fields through the protected constructor, and the references do not change after that.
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
import com.evdedex.agoraimages.customviews.AINavigationBar;

public abstract class FragmentHashtagGalleryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentGalleryEmptyViewFrame;

  @NonNull
  public final ProgressBar fragmentGalleryLoading;

  @NonNull
  public final ProgressBar fragmentGalleryLoadingMore;

  @NonNull
  public final AINavigationBar fragmentGalleryNavigationBar;

  @NonNull
  public final RecyclerView fragmentGalleryRv;

  /**
   * The parameters follow field order, so the subclass must pass the frame first and the
   * RecyclerView last, whatever their slots.
   */
  protected FragmentHashtagGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentGalleryEmptyViewFrame,
      ProgressBar fragmentGalleryLoading, ProgressBar fragmentGalleryLoadingMore,
      AINavigationBar fragmentGalleryNavigationBar, RecyclerView fragmentGalleryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentGalleryEmptyViewFrame = fragmentGalleryEmptyViewFrame;
    this.fragmentGalleryLoading = fragmentGalleryLoading;
    this.fragmentGalleryLoadingMore = fragmentGalleryLoadingMore;
    this.fragmentGalleryNavigationBar = fragmentGalleryNavigationBar;
    this.fragmentGalleryRv = fragmentGalleryRv;
  }

  @NonNull
  public static FragmentHashtagGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHashtagGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the returned view is left detached, and root, if given, only
    // shapes its layout parameters.
    return ViewDataBinding.<FragmentHashtagGalleryBinding>inflateInternal(inflater, R.layout.fragment_hashtag_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHashtagGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHashtagGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent and attach flag are fixed to null and false, so the caller attaches the view.
    return ViewDataBinding.<FragmentHashtagGalleryBinding>inflateInternal(inflater, R.layout.fragment_hashtag_gallery, null, false, component);
  }

  public static FragmentHashtagGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHashtagGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (FragmentHashtagGalleryBinding)bind(component, view, R.layout.fragment_hashtag_gallery);
  }
}
