/*
 * Declares typed references to the settings screen (nine cell rows, a navigation bar and a
 * sign-out text) and the static factories that create its binding. Each factory passes the
 * fragment_settings layout id to the library, which inflates or inspects the view and returns the
 * concrete subclass. That subclass maps the views into an array and calls the protected
 * constructor. The constructor copies the eleven views into these final fields, so they are set
 * before any caller sees the binding.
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
import com.evdedex.agoraimages.customviews.AICellListView;
import com.evdedex.agoraimages.customviews.AINavigationBar;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AICellListView fragmentSettingsCardClearCache;

  @NonNull
  public final AICellListView fragmentSettingsCardCredits;

  @NonNull
  public final AICellListView fragmentSettingsCardLegal;

  @NonNull
  public final AICellListView fragmentSettingsCardMyCollections;

  @NonNull
  public final AICellListView fragmentSettingsCardNotifications;

  @NonNull
  public final AICellListView fragmentSettingsCardPremium;

  @NonNull
  public final AICellListView fragmentSettingsCardProfile;

  @NonNull
  public final AICellListView fragmentSettingsCardStory;

  @NonNull
  public final AICellListView fragmentSettingsCardVerify;

  @NonNull
  public final AINavigationBar fragmentSettingsNavbar;

  @NonNull
  public final TextView fragmentSettingsSignOut;

  /**
   * The eleven views arrive in the same order as the fields, sorted by name. A subclass has to
   * pass them in this order, and because all nine rows share one type, a mix-up would still
   * compile.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AICellListView fragmentSettingsCardClearCache, AICellListView fragmentSettingsCardCredits,
      AICellListView fragmentSettingsCardLegal, AICellListView fragmentSettingsCardMyCollections,
      AICellListView fragmentSettingsCardNotifications, AICellListView fragmentSettingsCardPremium,
      AICellListView fragmentSettingsCardProfile, AICellListView fragmentSettingsCardStory,
      AICellListView fragmentSettingsCardVerify, AINavigationBar fragmentSettingsNavbar,
      TextView fragmentSettingsSignOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSettingsCardClearCache = fragmentSettingsCardClearCache;
    this.fragmentSettingsCardCredits = fragmentSettingsCardCredits;
    this.fragmentSettingsCardLegal = fragmentSettingsCardLegal;
    this.fragmentSettingsCardMyCollections = fragmentSettingsCardMyCollections;
    this.fragmentSettingsCardNotifications = fragmentSettingsCardNotifications;
    this.fragmentSettingsCardPremium = fragmentSettingsCardPremium;
    this.fragmentSettingsCardProfile = fragmentSettingsCardProfile;
    this.fragmentSettingsCardStory = fragmentSettingsCardStory;
    this.fragmentSettingsCardVerify = fragmentSettingsCardVerify;
    this.fragmentSettingsNavbar = fragmentSettingsNavbar;
    this.fragmentSettingsSignOut = fragmentSettingsSignOut;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, adding it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component again; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view tree is returned on its own, unattached.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for view under fragment_settings, cast to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
