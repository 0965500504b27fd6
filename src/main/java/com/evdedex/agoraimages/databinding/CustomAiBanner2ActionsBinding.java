/*
 * Exposes the views of the custom_ai_banner_2_actions layout: a text, a subtext and two
 * AgoraButton actions. Static overloads either inflate that layout or wrap a view already inflated
 * from it. Those without a component pass DataBindingUtil.getDefaultComponent() to the
 * component-taking forms, which call ViewDataBinding with the layout id.
 * CustomAiBanner2ActionsBindingImpl sets the four fields through the protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.buttons.AgoraButton;

public abstract class CustomAiBanner2ActionsBinding extends ViewDataBinding {
  @NonNull
  public final AgoraButton aiBannerButtonLeft;

  @NonNull
  public final AgoraButton aiBannerButtonRight;

  @NonNull
  public final TextView aiBannerSubtext;

  @NonNull
  public final TextView aiBannerText;

  /**
   * The parameters are positional, so the subclass must pass the left button, right button,
   * subtext and text in this order.
   */
  protected CustomAiBanner2ActionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgoraButton aiBannerButtonLeft, AgoraButton aiBannerButtonRight,
      TextView aiBannerSubtext, TextView aiBannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiBannerButtonLeft = aiBannerButtonLeft;
    this.aiBannerButtonRight = aiBannerButtonRight;
    this.aiBannerSubtext = aiBannerSubtext;
    this.aiBannerText = aiBannerText;
  }

  /**
   * root gives layout parameters, and attachToRoot true also adds the banner to it.
   */
  @NonNull
  public static CustomAiBanner2ActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBanner2ActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_ai_banner_2_actions and returns its binding.
    return ViewDataBinding.<CustomAiBanner2ActionsBinding>inflateInternal(inflater, R.layout.custom_ai_banner_2_actions, root, attachToRoot, component);
  }

  /**
   * Without a parent, the banner is detached and has no parent layout parameters.
   */
  @NonNull
  public static CustomAiBanner2ActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBanner2ActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAiBanner2ActionsBinding>inflateInternal(inflater, R.layout.custom_ai_banner_2_actions, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  @NonNull
  public static CustomAiBanner2ActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBanner2ActionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts because the inherited bind is typed to ViewDataBinding.
    return (CustomAiBanner2ActionsBinding)bind(component, view, R.layout.custom_ai_banner_2_actions);
  }
}
