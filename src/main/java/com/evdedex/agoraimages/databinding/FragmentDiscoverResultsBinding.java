/*
 * Declares typed references to the tab view and view pager of the fragment_discover_results
 * layout, plus static factories for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_discover_results, and the non-deprecated
 * ones supply DataBindingUtil's default component. bind wraps a view already inflated from that
 * layout. The two fields are final and are assigned once by a subclass constructor.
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
import com.evdedex.agoraimages.customviews.AITabView;

public abstract class FragmentDiscoverResultsBinding extends ViewDataBinding {
  @NonNull
  public final AITabView fragmentDiscoverResultsTabLayout;

  @NonNull
  public final ViewPager fragmentDiscoverResultsViewPager;

  /**
   * A subclass passes the tab view first and the view pager second. _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected FragmentDiscoverResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AITabView fragmentDiscoverResultsTabLayout,
      ViewPager fragmentDiscoverResultsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDiscoverResultsTabLayout = fragmentDiscoverResultsTabLayout;
    this.fragmentDiscoverResultsViewPager = fragmentDiscoverResultsViewPager;
  }

  @NonNull
  public static FragmentDiscoverResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated view is
    // also added to root.
    return ViewDataBinding.<FragmentDiscoverResultsBinding>inflateInternal(inflater, R.layout.fragment_discover_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root view are not applied.
    return ViewDataBinding.<FragmentDiscoverResultsBinding>inflateInternal(inflater, R.layout.fragment_discover_results, null, false, component);
  }

  public static FragmentDiscoverResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_discover_results layout.
    return (FragmentDiscoverResultsBinding)bind(component, view, R.layout.fragment_discover_results);
  }
}
