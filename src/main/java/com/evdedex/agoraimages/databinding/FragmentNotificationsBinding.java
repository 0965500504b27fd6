/*
 * Provides final references to five views of the fragment_notifications layout: a RelativeLayout,
 * a TextView, a RecyclerView, an AINavigationBar and a SwipeRefreshLayout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_notifications. The non-deprecated
 * overloads only add DataBindingUtil.getDefaultComponent() as the component.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AINavigationBar;

@SuppressWarnings("unchecked")
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fragmentNotificationsContainer;

  @NonNull
  public final TextView fragmentNotificationsEmptyListTv;

  @NonNull
  public final RecyclerView fragmentNotificationsListRv;

  @NonNull
  public final AINavigationBar fragmentNotificationsNavbar;

  @NonNull
  public final SwipeRefreshLayout fragmentNotificationsRefreshLayout;

  /**
   * The superclass receives the component, root and local field count first; each view reference
   * is then stored in a final field, so pointing at a different view needs a new binding.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout fragmentNotificationsContainer,
      TextView fragmentNotificationsEmptyListTv, RecyclerView fragmentNotificationsListRv,
      AINavigationBar fragmentNotificationsNavbar,
      SwipeRefreshLayout fragmentNotificationsRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentNotificationsContainer = fragmentNotificationsContainer;
    this.fragmentNotificationsEmptyListTv = fragmentNotificationsEmptyListTv;
    this.fragmentNotificationsListRv = fragmentNotificationsListRv;
    this.fragmentNotificationsNavbar = fragmentNotificationsNavbar;
    this.fragmentNotificationsRefreshLayout = fragmentNotificationsRefreshLayout;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; the inflated view is added to root only when
    // attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and a false attach flag: the result's root view is left unattached, and the
    // caller must place it in a hierarchy.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for this view and layout is a FragmentNotificationsBinding; a
    // different type throws ClassCastException.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
