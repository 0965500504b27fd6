/*
 * Exposes the two text views and the container of the custom_contest_button layout as final public
 * fields, and supplies static factories that inflate or bind that layout. The overloads without a
 * component argument forward with DataBindingUtil.getDefaultComponent(). Their deprecated
 * counterparts then pass R.layout.custom_contest_button to ViewDataBinding, which returns the
 * binding.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomContestButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView customRequestButtonAboveTv;

  @NonNull
  public final TextView customRequestButtonMainTextTv;

  @NonNull
  public final RelativeLayout requestButtonLayoutContainer;

  /**
   * Arguments map to fields by position: the two TextViews come first, then the RelativeLayout.
   * The two TextView arguments cannot be told apart by type, so their order matters.
   */
  protected CustomContestButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customRequestButtonAboveTv, TextView customRequestButtonMainTextTv,
      RelativeLayout requestButtonLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customRequestButtonAboveTv = customRequestButtonAboveTv;
    this.customRequestButtonMainTextTv = customRequestButtonMainTextTv;
    this.requestButtonLayoutContainer = requestButtonLayoutContainer;
  }

  /**
   * attachToRoot decides whether the new view is added to root or only takes its layout parameters
   * from it.
   */
  @NonNull
  public static CustomContestButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomContestButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomContestButtonBinding>inflateInternal(inflater, R.layout.custom_contest_button, root, attachToRoot, component);
  }

  @NonNull
  public static CustomContestButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless deprecated overload: inflateInternal receives null and false, so the view is not
   * attached anywhere.
   */
  @Deprecated
  @NonNull
  public static CustomContestButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomContestButtonBinding>inflateInternal(inflater, R.layout.custom_contest_button, null, false, component);
  }

  /**
   * Binds a view already inflated from custom_contest_button; no new views are created.
   */
  @NonNull
  public static CustomContestButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomContestButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, assuming the layout id matches the view.
    return (CustomContestButtonBinding)bind(component, view, R.layout.custom_contest_button);
  }
}
