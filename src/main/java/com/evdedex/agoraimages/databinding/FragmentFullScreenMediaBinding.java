/*
 * Gives typed access to the close ImageButton, the SubsamplingScaleImageView and the loading
 * ProgressBar of the fragment_full_screen_media layout. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_full_screen_media, and each bind overload attaches to a
 * view inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The three view fields are final and filled once by the
 * constructor, which receives the views from a subclass that has already located them.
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

public abstract class FragmentFullScreenMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton fragmentAgoraFullScreenButtonClose;

  @NonNull
  public final SubsamplingScaleImageView fragmentFullScreenImageImageView;

  @NonNull
  public final ProgressBar fragmentFullScreenImageLoadingPb;

  /**
   * Parameters follow the field order: close button, image view, progress bar. A subclass passing
   * views by position must keep this order, or the casts it performs will fail.
   */
  protected FragmentFullScreenMediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton fragmentAgoraFullScreenButtonClose,
      SubsamplingScaleImageView fragmentFullScreenImageImageView,
      ProgressBar fragmentFullScreenImageLoadingPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAgoraFullScreenButtonClose = fragmentAgoraFullScreenButtonClose;
    this.fragmentFullScreenImageImageView = fragmentFullScreenImageImageView;
    this.fragmentFullScreenImageLoadingPb = fragmentFullScreenImageLoadingPb;
  }

  @NonNull
  public static FragmentFullScreenMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root right away. When it is
    // false, root only supplies layout params.
    return ViewDataBinding.<FragmentFullScreenMediaBinding>inflateInternal(inflater, R.layout.fragment_full_screen_media, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullScreenMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false here mean no parent layout params are applied and the view is left
    // unattached.
    return ViewDataBinding.<FragmentFullScreenMediaBinding>inflateInternal(inflater, R.layout.fragment_full_screen_media, null, false, component);
  }

  public static FragmentFullScreenMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullScreenMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view through this layout id and casts the result to this type.
    return (FragmentFullScreenMediaBinding)bind(component, view, R.layout.fragment_full_screen_media);
  }
}
