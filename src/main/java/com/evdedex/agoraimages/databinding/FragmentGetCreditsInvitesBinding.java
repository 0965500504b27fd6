/*
 * Gives typed access to the fragment_get_credits_invites layout, which exposes no child views, so
 * only its root is reachable. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_get_credits_invites, and every bind overload attaches to a view inflated from
 * that layout. The shorter overloads supply DataBindingUtil.getDefaultComponent(). The constructor
 * only forwards its arguments to ViewDataBinding.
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

public abstract class FragmentGetCreditsInvitesBinding extends ViewDataBinding {
  /**
   * There are no view parameters; the root is the only view this binding holds.
   */
  protected FragmentGetCreditsInvitesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGetCreditsInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetCreditsInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is added to root depends on attachToRoot.
    return ViewDataBinding.<FragmentGetCreditsInvitesBinding>inflateInternal(inflater, R.layout.fragment_get_credits_invites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetCreditsInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetCreditsInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false leave the root unattached.
    return ViewDataBinding.<FragmentGetCreditsInvitesBinding>inflateInternal(inflater, R.layout.fragment_get_credits_invites, null, false, component);
  }

  public static FragmentGetCreditsInvitesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetCreditsInvitesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through this layout id and casts to this type.
    return (FragmentGetCreditsInvitesBinding)bind(component, view, R.layout.fragment_get_credits_invites);
  }
}
