/*
 * Exposes the contests container layout's views as final, non-null fields: a toolbar with a
 * question button, a Compose host for the credit balance, a loading indicator, and a tab view
 * paired with a ViewPager. Static factories inflate R.layout.fragment_contests_container or wrap a
 * view already inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass resolves the six views and
 * hands them to the protected constructor in parameter order.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AITabView;

/**
 * Abstract: instances come only from the factories, as a subclass that resolved all six views.
 */
public abstract class FragmentContestsContainerBinding extends ViewDataBinding {
  /**
   * The view fields are final and marked non-null, so callers read them without a null check; they
   * stay tied to the tree this binding was built from.
   */
  @NonNull
  public final ImageView fragmentProfileToolbarQuestionButton;

  @NonNull
  public final ComposeView fragmentRequestsCreditBalance;

  @NonNull
  public final ProgressBar fragmentRequestsLoadingPb;

  @NonNull
  public final AITabView fragmentRequestsTabLayout;

  @NonNull
  public final ViewPager fragmentRequestsViewpager;

  @NonNull
  public final Toolbar fragmentUploadToolbar;

  /**
   * Six views arrive by position; the subclass casts must follow this exact order, from the
   * question button through to the toolbar.
   */
  protected FragmentContestsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fragmentProfileToolbarQuestionButton,
      ComposeView fragmentRequestsCreditBalance, ProgressBar fragmentRequestsLoadingPb,
      AITabView fragmentRequestsTabLayout, ViewPager fragmentRequestsViewpager,
      Toolbar fragmentUploadToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentProfileToolbarQuestionButton = fragmentProfileToolbarQuestionButton;
    this.fragmentRequestsCreditBalance = fragmentRequestsCreditBalance;
    this.fragmentRequestsLoadingPb = fragmentRequestsLoadingPb;
    this.fragmentRequestsTabLayout = fragmentRequestsTabLayout;
    this.fragmentRequestsViewpager = fragmentRequestsViewpager;
    this.fragmentUploadToolbar = fragmentUploadToolbar;
  }

  /**
   * Forwards root and attachToRoot unchanged; with attachToRoot false, root only supplies layout
   * parameters and the caller attaches the returned view.
   */
  @NonNull
  public static FragmentContestsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload reaches inflateInternal with this layout id, either here with a parent
   * or in the no-parent variant.
   */
  @Deprecated
  @NonNull
  public static FragmentContestsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestsContainerBinding>inflateInternal(inflater, R.layout.fragment_contests_container, root, attachToRoot, component);
  }

  /**
   * No parent: it resolves to a null root and attachToRoot false, so no parent layout parameters
   * are applied.
   */
  @NonNull
  public static FragmentContestsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same layout id, with the parent fixed to null and no attaching.
   */
  @Deprecated
  @NonNull
  public static FragmentContestsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContestsContainerBinding>inflateInternal(inflater, R.layout.fragment_contests_container, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again, using the default
   * component.
   */
  @NonNull
  public static FragmentContestsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestsContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (FragmentContestsContainerBinding)bind(component, view, R.layout.fragment_contests_container);
  }
}
