/*
 * Exposes four views of the fragment_profile_gallery layout, a FrameLayout, two ProgressBars and a
 * RecyclerView, and creates the binding by inflating or binding with
 * R.layout.fragment_profile_gallery. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which are the only
 * methods here that call into ViewDataBinding.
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

@SuppressWarnings("unchecked")
public abstract class FragmentProfileGalleryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentGalleryEmptyViewFrame;

  @NonNull
  public final ProgressBar fragmentGalleryLoading;

  @NonNull
  public final ProgressBar fragmentGalleryLoadingMore;

  @NonNull
  public final RecyclerView fragmentGalleryRv;

  /**
   * The two ProgressBar parameters sit next to each other and share a type, so their order decides
   * which field each view lands in; a swap would compile and expose the wrong bar.
   */
  protected FragmentProfileGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentGalleryEmptyViewFrame,
      ProgressBar fragmentGalleryLoading, ProgressBar fragmentGalleryLoadingMore,
      RecyclerView fragmentGalleryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentGalleryEmptyViewFrame = fragmentGalleryEmptyViewFrame;
    this.fragmentGalleryLoading = fragmentGalleryLoading;
    this.fragmentGalleryLoadingMore = fragmentGalleryLoadingMore;
    this.fragmentGalleryRv = fragmentGalleryRv;
  }

  @NonNull
  public static FragmentProfileGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflateInternal with this layout, parent,
    // false and the default component, and returns a root that is not yet added to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileGalleryBinding>inflateInternal(inflater, R.layout.fragment_profile_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileGalleryBinding>inflateInternal(inflater, R.layout.fragment_profile_gallery, null, false, component);
  }

  @NonNull
  public static FragmentProfileGalleryBinding bind(@NonNull View view) {
    // Wraps a view that already exists, so nothing is inflated; the view is expected to be the
    // root of a fragment_profile_gallery layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileGalleryBinding)bind(component, view, R.layout.fragment_profile_gallery);
  }
}
