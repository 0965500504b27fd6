/*
 * Exposes twelve views of the fragment_agora_login_signup layout as typed public final fields.
 * They range from AgoraButton, AIEditText and AIEditTextEmail custom views to a Button, TextViews,
 * an ImageView and a ProgressBar. Inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which use
 * ViewDataBinding.inflateInternal for fresh inflation or ViewDataBinding.bind for an inflated
 * view, keyed by this layout's id. A subclass supplies every view through the protected
 * constructor, so all fields are set once, before any caller can read them.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIEditText;
import com.evdedex.agoraimages.customviews.AIEditTextEmail;
import com.evdedex.agoraimages.customviews.buttons.AgoraButton;

public abstract class FragmentAgoraLoginSignupBinding extends ViewDataBinding {
  @NonNull
  public final AgoraButton agoraFragmentGoogleSignInButton;

  @NonNull
  public final ImageView agoraFragmentLoginDeletePasswordEdittext;

  @NonNull
  public final AIEditText agoraFragmentLoginEmailConfirmationEdittext;

  /**
   * Typed as AIEditTextEmail, unlike the two AIEditText fields, so the view with this id must be
   * of that class.
   */
  @NonNull
  public final AIEditTextEmail agoraFragmentLoginEmailEdittext;

  @NonNull
  public final Button agoraFragmentLoginFacebookLoginButton;

  @NonNull
  public final TextView agoraFragmentLoginInvalidPasswordTv;

  @NonNull
  public final TextView agoraFragmentLoginLegacyTv;

  @NonNull
  public final AgoraButton agoraFragmentLoginLoginButton;

  @NonNull
  public final AIEditText agoraFragmentLoginPasswordEdittext;

  /**
   * Only a reference is held; showing or hiding the progress bar is left to the callers of this
   * binding.
   */
  @NonNull
  public final ProgressBar agoraFragmentLoginProgressbar;

  @NonNull
  public final TextView agoraFragmentLoginRecoverPasswordButton;

  @NonNull
  public final TextView agorafragmentLoginEmailTitle;

  /**
   * Parameters follow the fields in declaration order. The four TextView parameters, the two
   * AgoraButton ones and the two AIEditText ones share types, so a subclass that passed any of
   * them out of order would still compile but would bind the wrong view to a field.
   */
  protected FragmentAgoraLoginSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgoraButton agoraFragmentGoogleSignInButton,
      ImageView agoraFragmentLoginDeletePasswordEdittext,
      AIEditText agoraFragmentLoginEmailConfirmationEdittext,
      AIEditTextEmail agoraFragmentLoginEmailEdittext, Button agoraFragmentLoginFacebookLoginButton,
      TextView agoraFragmentLoginInvalidPasswordTv, TextView agoraFragmentLoginLegacyTv,
      AgoraButton agoraFragmentLoginLoginButton, AIEditText agoraFragmentLoginPasswordEdittext,
      ProgressBar agoraFragmentLoginProgressbar, TextView agoraFragmentLoginRecoverPasswordButton,
      TextView agorafragmentLoginEmailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agoraFragmentGoogleSignInButton = agoraFragmentGoogleSignInButton;
    this.agoraFragmentLoginDeletePasswordEdittext = agoraFragmentLoginDeletePasswordEdittext;
    this.agoraFragmentLoginEmailConfirmationEdittext = agoraFragmentLoginEmailConfirmationEdittext;
    this.agoraFragmentLoginEmailEdittext = agoraFragmentLoginEmailEdittext;
    this.agoraFragmentLoginFacebookLoginButton = agoraFragmentLoginFacebookLoginButton;
    this.agoraFragmentLoginInvalidPasswordTv = agoraFragmentLoginInvalidPasswordTv;
    this.agoraFragmentLoginLegacyTv = agoraFragmentLoginLegacyTv;
    this.agoraFragmentLoginLoginButton = agoraFragmentLoginLoginButton;
    this.agoraFragmentLoginPasswordEdittext = agoraFragmentLoginPasswordEdittext;
    this.agoraFragmentLoginProgressbar = agoraFragmentLoginProgressbar;
    this.agoraFragmentLoginRecoverPasswordButton = agoraFragmentLoginRecoverPasswordButton;
    this.agorafragmentLoginEmailTitle = agorafragmentLoginEmailTitle;
  }

  @NonNull
  public static FragmentAgoraLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgoraLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also receives the inflated
    // layout as a child.
    return ViewDataBinding.<FragmentAgoraLoginSignupBinding>inflateInternal(inflater, R.layout.fragment_agora_login_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgoraLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgoraLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and parent layout params are absent.
    return ViewDataBinding.<FragmentAgoraLoginSignupBinding>inflateInternal(inflater, R.layout.fragment_agora_login_signup, null, false, component);
  }

  @NonNull
  public static FragmentAgoraLoginSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgoraLoginSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for this layout id to this class.
    return (FragmentAgoraLoginSignupBinding)bind(component, view, R.layout.fragment_agora_login_signup);
  }
}
