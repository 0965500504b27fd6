/*
 * Holds typed references to the three views of the fragment_media_list_screen layout: a
 * RecyclerView list, a skeleton FrameLayout and an AINavigationBar. A caller gets an instance in
 * one of two ways. It can inflate the layout through an inflate overload, or wrap an already
 * inflated root through bind. The overloads without a component pass DataBindingUtil's default
 * component, and every path ends in ViewDataBinding, which builds the concrete subclass.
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

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AINavigationBar;

public abstract class FragmentMediaListScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentNewMediaListRv;

  @NonNull
  public final FrameLayout fragmentNewMediaListSkeleton;

  @NonNull
  public final AINavigationBar fragmentNewMediaListToolbar;

  /**
   * Only a subclass calls this. It finds the three views in the inflated tree and passes them in
   * here. Each view is stored once in a final field, so these references never change for the life
   * of the binding.
   */
  protected FragmentMediaListScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fragmentNewMediaListRv,
      FrameLayout fragmentNewMediaListSkeleton, AINavigationBar fragmentNewMediaListToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentNewMediaListRv = fragmentNewMediaListRv;
    this.fragmentNewMediaListSkeleton = fragmentNewMediaListSkeleton;
    this.fragmentNewMediaListToolbar = fragmentNewMediaListToolbar;
  }

  @NonNull
  public static FragmentMediaListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. Following LayoutInflater, attachToRoot true adds the new tree to root,
    // while false uses root only to size the layout parameters.
    return ViewDataBinding.<FragmentMediaListScreenBinding>inflateInternal(inflater, R.layout.fragment_media_list_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentMediaListScreenBinding>inflateInternal(inflater, R.layout.fragment_media_list_screen, null, false, component);
  }

  public static FragmentMediaListScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaListScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this layout's binding for view, so view must have been
    // inflated from fragment_media_list_screen.
    return (FragmentMediaListScreenBinding)bind(component, view, R.layout.fragment_media_list_screen);
  }
}
