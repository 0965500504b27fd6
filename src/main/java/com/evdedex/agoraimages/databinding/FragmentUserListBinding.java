/*
 * Holds typed references to three views of the fragment_user_list layout: a RecyclerView for the
 * list, a ProgressBar for loading and a FrameLayout for the empty state. It builds on
 * ViewDataBinding. Instances come from an inflate overload or from bind on an existing root. The
 * overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the deprecated ones.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;

public abstract class FragmentUserListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentUserListEmptyViewFrame;

  @NonNull
  public final ProgressBar fragmentUsersLoading;

  @NonNull
  public final RecyclerView userListRecyclerView;

  /**
   * Parameters are sorted by field name: the empty-view frame comes first although the subclass
   * reads it from slot 3, after the loading bar in slot 1 and the list in slot 2.
   */
  protected FragmentUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentUserListEmptyViewFrame, ProgressBar fragmentUsersLoading,
      RecyclerView userListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentUserListEmptyViewFrame = fragmentUserListEmptyViewFrame;
    this.fragmentUsersLoading = fragmentUsersLoading;
    this.userListRecyclerView = userListRecyclerView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_list and binds the new root; root is used
    // for layout parameters, and the hierarchy is attached to it only if attachToRoot is true.
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a hierarchy with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view to a container.
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, null, false, component);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_user_list hierarchy; the layout id decides
    // which binding the base bind creates, which the cast depends on.
    return (FragmentUserListBinding)bind(component, view, R.layout.fragment_user_list);
  }
}
