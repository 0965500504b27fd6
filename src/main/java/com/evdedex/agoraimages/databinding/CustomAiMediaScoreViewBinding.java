/*
 * Exposes the custom_ai_media_score_view layout through two TextViews, customAiMediaScoreViewPrize
 * and customAiMediaScoreViewVotes, along with static inflate and bind factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout resource, and every bind
 * overload ends in the three-argument bind with it. Overloads lacking a component take
 * DataBindingUtil.getDefaultComponent().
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

public abstract class CustomAiMediaScoreViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView customAiMediaScoreViewPrize;

  @NonNull
  public final TextView customAiMediaScoreViewVotes;

  /**
   * The parameter order is prize, then votes. The subclass passes its binding slots in this order,
   * so swapping the arguments would swap which text view each field holds.
   */
  protected CustomAiMediaScoreViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customAiMediaScoreViewPrize,
      TextView customAiMediaScoreViewVotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiMediaScoreViewPrize = customAiMediaScoreViewPrize;
    this.customAiMediaScoreViewVotes = customAiMediaScoreViewVotes;
  }

  @NonNull
  public static CustomAiMediaScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiMediaScoreViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_score_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiMediaScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and gets no parent layout parameters.
    return ViewDataBinding.<CustomAiMediaScoreViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_score_view, null, false, component);
  }

  @NonNull
  public static CustomAiMediaScoreViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaScoreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for view.
    return (CustomAiMediaScoreViewBinding)bind(component, view, R.layout.custom_ai_media_score_view);
  }
}
