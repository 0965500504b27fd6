/*
 * Binds the fragment_get_credits_pay layout to typed references for its navigation bar and its
 * Compose host view. Each static inflate or bind overload ends in ViewDataBinding with this layout
 * id and returns the concrete subclass. That subclass fills the two final fields through the
 * protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AINavigationBar;

public abstract class FragmentGetCreditsPayBinding extends ViewDataBinding {
  @NonNull
  public final AINavigationBar fragmentGetCreditsNavigationBar;

  @NonNull
  public final ComposeView fragmentGetCreditsPurchaseScreenComposeview;

  /**
   * Receives the views the subclass has already located and passes the root and local field count
   * on to the base class.
   */
  protected FragmentGetCreditsPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AINavigationBar fragmentGetCreditsNavigationBar,
      ComposeView fragmentGetCreditsPurchaseScreenComposeview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentGetCreditsNavigationBar = fragmentGetCreditsNavigationBar;
    this.fragmentGetCreditsPurchaseScreenComposeview = fragmentGetCreditsPurchaseScreenComposeview;
  }

  @NonNull
  public static FragmentGetCreditsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetCreditsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentGetCreditsPayBinding>inflateInternal(inflater, R.layout.fragment_get_credits_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetCreditsPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetCreditsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentGetCreditsPayBinding>inflateInternal(inflater, R.layout.fragment_get_credits_pay, null, false, component);
  }

  public static FragmentGetCreditsPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetCreditsPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (FragmentGetCreditsPayBinding)bind(component, view, R.layout.fragment_get_credits_pay);
  }
}
