/*
 * Inflates or binds the custom_ai_contest_header layout but exposes no views of it as fields, so
 * callers reach the tree only through the root view ViewDataBinding keeps. The inflate and bind
 * overloads follow the same delegation as the other bindings: the short forms add the default
 * component and all of them end in ViewDataBinding.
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

public abstract class CustomAiContestHeaderBinding extends ViewDataBinding {
  /**
   * Passes everything straight to ViewDataBinding; with no view fields to fill, the root is the
   * only view this binding holds.
   */
  protected CustomAiContestHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomAiContestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiContestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must attach the returned root itself.
    return ViewDataBinding.<CustomAiContestHeaderBinding>inflateInternal(inflater, R.layout.custom_ai_contest_header, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiContestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // For a header with no parent, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiContestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached tree with no parent layout parameters.
    return ViewDataBinding.<CustomAiContestHeaderBinding>inflateInternal(inflater, R.layout.custom_ai_contest_header, null, false, component);
  }

  @NonNull
  public static CustomAiContestHeaderBinding bind(@NonNull View view) {
    // Wraps a header tree that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiContestHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_ai_contest_header tree, since the lookup uses that layout
    // id.
    return (CustomAiContestHeaderBinding)bind(component, view, R.layout.custom_ai_contest_header);
  }
}
