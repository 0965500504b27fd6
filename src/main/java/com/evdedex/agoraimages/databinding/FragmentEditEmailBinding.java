/*
 * Declares typed references to a primary button, two email inputs and a navigation bar of the
 * fragment_edit_email layout, plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_edit_email, and the non-deprecated ones
 * only add DataBindingUtil's default component. bind wraps a view already inflated from that
 * layout. A subclass assigns the final fields once from its constructor.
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
import com.evdedex.agoraimages.customviews.AIEditTextEmail;
import com.evdedex.agoraimages.customviews.AINavigationBar;
import com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton;

public abstract class FragmentEditEmailBinding extends ViewDataBinding {
  @NonNull
  public final AIPrimaryButton fragmentEditEmailButton;

  @NonNull
  public final AIEditTextEmail fragmentEditEmailConfirmEmailTv;

  @NonNull
  public final AIEditTextEmail fragmentEditEmailEmailTv;

  @NonNull
  public final AINavigationBar fragmentEditEmailNavBar;

  /**
   * Both email inputs share a type, so a subclass that swaps them still compiles but binds them to
   * the wrong fields. The order is button, confirm field, email field, then navigation bar.
   */
  protected FragmentEditEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIPrimaryButton fragmentEditEmailButton, AIEditTextEmail fragmentEditEmailConfirmEmailTv,
      AIEditTextEmail fragmentEditEmailEmailTv, AINavigationBar fragmentEditEmailNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEditEmailButton = fragmentEditEmailButton;
    this.fragmentEditEmailConfirmEmailTv = fragmentEditEmailConfirmEmailTv;
    this.fragmentEditEmailEmailTv = fragmentEditEmailEmailTv;
    this.fragmentEditEmailNavBar = fragmentEditEmailNavBar;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the view is also
    // added to root.
    return ViewDataBinding.<FragmentEditEmailBinding>inflateInternal(inflater, R.layout.fragment_edit_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentEditEmailBinding>inflateInternal(inflater, R.layout.fragment_edit_email, null, false, component);
  }

  public static FragmentEditEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_edit_email layout.
    return (FragmentEditEmailBinding)bind(component, view, R.layout.fragment_edit_email);
  }
}
