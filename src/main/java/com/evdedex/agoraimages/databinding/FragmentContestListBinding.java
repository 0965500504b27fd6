/*
 * Exposes the contest list layout's pull-to-refresh container, list and text view as final,
 * non-null fields, plus static factories for R.layout.fragment_contest_list. The overloads without
 * a component argument use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * concrete subclass resolves the three views and passes them to the protected constructor in
 * parameter order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedex.agoraimages.R;

/**
 * Abstract: the factories return a subclass that has looked up the views.
 */
public abstract class FragmentContestListBinding extends ViewDataBinding {
  /**
   * The view fields are final and marked non-null, so each is read without a null check.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentContestListRefresh;

  @NonNull
  public final RecyclerView fragmentContestsBaseListRv;

  @NonNull
  public final TextView fragmentRequestsTextviewWinner;

  /**
   * The order of the view parameters must match the positional casts in the subclass: refresh
   * layout, then list, then text view.
   */
  protected FragmentContestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout fragmentContestListRefresh, RecyclerView fragmentContestsBaseListRv,
      TextView fragmentRequestsTextviewWinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContestListRefresh = fragmentContestListRefresh;
    this.fragmentContestsBaseListRv = fragmentContestsBaseListRv;
    this.fragmentRequestsTextviewWinner = fragmentRequestsTextviewWinner;
  }

  /**
   * Forwards root and attachToRoot; with attachToRoot false, root only lends layout parameters and
   * the caller attaches the view.
   */
  @NonNull
  public static FragmentContestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the no-parent variant, both using this layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentContestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestListBinding>inflateInternal(inflater, R.layout.fragment_contest_list, root, attachToRoot, component);
  }

  /**
   * No parent: a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentContestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContestListBinding>inflateInternal(inflater, R.layout.fragment_contest_list, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, without inflating again.
   */
  @NonNull
  public static FragmentContestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (FragmentContestListBinding)bind(component, view, R.layout.fragment_contest_list);
  }
}
