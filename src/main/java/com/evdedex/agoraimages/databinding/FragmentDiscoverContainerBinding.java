/*
 * Declares typed references to the tab view and view pager of the fragment_discover_container
 * layout, plus static factories. The inflate overloads delegate down to
 * ViewDataBinding.inflateInternal with that layout id, and the shorter ones supply
 * DataBindingUtil's default component. bind wraps a view already inflated from the layout and
 * casts the result. The fields are final and are set once by a subclass constructor.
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

public abstract class FragmentDiscoverContainerBinding extends ViewDataBinding {
  @NonNull
  public final AITabView fragmentDiscoverTabLayout;

  @NonNull
  public final ViewPager fragmentDiscoverViewpager;

  /**
   * The tab view comes before the view pager, and a subclass must pass them in this order.
   */
  protected FragmentDiscoverContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AITabView fragmentDiscoverTabLayout, ViewPager fragmentDiscoverViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDiscoverTabLayout = fragmentDiscoverTabLayout;
    this.fragmentDiscoverViewpager = fragmentDiscoverViewpager;
  }

  @NonNull
  public static FragmentDiscoverContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only lends it layout
    // parameters.
    return ViewDataBinding.<FragmentDiscoverContainerBinding>inflateInternal(inflater, R.layout.fragment_discover_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentDiscoverContainerBinding>inflateInternal(inflater, R.layout.fragment_discover_container, null, false, component);
  }

  public static FragmentDiscoverContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_discover_container layout.
    return (FragmentDiscoverContainerBinding)bind(component, view, R.layout.fragment_discover_container);
  }
}
