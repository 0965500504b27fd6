/*
 * Exposes the AIShareView of a contest footer layout and provides static inflate and bind methods
 * for R.layout.custom_ai_hero_contest_footer. Calls without a component add DataBindingUtil's
 * default component and forward to the deprecated overloads, which reach ViewDataBinding. A
 * concrete subclass hands the mapped share view to the protected constructor, which stores it in a
 * final field.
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
import com.evdedex.agoraimages.customviews.AIShareView;

public abstract class CustomAiHeroContestFooterBinding extends ViewDataBinding {
  /**
   * Typed as the project's share view, so the subclass casts the mapped slot to AIShareView; a
   * layout with another view type at this id would fail that cast at runtime.
   */
  @NonNull
  public final AIShareView customAiHeroContestFooterShare;

  protected CustomAiHeroContestFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIShareView customAiHeroContestFooterShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiHeroContestFooterShare = customAiHeroContestFooterShare;
  }

  @NonNull
  public static CustomAiHeroContestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiHeroContestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiHeroContestFooterBinding>inflateInternal(inflater, R.layout.custom_ai_hero_contest_footer, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiHeroContestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiHeroContestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAiHeroContestFooterBinding>inflateInternal(inflater, R.layout.custom_ai_hero_contest_footer, null, false, component);
  }

  @NonNull
  public static CustomAiHeroContestFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiHeroContestFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // then cast to this type.
    return (CustomAiHeroContestFooterBinding)bind(component, view, R.layout.custom_ai_hero_contest_footer);
  }
}
