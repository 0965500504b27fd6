/*
 * Declares the data-binding base for the skeleton_hero layout, holding five views: a LinearLayout,
 * two SkeletonRectangle views, a ConstraintLayout and a SkeletonCircle. The inflate and bind
 * overloads all pass R.layout.skeleton_hero to ViewDataBinding, so the library creates the
 * concrete subclass and supplies the views to this constructor. Overloads taking no component use
 * DataBindingUtil's default component.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonCircle;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle;

public abstract class SkeletonHeroBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customAiContestTitle;

  @NonNull
  public final SkeletonRectangle customAiContestUserName;

  @NonNull
  public final SkeletonRectangle customAiContestUserScoreIcon;

  @NonNull
  public final ConstraintLayout customAiContestUserViewContainer;

  @NonNull
  public final SkeletonCircle customAiContestUserViewPicture;

  /**
   * Only stores the five views the subclass passes in, while super records the binding component,
   * root and observed-field count.
   */
  protected SkeletonHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout customAiContestTitle, SkeletonRectangle customAiContestUserName,
      SkeletonRectangle customAiContestUserScoreIcon,
      ConstraintLayout customAiContestUserViewContainer,
      SkeletonCircle customAiContestUserViewPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiContestTitle = customAiContestTitle;
    this.customAiContestUserName = customAiContestUserName;
    this.customAiContestUserScoreIcon = customAiContestUserScoreIcon;
    this.customAiContestUserViewContainer = customAiContestUserViewContainer;
    this.customAiContestUserViewPicture = customAiContestUserViewPicture;
  }

  @NonNull
  public static SkeletonHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated four-argument overload is the single
    // path that inflates with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkeletonHeroBinding>inflateInternal(inflater, R.layout.skeleton_hero, root, attachToRoot, component);
  }

  @NonNull
  public static SkeletonHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root gets no parent layout params and stays detached until
    // the caller adds it.
    return ViewDataBinding.<SkeletonHeroBinding>inflateInternal(inflater, R.layout.skeleton_hero, null, false, component);
  }

  @NonNull
  public static SkeletonHeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonHeroBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind maps an already-inflated skeleton_hero view, and the cast narrows
    // the ViewDataBinding result to this type.
    return (SkeletonHeroBinding)bind(component, view, R.layout.skeleton_hero);
  }
}
