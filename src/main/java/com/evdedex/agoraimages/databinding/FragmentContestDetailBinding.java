/*
 * Exposes the views of the contest detail layout as typed, non-null fields and offers static
 * factories that either inflate R.layout.fragment_contest_detail or wrap a view tree already
 * inflated from it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Those end in ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass
 * resolves the seven views and hands them to the protected constructor, which stores each one once
 * in a final field, so a binding stays tied to the view tree it was built from.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIBlueMessageBanner;
import com.evdedex.agoraimages.customviews.AINavigationBar;
import com.evdedex.agoraimages.customviews.AITabView;
import com.evdedex.agoraimages.customviews.buttons.AIContestParticipateButton;
import com.evdedex.agoraimages.customviews.countdown.AITimerCountdown;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract: callers get instances only from the static factories, which return a subclass that
 * supplies the resolved views to the protected constructor.
 */
public abstract class FragmentContestDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, so callers read it directly without a null
   * check.
   */
  @NonNull
  public final AIContestParticipateButton fragmentContestDetailParticipateButton;

  @NonNull
  public final AIBlueMessageBanner fragmentContestDetailProcessingVideosBanner;

  @NonNull
  public final AppBarLayout fragmentContestDetailsAppbar;

  @NonNull
  public final AINavigationBar fragmentContestDetailsContestNavbar;

  @NonNull
  public final AITabView fragmentContestDetailsTabLayout;

  @NonNull
  public final ViewPager fragmentContestDetailsViewpager;

  @NonNull
  public final AITimerCountdown fragmentNewMediaTimer;

  /**
   * Views arrive in a fixed parameter order and the subclass passes them by position, so
   * reordering these parameters means reordering the matching casts there. _localFieldCount tells
   * the base class how many observable fields it will watch.
   */
  protected FragmentContestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIContestParticipateButton fragmentContestDetailParticipateButton,
      AIBlueMessageBanner fragmentContestDetailProcessingVideosBanner,
      AppBarLayout fragmentContestDetailsAppbar,
      AINavigationBar fragmentContestDetailsContestNavbar,
      AITabView fragmentContestDetailsTabLayout, ViewPager fragmentContestDetailsViewpager,
      AITimerCountdown fragmentNewMediaTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContestDetailParticipateButton = fragmentContestDetailParticipateButton;
    this.fragmentContestDetailProcessingVideosBanner = fragmentContestDetailProcessingVideosBanner;
    this.fragmentContestDetailsAppbar = fragmentContestDetailsAppbar;
    this.fragmentContestDetailsContestNavbar = fragmentContestDetailsContestNavbar;
    this.fragmentContestDetailsTabLayout = fragmentContestDetailsTabLayout;
    this.fragmentContestDetailsViewpager = fragmentContestDetailsViewpager;
    this.fragmentNewMediaTimer = fragmentNewMediaTimer;
  }

  /**
   * Main entry point: forwards root and attachToRoot unchanged, with the default component. With
   * attachToRoot false, root only supplies layout parameters and the caller attaches the returned
   * root view itself.
   */
  @NonNull
  public static FragmentContestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload funnels into inflateInternal with this layout id; this one forwards the
   * parent and attach flag as given.
   */
  @Deprecated
  @NonNull
  public static FragmentContestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestDetailBinding>inflateInternal(inflater, R.layout.fragment_contest_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: it resolves to inflateInternal with a null root and attachToRoot
   * false, so the root view has no parent layout parameters until it is added to a container.
   */
  @NonNull
  public static FragmentContestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContestDetailBinding>inflateInternal(inflater, R.layout.fragment_contest_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating it again; the
   * default component is filled in as for inflate.
   */
  @NonNull
  public static FragmentContestDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; the cast narrows it to this
    // type.
    return (FragmentContestDetailBinding)bind(component, view, R.layout.fragment_contest_detail);
  }
}
