package com.evdedex.agoraimages.developerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.developerview.R;

/**
 * Binding for fragment_dev_preferences. The only view it exposes is the RecyclerView with id
 * preferences_rv.
 */
public abstract class FragmentDevPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView preferencesRv;

  protected FragmentDevPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView preferencesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preferencesRv = preferencesRv;
  }

  @NonNull
  public static FragmentDevPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes the other arguments through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentDevPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params, and it may be null.
    return ViewDataBinding.<FragmentDevPreferencesBinding>inflateInternal(inflater, R.layout.fragment_dev_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentDevPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params and is never attached.
    return ViewDataBinding.<FragmentDevPreferencesBinding>inflateInternal(inflater, R.layout.fragment_dev_preferences, null, false, component);
  }

  public static FragmentDevPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDevPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_dev_preferences. The cast holds only for
    // that layout.
    return (FragmentDevPreferencesBinding)bind(component, view, R.layout.fragment_dev_preferences);
  }
}
