/*
 * Binds the fragment_full_screen_image layout, exposing an ImageButton, a
 * SubsamplingScaleImageView from the subsampling-scale-image-view library and a ProgressBar.
 * Callers get an instance through inflate, which creates the view tree, or bind, which wraps an
 * existing view. Both pass the layout id and a component, which defaults to
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentFullScreenImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton fragmentAgoraFullScreenButtonClose;

  @NonNull
  public final SubsamplingScaleImageView fragmentFullScreenImageImageView;

  @NonNull
  public final ProgressBar fragmentFullScreenImageLoadingPb;

  /**
   * The fields are final and are assigned right after the superclass constructor, so they are set
   * before any factory returns the binding to a caller.
   */
  protected FragmentFullScreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton fragmentAgoraFullScreenButtonClose,
      SubsamplingScaleImageView fragmentFullScreenImageImageView,
      ProgressBar fragmentFullScreenImageLoadingPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAgoraFullScreenButtonClose = fragmentAgoraFullScreenButtonClose;
    this.fragmentFullScreenImageImageView = fragmentFullScreenImageImageView;
    this.fragmentFullScreenImageLoadingPb = fragmentFullScreenImageLoadingPb;
  }

  @NonNull
  public static FragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFullScreenImageBinding>inflateInternal(inflater, R.layout.fragment_full_screen_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form inflates without a parent, so the root view has no layout params
    // from a parent when it is returned.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFullScreenImageBinding>inflateInternal(inflater, R.layout.fragment_full_screen_image, null, false, component);
  }

  @NonNull
  public static FragmentFullScreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(view) reaches this overload with the default component; the layout id is fixed, so the
    // view must come from fragment_full_screen_image.
    return (FragmentFullScreenImageBinding)bind(component, view, R.layout.fragment_full_screen_image);
  }
}
