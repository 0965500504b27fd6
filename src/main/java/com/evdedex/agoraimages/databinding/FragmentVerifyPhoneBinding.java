/*
 * Gives typed access to six views of a fragment_verify_phone tree: a button, a navigation bar, an
 * SMS confirmation view and three TextViews. inflate builds the tree from the layout resource, and
 * bind wraps one already inflated. Overloads without a component use DataBindingUtil's default.
 * The constructor only stores views that a subclass has already located and cast, in the parameter
 * order shown, which differs from the slot order the subclass uses.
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
import com.bellato.smsconfirmationview.SmsConfirmationView;
import com.evdedex.agoraimages.customviews.AINavigationBar;
import com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton;

public abstract class FragmentVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AIPrimaryButton verifyPhoneBtn;

  @NonNull
  public final TextView verifyPhoneErrorText;

  @NonNull
  public final AINavigationBar verifyPhoneNavbar;

  @NonNull
  public final TextView verifyPhoneSendAgainBtn;

  @NonNull
  public final SmsConfirmationView verifyPhoneSmsCodeView;

  @NonNull
  public final TextView verifyPhoneSubtitle;

  /**
   * Parameters arrive in field order, not slot order, so a caller must pass each TextView to its
   * own parameter; three share the type, and a swap would still compile.
   */
  protected FragmentVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIPrimaryButton verifyPhoneBtn, TextView verifyPhoneErrorText,
      AINavigationBar verifyPhoneNavbar, TextView verifyPhoneSendAgainBtn,
      SmsConfirmationView verifyPhoneSmsCodeView, TextView verifyPhoneSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyPhoneBtn = verifyPhoneBtn;
    this.verifyPhoneErrorText = verifyPhoneErrorText;
    this.verifyPhoneNavbar = verifyPhoneNavbar;
    this.verifyPhoneSendAgainBtn = verifyPhoneSendAgainBtn;
    this.verifyPhoneSmsCodeView = verifyPhoneSmsCodeView;
    this.verifyPhoneSubtitle = verifyPhoneSubtitle;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged to the base inflation.
    return ViewDataBinding.<FragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached; the caller attaches the root.
    return ViewDataBinding.<FragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_phone, null, false, component);
  }

  public static FragmentVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id from the view through the base class and casts it
    // down.
    return (FragmentVerifyPhoneBinding)bind(component, view, R.layout.fragment_verify_phone);
  }
}
