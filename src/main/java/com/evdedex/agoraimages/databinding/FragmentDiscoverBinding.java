/*
 * Declares typed references to four views of the fragment_discover layout, plus static ways to
 * create or attach its binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_discover. The non-deprecated ones only add DataBindingUtil's default
 * component, which is null unless one was set. bind wraps a view already inflated from that
 * layout, and a subclass fills the final fields once from its constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentDiscoverContainer;

  @NonNull
  public final ComposeView fragmentDiscoverCreditBalance;

  @NonNull
  public final ImageView fragmentDiscoverFilterContests;

  @NonNull
  public final SearchView fragmentDiscoverSearchView;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views must
   * arrive already cast to the declared types, in this order.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentDiscoverContainer, ComposeView fragmentDiscoverCreditBalance,
      ImageView fragmentDiscoverFilterContests, SearchView fragmentDiscoverSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDiscoverContainer = fragmentDiscoverContainer;
    this.fragmentDiscoverCreditBalance = fragmentDiscoverCreditBalance;
    this.fragmentDiscoverFilterContests = fragmentDiscoverFilterContests;
    this.fragmentDiscoverSearchView = fragmentDiscoverSearchView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view.
    // With true, the view is also added to root.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root view are not turned into layout
    // parameters.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
  }

  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_discover layout.
    return (FragmentDiscoverBinding)bind(component, view, R.layout.fragment_discover);
  }
}
