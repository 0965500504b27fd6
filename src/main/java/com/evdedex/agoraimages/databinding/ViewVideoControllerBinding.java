/*
 * Declares the binding for the video controller layout: eight image views, a range seek bar, a
 * single-value seek bar and the linear layout named viewImage, each kept in a final field. The
 * static methods either inflate view_video_controller, with or without a parent, or bind to a view
 * inflated earlier. All of them go through the library's inflateInternal or bind with that layout
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and the ones
 * taking a component are deprecated.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;

public abstract class ViewVideoControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Both seek bar types come from the crystalrangeseekbar library, and the range bar is a separate
   * view from seekbarController.
   */
  @NonNull
  public final CrystalRangeSeekbar rangeSeekBar;

  @NonNull
  public final CrystalSeekbar seekbarController;

  @NonNull
  public final LinearLayout viewImage;

  /**
   * The eight ImageView parameters share one type and appear in name order, not numeric order:
   * Eight, Five, Four, One and so on. A subclass passing them by position must match this list
   * exactly, or images bind to the wrong fields with no error.
   */
  protected ViewVideoControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView imageEight, ImageView imageFive, ImageView imageFour, ImageView imageOne,
                                       ImageView imageSeven, ImageView imageSix, ImageView imageThree, ImageView imageTwo,
                                       CrystalRangeSeekbar rangeSeekBar, CrystalSeekbar seekbarController, LinearLayout viewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.rangeSeekBar = rangeSeekBar;
    this.seekbarController = seekbarController;
    this.viewImage = viewImage;
  }

  @NonNull
  public static ViewVideoControllerBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @NonNull final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies the root's layout params. attachToParent decides whether the root is
    // added to it at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoControllerBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @NonNull final ViewGroup parent, final boolean attachToParent,
                                                   @Nullable final Object component) {
    return ViewDataBinding.<ViewVideoControllerBinding>inflateInternal(inflater, R.layout.view_video_controller, parent, attachToParent, component);
  }

  @NonNull
  public static ViewVideoControllerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoControllerBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final Object component) {
    // With no parent, the root is left detached and its layout_ attributes are not applied until
    // it is added somewhere.
    return ViewDataBinding.<ViewVideoControllerBinding>inflateInternal(inflater, R.layout.view_video_controller, null, false, component);
  }

  public static ViewVideoControllerBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoControllerBinding bind(@NonNull final View view,
                                                @Nullable final Object component) {
    // The view is expected to be the root of view_video_controller, and the generic bind result is
    // cast to this type.
    return (ViewVideoControllerBinding)bind(component, view, R.layout.view_video_controller);
  }
}
