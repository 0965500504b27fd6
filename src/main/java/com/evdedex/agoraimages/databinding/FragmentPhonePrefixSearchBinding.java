/*
 * Holds typed references to the three views of the fragment_phone_prefix_search layout: a Toolbar,
 * an appcompat SearchView and a RecyclerView list. An instance comes from inflating the layout
 * through an inflate overload, or from wrapping an existing root through bind. The overloads
 * without a component pass DataBindingUtil's default component, and ViewDataBinding creates the
 * concrete subclass that fills the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;

public abstract class FragmentPhonePrefixSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentPhonePrefixList;

  @NonNull
  public final SearchView fragmentPhonePrefixSearchView;

  @NonNull
  public final Toolbar fragmentPhonePrefixToolbar;

  /**
   * Only a subclass calls this, after it has found the three views in the inflated tree. Each view
   * is assigned once to a final field, so callers can hold these references for as long as they
   * hold the binding.
   */
  protected FragmentPhonePrefixSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fragmentPhonePrefixList,
      SearchView fragmentPhonePrefixSearchView, Toolbar fragmentPhonePrefixToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPhonePrefixList = fragmentPhonePrefixList;
    this.fragmentPhonePrefixSearchView = fragmentPhonePrefixSearchView;
    this.fragmentPhonePrefixToolbar = fragmentPhonePrefixToolbar;
  }

  @NonNull
  public static FragmentPhonePrefixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhonePrefixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root. When it is false, root (which may be
    // null) only informs the layout parameters.
    return ViewDataBinding.<FragmentPhonePrefixSearchBinding>inflateInternal(inflater, R.layout.fragment_phone_prefix_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhonePrefixSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhonePrefixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentPhonePrefixSearchBinding>inflateInternal(inflater, R.layout.fragment_phone_prefix_search, null, false, component);
  }

  public static FragmentPhonePrefixSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhonePrefixSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from fragment_phone_prefix_search, so that the library
    // returns this layout's binding for it.
    return (FragmentPhonePrefixSearchBinding)bind(component, view, R.layout.fragment_phone_prefix_search);
  }
}
