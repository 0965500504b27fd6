/*
 * Declares typed references to a navigation bar, two phone-number inputs and a primary button of
 * the fragment_edit_phone_number layout, plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the non-deprecated ones supply
 * DataBindingUtil's default component. bind wraps a view already inflated from the layout. A
 * subclass assigns the final fields once from its constructor.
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
import com.evdedex.agoraimages.customviews.AINavigationBar;
import com.evdedex.agoraimages.customviews.AIPhoneNumberView;
import com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton;

public abstract class FragmentEditPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final AINavigationBar editPhoneNavbar;

  @NonNull
  public final AIPhoneNumberView editPhoneNumber;

  @NonNull
  public final AIPhoneNumberView editPhoneNumberConfirm;

  @NonNull
  public final AIPrimaryButton editPhoneNumberSaveBtn;

  /**
   * The two phone-number inputs share a type, so passing them swapped still compiles but binds
   * each to the other field. The order is navigation bar, number, confirm number, then button.
   */
  protected FragmentEditPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AINavigationBar editPhoneNavbar, AIPhoneNumberView editPhoneNumber,
      AIPhoneNumberView editPhoneNumberConfirm, AIPrimaryButton editPhoneNumberSaveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhoneNavbar = editPhoneNavbar;
    this.editPhoneNumber = editPhoneNumber;
    this.editPhoneNumberConfirm = editPhoneNumberConfirm;
    this.editPhoneNumberSaveBtn = editPhoneNumberSaveBtn;
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the view is also
    // added to root.
    return ViewDataBinding.<FragmentEditPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root view are not applied.
    return ViewDataBinding.<FragmentEditPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_phone_number, null, false, component);
  }

  public static FragmentEditPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_edit_phone_number layout.
    return (FragmentEditPhoneNumberBinding)bind(component, view, R.layout.fragment_edit_phone_number);
  }
}
