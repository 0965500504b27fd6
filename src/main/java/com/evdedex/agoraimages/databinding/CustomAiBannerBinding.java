/*
 * Exposes the views of the custom_ai_banner layout: a title, a subtitle, an AgoraButton and a
 * close ImageButton. Static overloads inflate that layout or wrap an existing view of it. Those
 * without a component pass DataBindingUtil.getDefaultComponent() to the component-taking forms,
 * which hand the layout id to ViewDataBinding. CustomAiBannerBindingImpl fills the fields once
 * through the protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.buttons.AgoraButton;

public abstract class CustomAiBannerBinding extends ViewDataBinding {
  @NonNull
  public final AgoraButton aiBannerButton;

  @NonNull
  public final ImageButton aiBannerCloseButton;

  @NonNull
  public final TextView aiBannerSubtitle;

  @NonNull
  public final TextView aiBannerTitle;

  /**
   * The subclass passes its views in this order: button, close button, subtitle, title.
   */
  protected CustomAiBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgoraButton aiBannerButton, ImageButton aiBannerCloseButton, TextView aiBannerSubtitle,
      TextView aiBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiBannerButton = aiBannerButton;
    this.aiBannerCloseButton = aiBannerCloseButton;
    this.aiBannerSubtitle = aiBannerSubtitle;
    this.aiBannerTitle = aiBannerTitle;
  }

  /**
   * attachToRoot true adds the banner to root. If it is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static CustomAiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_ai_banner and returns its typed binding.
    return ViewDataBinding.<CustomAiBannerBinding>inflateInternal(inflater, R.layout.custom_ai_banner, root, attachToRoot, component);
  }

  /**
   * The banner is created without a parent and is not attached anywhere.
   */
  @NonNull
  public static CustomAiBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAiBannerBinding>inflateInternal(inflater, R.layout.custom_ai_banner, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  @NonNull
  public static CustomAiBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this layout's binding.
    return (CustomAiBannerBinding)bind(component, view, R.layout.custom_ai_banner);
  }
}
