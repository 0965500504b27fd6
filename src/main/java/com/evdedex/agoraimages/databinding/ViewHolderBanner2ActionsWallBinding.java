/*
 * Abstract data-binding base for the view_holder_banner_2_actions_wall layout, whose only exposed
 * view is an AIBannerComponent2Actions. The non-deprecated inflate overloads and the one-argument
 * bind add the default DataBindingComponent. They forward to their deprecated counterparts, which
 * call ViewDataBinding with this layout's id.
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
import com.evdedex.agoraimages.customviews.AIBannerComponent2Actions;

public abstract class ViewHolderBanner2ActionsWallBinding extends ViewDataBinding {
  @NonNull
  public final AIBannerComponent2Actions viewHolderWallBanner2ActionsItem;

  /**
   * Protected; a subclass passes the root, its field count and the banner view it found into this
   * constructor.
   */
  protected ViewHolderBanner2ActionsWallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIBannerComponent2Actions viewHolderWallBanner2ActionsItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderWallBanner2ActionsItem = viewHolderWallBanner2ActionsItem;
  }

  @NonNull
  public static ViewHolderBanner2ActionsWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderBanner2ActionsWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, so the library does the attaching rather than
    // an addView call here.
    return ViewDataBinding.<ViewHolderBanner2ActionsWallBinding>inflateInternal(inflater, R.layout.view_holder_banner_2_actions_wall, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderBanner2ActionsWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderBanner2ActionsWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the result is a detached view.
    return ViewDataBinding.<ViewHolderBanner2ActionsWallBinding>inflateInternal(inflater, R.layout.view_holder_banner_2_actions_wall, null, false, component);
  }

  /**
   * Uses the default component, so a view from this layout binds the same way it would after
   * inflate.
   */
  public static ViewHolderBanner2ActionsWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderBanner2ActionsWallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs the library to return this type for the view, so the view should be inflated
    // from view_holder_banner_2_actions_wall.
    return (ViewHolderBanner2ActionsWallBinding)bind(component, view, R.layout.view_holder_banner_2_actions_wall);
  }
}
