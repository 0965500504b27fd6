/*
 * Abstract binding for the custom_ai_tab_view layout that exposes its TabLayout as a final field.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout resource, and
 * bind ends in ViewDataBinding.bind. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take the
 * component as Object.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.google.android.material.tabs.TabLayout;

public abstract class CustomAiTabViewBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout customAiTabBiewTabLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the
   * implementation here passes 0. The TabLayout reference is stored once and never reassigned.
   */
  protected CustomAiTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout customAiTabBiewTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiTabBiewTabLayout = customAiTabBiewTabLayout;
  }

  @NonNull
  public static CustomAiTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiTabViewBinding>inflateInternal(inflater, R.layout.custom_ai_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated unattached, with a null root and attachToRoot false.
    // The XML layout parameters of its root element are therefore not applied until it is added to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAiTabViewBinding>inflateInternal(inflater, R.layout.custom_ai_tab_view, null, false, component);
  }

  @NonNull
  public static CustomAiTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomAiTabViewBinding)bind(component, view, R.layout.custom_ai_tab_view);
  }
}
