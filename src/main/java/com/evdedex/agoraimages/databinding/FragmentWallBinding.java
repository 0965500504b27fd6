/*
 * Exposes a fragment_wall tree's frame, recycler view and swipe-refresh layout as typed fields.
 * Callers get an instance from inflate, which builds the tree from the layout resource, or from
 * bind on a tree already inflated. The shorter overloads add DataBindingUtil's default component.
 * A subclass finds and casts the views, and this constructor stores them.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedex.agoraimages.R;

public abstract class FragmentWallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentWallFrame;

  @NonNull
  public final RecyclerView fragmentWallRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentWallRefreshLayout;

  /**
   * Stores the three views as given; the base class is told how many observed fields to track.
   */
  protected FragmentWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentWallFrame, RecyclerView fragmentWallRecyclerView,
      SwipeRefreshLayout fragmentWallRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentWallFrame = fragmentWallFrame;
    this.fragmentWallRecyclerView = fragmentWallRecyclerView;
    this.fragmentWallRefreshLayout = fragmentWallRefreshLayout;
  }

  @NonNull
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given root and attachToRoot decide whether the new tree joins root.
    return ViewDataBinding.<FragmentWallBinding>inflateInternal(inflater, R.layout.fragment_wall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the tree is returned standalone.
    return ViewDataBinding.<FragmentWallBinding>inflateInternal(inflater, R.layout.fragment_wall, null, false, component);
  }

  public static FragmentWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves this layout's binding for the view through the base class and casts it.
    return (FragmentWallBinding)bind(component, view, R.layout.fragment_wall);
  }
}
