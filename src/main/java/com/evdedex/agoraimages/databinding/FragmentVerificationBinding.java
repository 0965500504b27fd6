/*
 * Exposes the single ComposeView of a fragment_verification tree as a typed field. inflate creates
 * the tree from the layout resource, and bind wraps one already inflated. Overloads without a
 * component fill in the default from DataBindingUtil, and a subclass supplies the cast view to the
 * constructor.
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

public abstract class FragmentVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView fragmentVerificationComposeView;

  /**
   * Stores the view as passed; the subclass is the one that finds and casts it.
   */
  protected FragmentVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView fragmentVerificationComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentVerificationComposeView = fragmentVerificationComposeView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot pass straight through to the inflation.
    return ViewDataBinding.<FragmentVerificationBinding>inflateInternal(inflater, R.layout.fragment_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree comes back detached, for the caller to place.
    return ViewDataBinding.<FragmentVerificationBinding>inflateInternal(inflater, R.layout.fragment_verification, null, false, component);
  }

  public static FragmentVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up this layout's binding for the view through the base class and narrows the result.
    return (FragmentVerificationBinding)bind(component, view, R.layout.fragment_verification);
  }
}
