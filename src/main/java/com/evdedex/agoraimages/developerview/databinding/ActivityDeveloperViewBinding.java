/*
 * Gives typed access to activity_developer_view through data binding. It exposes the TabLayout
 * developerViewTabs and the ViewPager developerViewViewpager as public final fields, which a
 * subclass passes in once through the protected constructor. The inflate overloads end in
 * inflateInternal with that layout id, with or without a parent. bind wraps a view that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.evdedex.agoraimages.developerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.agoraimages.developerview.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityDeveloperViewBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout developerViewTabs;

  @NonNull
  public final ViewPager developerViewViewpager;

  /**
   * The tab layout and pager arrive already cast, in that order, and are never reassigned.
   */
  protected ActivityDeveloperViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout developerViewTabs, ViewPager developerViewViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developerViewTabs = developerViewTabs;
    this.developerViewViewpager = developerViewViewpager;
  }

  @NonNull
  public static ActivityDeveloperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityDeveloperViewBinding>inflateInternal(inflater, R.layout.activity_developer_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeveloperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated view gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityDeveloperViewBinding>inflateInternal(inflater, R.layout.activity_developer_view, null, false, component);
  }

  public static ActivityDeveloperViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeveloperViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The developerview DataBinderMapperImpl builds ActivityDeveloperViewBindingImpl for this
    // layout only when the view's tag is "layout/activity_developer_view_0"; any other tag throws
    // IllegalArgumentException.
    return (ActivityDeveloperViewBinding)bind(component, view, R.layout.activity_developer_view);
  }
}
