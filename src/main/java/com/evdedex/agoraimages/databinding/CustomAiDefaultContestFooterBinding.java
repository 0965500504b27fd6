/*
 * Typed handle for the custom_ai_default_contest_footer layout, exposing its left and right text
 * views and its share view as public final fields. A subclass finds those views in the inflated
 * hierarchy and supplies them through the protected constructor. The static inflate and bind
 * overloads either take a component or fill in DataBindingUtil's default one. They then pass the
 * layout id to ViewDataBinding to build the instance.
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
import com.evdedex.agoraimages.customviews.AIShareView;

public abstract class CustomAiDefaultContestFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView customAiDefaultContestFooterLeftText;

  @NonNull
  public final TextView customAiDefaultContestFooterRightText;

  @NonNull
  public final AIShareView customAiDefaultContestFooterShare;

  protected CustomAiDefaultContestFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customAiDefaultContestFooterLeftText,
      TextView customAiDefaultContestFooterRightText,
      AIShareView customAiDefaultContestFooterShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiDefaultContestFooterLeftText = customAiDefaultContestFooterLeftText;
    this.customAiDefaultContestFooterRightText = customAiDefaultContestFooterRightText;
    this.customAiDefaultContestFooterShare = customAiDefaultContestFooterShare;
  }

  @NonNull
  public static CustomAiDefaultContestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent only when attachToRoot is true; otherwise the parent just
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiDefaultContestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiDefaultContestFooterBinding>inflateInternal(inflater, R.layout.custom_ai_default_contest_footer, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiDefaultContestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiDefaultContestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<CustomAiDefaultContestFooterBinding>inflateInternal(inflater, R.layout.custom_ai_default_contest_footer, null, false, component);
  }

  @NonNull
  public static CustomAiDefaultContestFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiDefaultContestFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this view belongs to this layout id.
    return (CustomAiDefaultContestFooterBinding)bind(component, view, R.layout.custom_ai_default_contest_footer);
  }
}
