/*
 * Declares the five welcome-screen views as final public fields and provides static factories that
 * create or attach a binding for R.layout.fragment_welcome. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * ViewDataBinding.bind. The short forms fill in DataBindingUtil's default component.
 * FragmentWelcomeBindingImpl supplies the actual views through the protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.buttons.AgoraButton;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agoraWelcomeButtonsLayout;

  @NonNull
  public final RelativeLayout agoraWelcomeContainer;

  @NonNull
  public final Button agoraWelcomeContinueAsGuestButton;

  @NonNull
  public final AgoraButton agoraWelcomeLoginButton;

  @NonNull
  public final AgoraButton agoraWelcomeSignupButton;

  /**
   * Views arrive positionally and are assigned once. FragmentWelcomeBindingImpl passes them in
   * exactly this parameter order, with a local field count of 0.
   */
  protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agoraWelcomeButtonsLayout, RelativeLayout agoraWelcomeContainer,
      Button agoraWelcomeContinueAsGuestButton, AgoraButton agoraWelcomeLoginButton,
      AgoraButton agoraWelcomeSignupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agoraWelcomeButtonsLayout = agoraWelcomeButtonsLayout;
    this.agoraWelcomeContainer = agoraWelcomeContainer;
    this.agoraWelcomeContinueAsGuestButton = agoraWelcomeContinueAsGuestButton;
    this.agoraWelcomeLoginButton = agoraWelcomeLoginButton;
    this.agoraWelcomeSignupButton = agoraWelcomeSignupButton;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, following LayoutInflater's
    // rules.
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout unattached.
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_welcome view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
