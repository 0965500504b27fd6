/*
 * Abstract binding for custom_ai_voting_contest_footer, exposing two TextViews and an AIShareView
 * as final non-null fields. The inflate overloads route to ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads to ViewDataBinding.bind. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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

public abstract class CustomAiVotingContestFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView customAiVotingContestFooterLeftText;

  @NonNull
  public final TextView customAiVotingContestFooterRightText;

  @NonNull
  public final AIShareView customAiVotingContestFooterShare;

  /**
   * The left and right TextViews share a type, so swapping the first two arguments would compile
   * and bind them to the opposite fields. Each field is set once.
   */
  protected CustomAiVotingContestFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customAiVotingContestFooterLeftText,
      TextView customAiVotingContestFooterRightText, AIShareView customAiVotingContestFooterShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiVotingContestFooterLeftText = customAiVotingContestFooterLeftText;
    this.customAiVotingContestFooterRightText = customAiVotingContestFooterRightText;
    this.customAiVotingContestFooterShare = customAiVotingContestFooterShare;
  }

  @NonNull
  public static CustomAiVotingContestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component. When attachToRoot is true, the returned binding's
    // root is already added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiVotingContestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiVotingContestFooterBinding>inflateInternal(inflater, R.layout.custom_ai_voting_contest_footer, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiVotingContestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiVotingContestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the parented variant with a null parent and attachToRoot false, so the
    // root view comes back detached.
    return ViewDataBinding.<CustomAiVotingContestFooterBinding>inflateInternal(inflater, R.layout.custom_ai_voting_contest_footer, null, false, component);
  }

  @NonNull
  public static CustomAiVotingContestFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiVotingContestFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomAiVotingContestFooterBinding)bind(component, view, R.layout.custom_ai_voting_contest_footer);
  }
}
