/*
 * Exposes the custom_ai_media_vote_view layout through one Button field, customAiMediaVoteButton,
 * plus static inflate and bind factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and every bind overload ends in the
 * three-argument bind with it. Overloads without a component argument take
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiMediaVoteViewBinding extends ViewDataBinding {
  @NonNull
  public final Button customAiMediaVoteButton;

  /**
   * Receives the Button the subclass found during view mapping; _localFieldCount tells the base
   * how many observable fields to track.
   */
  protected CustomAiMediaVoteViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button customAiMediaVoteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiMediaVoteButton = customAiMediaVoteButton;
  }

  @NonNull
  public static CustomAiMediaVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiMediaVoteViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_vote_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiMediaVoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<CustomAiMediaVoteViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_vote_view, null, false, component);
  }

  @NonNull
  public static CustomAiMediaVoteViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaVoteViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for view.
    return (CustomAiMediaVoteViewBinding)bind(component, view, R.layout.custom_ai_media_vote_view);
  }
}
