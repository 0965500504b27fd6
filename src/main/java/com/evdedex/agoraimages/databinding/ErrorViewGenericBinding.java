/*
 * Exposes the TextView of the generic error layout, held in the field emptyViewCenteredTv, along
 * with static factories. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those inflate through
 * ViewDataBinding.inflateInternal or bind an existing view through ViewDataBinding.bind, both
 * keyed by the error_view_generic layout id.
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

import com.evdedex.agoraimages.R;

public abstract class ErrorViewGenericBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass located by id; being final, it
   * cannot be replaced afterwards.
   */
  @NonNull
  public final TextView emptyViewCenteredTv;

  protected ErrorViewGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyViewCenteredTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewCenteredTv = emptyViewCenteredTv;
  }

  @NonNull
  public static ErrorViewGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorViewGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorViewGenericBinding>inflateInternal(inflater, R.layout.error_view_generic, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorViewGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorViewGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<ErrorViewGenericBinding>inflateInternal(inflater, R.layout.error_view_generic, null, false, component);
  }

  @NonNull
  public static ErrorViewGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorViewGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for error_view_generic and narrows it to this type.
    return (ErrorViewGenericBinding)bind(component, view, R.layout.error_view_generic);
  }
}
