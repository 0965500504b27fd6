/*
 * Exposes the contest phases layout's media-list FrameLayout and Compose host view as final,
 * non-null fields, plus static factories for R.layout.fragment_contest_phases. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. Those end in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The subclass looks
 * up both views and hands them to the protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

/**
 * Abstract: instances come only from the factories, as a subclass that resolved the two views.
 */
public abstract class FragmentContestPhasesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContestPhaseFrameMediaList;

  /**
   * A ComposeView, so this slot holds Compose UI inside the XML view tree; callers set its content
   * themselves.
   */
  @NonNull
  public final ComposeView fragmentNewMediaAwardStatusBar;

  /**
   * Parameter order is media list first, then the ComposeView; the subclass must pass its casts in
   * this same order.
   */
  protected FragmentContestPhasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContestPhaseFrameMediaList, ComposeView fragmentNewMediaAwardStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContestPhaseFrameMediaList = fragmentContestPhaseFrameMediaList;
    this.fragmentNewMediaAwardStatusBar = fragmentNewMediaAwardStatusBar;
  }

  /**
   * Forwards parent and attach flag as given, with the default component.
   */
  @NonNull
  public static FragmentContestPhasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths reach inflateInternal with this layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentContestPhasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestPhasesBinding>inflateInternal(inflater, R.layout.fragment_contest_phases, root, attachToRoot, component);
  }

  /**
   * No parent: a null root and attachToRoot false, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentContestPhasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestPhasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContestPhasesBinding>inflateInternal(inflater, R.layout.fragment_contest_phases, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating again.
   */
  @NonNull
  public static FragmentContestPhasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestPhasesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (FragmentContestPhasesBinding)bind(component, view, R.layout.fragment_contest_phases);
  }
}
