/*
 * Abstract data-binding base for the view_credit_balance layout that exposes its single TextView.
 * Each static inflate and bind overload either fills in the default DataBindingComponent or
 * forwards to ViewDataBinding with this layout id. The data binding library chooses the concrete
 * subclass.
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

public abstract class ViewCreditBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView viewCraditBalanceTextview;

  /**
   * Protected so that only subclasses call it; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected ViewCreditBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView viewCraditBalanceTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCraditBalanceTextview = viewCraditBalanceTextview;
  }

  @NonNull
  public static ViewCreditBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that carry a root and attach flag all end here, with the explicit component
   * passed through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ViewCreditBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCreditBalanceBinding>inflateInternal(inflater, R.layout.view_credit_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCreditBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreditBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created detached.
    return ViewDataBinding.<ViewCreditBalanceBinding>inflateInternal(inflater, R.layout.view_credit_balance, null, false, component);
  }

  public static ViewCreditBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCreditBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from
    // view_credit_balance.
    return (ViewCreditBalanceBinding)bind(component, view, R.layout.view_credit_balance);
  }
}
