/*
 * Declares the cover selection screen's binding: a media3 PlayerView, a thumbnail ImageView and a
 * Toolbar, plus a bindable path string. All the static inflate and bind methods lead to
 * ViewDataBinding, either inflating R.layout.activity_cover_selection or binding an existing view
 * of it, and return the concrete binding, whose setPath stores the path and schedules a rebind.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.evdedex.agoraimages.R;

public abstract class ActivityCoverSelectionBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView itemVideoExoplayer;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getPath and by the binding pass; the implementation's setPath writes it and marks it
   * dirty so the player and thumbnail are refreshed.
   */
  @Bindable
  protected String mPath;

  protected ActivityCoverSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView itemVideoExoplayer, ImageView thumbnail, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVideoExoplayer = itemVideoExoplayer;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
  }

  public abstract void setPath(@Nullable String path);

  @Nullable
  public String getPath() {
    return mPath;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static ActivityCoverSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoverSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoverSelectionBinding>inflateInternal(inflater, R.layout.activity_cover_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityCoverSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoverSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoverSelectionBinding>inflateInternal(inflater, R.layout.activity_cover_selection, null, false, component);
  }

  @NonNull
  public static ActivityCoverSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_cover_selection for the cast of
   * ViewDataBinding.bind's result to hold.
   */
  @Deprecated
  @NonNull
  public static ActivityCoverSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCoverSelectionBinding)bind(component, view, R.layout.activity_cover_selection);
  }
}
