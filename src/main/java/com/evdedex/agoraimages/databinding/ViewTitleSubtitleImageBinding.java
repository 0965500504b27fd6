/*
 * Declares the binding for a card layout holding a title, a subtitle, an image and a button, and
 * gives callers typed, final access to each. The static inflate methods build the
 * view_title_subtitle_image layout, either under a given parent or with none. bind wraps a view
 * that is already inflated, and each path ends in the library call with this layout id. Methods
 * without a component forward DataBindingUtil.getDefaultComponent(), and the ones taking a
 * component are marked deprecated.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.buttons.AgoraButton;

public abstract class ViewTitleSubtitleImageBinding extends ViewDataBinding {
  @NonNull
  public final AgoraButton viewTitleSubtitleImageButton;

  /**
   * The implementing class fills this from slot 0, so the card is the layout's root and the view
   * the binding was made for.
   */
  @NonNull
  public final CardView viewTitleSubtitleImageContainer;

  @NonNull
  public final ImageView viewTitleSubtitleImageImage;

  @NonNull
  public final TextView viewTitleSubtitleImageSubtitle;

  @NonNull
  public final TextView viewTitleSubtitleImageTitle;

  /**
   * A subclass must pass each view in exactly this position. Subtitle and title are both TextViews
   * side by side, so swapping them would still compile and would bind the wrong views.
   */
  protected ViewTitleSubtitleImageBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, AgoraButton viewTitleSubtitleImageButton,
                                          CardView viewTitleSubtitleImageContainer, ImageView viewTitleSubtitleImageImage,
                                          TextView viewTitleSubtitleImageSubtitle, TextView viewTitleSubtitleImageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTitleSubtitleImageButton = viewTitleSubtitleImageButton;
    this.viewTitleSubtitleImageContainer = viewTitleSubtitleImageContainer;
    this.viewTitleSubtitleImageImage = viewTitleSubtitleImageImage;
    this.viewTitleSubtitleImageSubtitle = viewTitleSubtitleImageSubtitle;
    this.viewTitleSubtitleImageTitle = viewTitleSubtitleImageTitle;
  }

  @NonNull
  public static ViewTitleSubtitleImageBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies the root's layout params. attachToParent chooses whether the root is
    // added now or left for the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleSubtitleImageBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @NonNull final ViewGroup parent, final boolean attachToParent,
                                                      @Nullable final Object component) {
    return ViewDataBinding.<ViewTitleSubtitleImageBinding>inflateInternal(inflater, R.layout.view_title_subtitle_image, parent, attachToParent, component);
  }

  @NonNull
  public static ViewTitleSubtitleImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleSubtitleImageBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final Object component) {
    // With a null parent and attach set to false, the root stands alone and its layout_ attributes
    // are ignored until it is added to a parent.
    return ViewDataBinding.<ViewTitleSubtitleImageBinding>inflateInternal(inflater, R.layout.view_title_subtitle_image, null, false, component);
  }

  public static ViewTitleSubtitleImageBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleSubtitleImageBinding bind(@NonNull final View view,
                                                   @Nullable final Object component) {
    // The view is expected to be the root of this layout, and the generic result is cast to this
    // type.
    return (ViewTitleSubtitleImageBinding)bind(component, view, R.layout.view_title_subtitle_image);
  }
}
