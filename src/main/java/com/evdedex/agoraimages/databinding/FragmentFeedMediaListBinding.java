/*
 * Binds the feed media list layout, exposing its root CoordinatorLayout, a SwipeRefreshLayout, a
 * RecyclerView and two FrameLayouts as final fields. The static inflate overloads inflate
 * R.layout.fragment_feed_media_list through ViewDataBinding.inflateInternal, and bind wraps an
 * existing root of that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedex.agoraimages.R;

public abstract class FragmentFeedMediaListBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, the same object getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout contentParentLayout;

  @NonNull
  public final SwipeRefreshLayout fragmentFeedMediaListRefreshLayout;

  @NonNull
  public final FrameLayout fragmentNewMediaListEmptyState;

  @NonNull
  public final RecyclerView fragmentNewMediaListRv;

  @NonNull
  public final FrameLayout fragmentNewMediaListSkeleton;

  /**
   * The views arrive in alphabetical field order and are stored unchanged after ViewDataBinding
   * records the component, root and field count.
   */
  protected FragmentFeedMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout contentParentLayout, SwipeRefreshLayout fragmentFeedMediaListRefreshLayout,
      FrameLayout fragmentNewMediaListEmptyState, RecyclerView fragmentNewMediaListRv,
      FrameLayout fragmentNewMediaListSkeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentParentLayout = contentParentLayout;
    this.fragmentFeedMediaListRefreshLayout = fragmentFeedMediaListRefreshLayout;
    this.fragmentNewMediaListEmptyState = fragmentNewMediaListEmptyState;
    this.fragmentNewMediaListRv = fragmentNewMediaListRv;
    this.fragmentNewMediaListSkeleton = fragmentNewMediaListSkeleton;
  }

  /**
   * With attachToRoot true the inflated tree is added to root at once; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentFeedMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedMediaListBinding>inflateInternal(inflater, R.layout.fragment_feed_media_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentFeedMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedMediaListBinding>inflateInternal(inflater, R.layout.fragment_feed_media_list, null, false, component);
  }

  public static FragmentFeedMediaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedMediaListBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (FragmentFeedMediaListBinding)bind(component, view, R.layout.fragment_feed_media_list);
  }
}
