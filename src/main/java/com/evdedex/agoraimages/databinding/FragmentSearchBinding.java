/*
 * Declares the typed view fields of the search screen (a search view, tab layout, toolbar and view
 * pager) and the static factories that create its binding. Each factory resolves the concrete
 * subclass through the library by the fragment_search layout id. That subclass maps the views and
 * passes them to the protected constructor, which stores them in the final fields.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.agoraimages.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final SearchView fragmentSearchSearchView;

  @NonNull
  public final TabLayout fragmentSearchTabsTabLayout;

  @NonNull
  public final Toolbar fragmentSearchToolbar;

  @NonNull
  public final ViewPager fragmentSearchViewPager;

  /**
   * Parameters follow the field names in alphabetical order, not the slot order used by the
   * subclass, and a subclass must match this order.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView fragmentSearchSearchView, TabLayout fragmentSearchTabsTabLayout,
      Toolbar fragmentSearchToolbar, ViewPager fragmentSearchViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSearchSearchView = fragmentSearchSearchView;
    this.fragmentSearchTabsTabLayout = fragmentSearchTabsTabLayout;
    this.fragmentSearchToolbar = fragmentSearchToolbar;
    this.fragmentSearchViewPager = fragmentSearchViewPager;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found or built for view under fragment_search and cast to this type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
