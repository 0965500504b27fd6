/*
 * Abstract binding for custom_ai_tab_view_layout, exposing its icon ImageView and label TextView
 * as final non-null fields. Callers get an instance in one of two ways: an inflate overload, which
 * routes into ViewDataBinding.inflateInternal with this layout, or bind on a view that is already
 * inflated. The short overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take the component as Object.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiTabViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView customAiTabviewIcon;

  @NonNull
  public final TextView customAiTabviewTextview;

  /**
   * Subclasses must pass the views in icon-then-text order. Both are assigned once here and never
   * changed afterwards.
   */
  protected CustomAiTabViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customAiTabviewIcon, TextView customAiTabviewTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiTabviewIcon = customAiTabviewIcon;
    this.customAiTabviewTextview = customAiTabviewTextview;
  }

  @NonNull
  public static CustomAiTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiTabViewLayoutBinding>inflateInternal(inflater, R.layout.custom_ai_tab_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAiTabViewLayoutBinding>inflateInternal(inflater, R.layout.custom_ai_tab_view_layout, null, false, component);
  }

  @NonNull
  public static CustomAiTabViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiTabViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type. The layout id tells the binding
    // lookup which binding class to build around the given view.
    return (CustomAiTabViewLayoutBinding)bind(component, view, R.layout.custom_ai_tab_view_layout);
  }
}
