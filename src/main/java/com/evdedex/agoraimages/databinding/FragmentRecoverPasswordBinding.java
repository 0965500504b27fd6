/*
 * Declares the typed view fields of the password recovery layout and the static factories that
 * create its binding. The factories hand the layout id to ViewDataBinding.inflateInternal or to
 * bind, and the library returns the concrete subclass. That subclass's constructor passes the
 * mapped views to the protected constructor here, which stores them in final fields before any
 * caller sees the binding.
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

public abstract class FragmentRecoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AIPrimaryButton fragmentRecoverPasswordButton;

  @NonNull
  public final AIEditTextEmail fragmentRecoverPasswordEmailEt;

  @NonNull
  public final AINavigationBar fragmentRecoverPasswordNavbar;

  /**
   * Subclasses must pass the three views in this parameter order, which differs from their slot
   * order in the mapped array. _localFieldCount is the number of observable fields the subclass
   * tracks.
   */
  protected FragmentRecoverPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIPrimaryButton fragmentRecoverPasswordButton,
      AIEditTextEmail fragmentRecoverPasswordEmailEt, AINavigationBar fragmentRecoverPasswordNavbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRecoverPasswordButton = fragmentRecoverPasswordButton;
    this.fragmentRecoverPasswordEmailEt = fragmentRecoverPasswordEmailEt;
    this.fragmentRecoverPasswordNavbar = fragmentRecoverPasswordNavbar;
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the deprecated overload below does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, adding it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<FragmentRecoverPasswordBinding>inflateInternal(inflater, R.layout.fragment_recover_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view tree is returned unattached.
    return ViewDataBinding.<FragmentRecoverPasswordBinding>inflateInternal(inflater, R.layout.fragment_recover_password, null, false, component);
  }

  public static FragmentRecoverPasswordBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoverPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or builds the binding for view under this layout id; the result is cast
    // to this type.
    return (FragmentRecoverPasswordBinding)bind(component, view, R.layout.fragment_recover_password);
  }
}
