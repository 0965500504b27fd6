/*
 * Declares the welcome profile screen's 23 views as final public fields, along with static
 * factories for R.layout.fragment_welcome_profile. Inflate overloads go through
 * ViewDataBinding.inflateInternal, and bind overloads go through ViewDataBinding.bind. The
 * one-argument forms use DataBindingUtil's default component. FragmentWelcomeProfileBindingImpl
 * calls the protected constructor, passing each view from a fixed slot of its bindings array.
 * Because the parameters are sorted by name rather than by slot, each parameter's position and its
 * slot number rarely match.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AICheckBox;
import com.evdedex.agoraimages.customviews.AIEditTextEmail;
import com.evdedex.agoraimages.customviews.AIHeaderComponent;
import com.evdedex.agoraimages.customviews.buttons.AgoraButton;
import com.evdedex.agoraimages.customviews.edittext.AIEditTextBase;

public abstract class FragmentWelcomeProfileBinding extends ViewDataBinding {
  /**
   * Passed first to the constructor, but taken from slot 23, the last slot in
   * FragmentWelcomeProfileBindingImpl.
   */
  @NonNull
  public final ProgressBar fragmentAgoraWelcomeProfileProgressbar;

  /**
   * The AIEditTextBase fields come from slots 4 and 7 to 17. This one, listed second among the
   * parameters, is read from slot 8.
   */
  @NonNull
  public final AIEditTextBase fragmentWelcomeContactEmailEt;

  /**
   * Read from slot 13, though it is the third parameter.
   */
  @NonNull
  public final AIEditTextBase fragmentWelcomeFacebookEt;

  @NonNull
  public final AIEditTextBase fragmentWelcomeInstagramEt;

  @NonNull
  public final AIEditTextBase fragmentWelcomeLinkedinEt;

  @NonNull
  public final AIEditTextBase fragmentWelcomeNftmarketEt;

  @NonNull
  public final AIEditTextBase fragmentWelcomePatreonEt;

  /**
   * Read from slot 20, next to the snackbar frame in slot 21.
   */
  @NonNull
  public final LinearLayout fragmentWelcomeProfileButtonLayout;

  /**
   * The only field typed AIEditTextEmail rather than AIEditTextBase. It is read from slot 6.
   */
  @NonNull
  public final AIEditTextEmail fragmentWelcomeProfileEmailTv;

  @NonNull
  public final AIHeaderComponent fragmentWelcomeProfileHeader;

  @NonNull
  public final TextView fragmentWelcomeProfileInvalidUsernameTv;

  /**
   * Both checkboxes have the same type, legal from slot 19 and marketing from slot 18. Swapping
   * their argument positions would still compile and cast, but it would silently exchange the two
   * views.
   */
  @NonNull
  public final AICheckBox fragmentWelcomeProfileLegalCheckbox;

  @NonNull
  public final AICheckBox fragmentWelcomeProfileMarketingCheckbox;

  /**
   * Read from slot 22.
   */
  @NonNull
  public final AgoraButton fragmentWelcomeProfileParticipateButton;

  /**
   * Read from slot 2, directly after the back arrow in slot 1.
   */
  @NonNull
  public final ScrollView fragmentWelcomeProfileScrollview;

  @NonNull
  public final FrameLayout fragmentWelcomeProfileSnackbarFrame;

  /**
   * Read from slot 4, the lowest slot of any AIEditTextBase field. It comes just before the
   * TextView in slot 5.
   */
  @NonNull
  public final AIEditTextBase fragmentWelcomeProfileUsernameTv;

  @NonNull
  public final AIEditTextBase fragmentWelcomeTelegramEt;

  @NonNull
  public final AIEditTextBase fragmentWelcomeTiktokEt;

  @NonNull
  public final AIEditTextBase fragmentWelcomeTwitterEt;

  @NonNull
  public final AIEditTextBase fragmentWelcomeWebsiteEt;

  @NonNull
  public final AIEditTextBase fragmentWelcomeYoutubeEt;

  /**
   * The last parameter, but read from slot 1.
   */
  @NonNull
  public final ImageView ivBackArrow;

  /**
   * Parameter order is a contract with the positional call in FragmentWelcomeProfileBindingImpl.
   * Reordering, adding or removing a parameter means changing that call to match.
   */
  protected FragmentWelcomeProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar fragmentAgoraWelcomeProfileProgressbar,
      AIEditTextBase fragmentWelcomeContactEmailEt, AIEditTextBase fragmentWelcomeFacebookEt,
      AIEditTextBase fragmentWelcomeInstagramEt, AIEditTextBase fragmentWelcomeLinkedinEt,
      AIEditTextBase fragmentWelcomeNftmarketEt, AIEditTextBase fragmentWelcomePatreonEt,
      LinearLayout fragmentWelcomeProfileButtonLayout, AIEditTextEmail fragmentWelcomeProfileEmailTv,
      AIHeaderComponent fragmentWelcomeProfileHeader,
      TextView fragmentWelcomeProfileInvalidUsernameTv,
      AICheckBox fragmentWelcomeProfileLegalCheckbox,
      AICheckBox fragmentWelcomeProfileMarketingCheckbox,
      AgoraButton fragmentWelcomeProfileParticipateButton, ScrollView fragmentWelcomeProfileScrollview,
      FrameLayout fragmentWelcomeProfileSnackbarFrame,
      AIEditTextBase fragmentWelcomeProfileUsernameTv, AIEditTextBase fragmentWelcomeTelegramEt,
      AIEditTextBase fragmentWelcomeTiktokEt, AIEditTextBase fragmentWelcomeTwitterEt,
      AIEditTextBase fragmentWelcomeWebsiteEt, AIEditTextBase fragmentWelcomeYoutubeEt,
      ImageView ivBackArrow) {
    // The local field count is forwarded to ViewDataBinding. The only caller shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAgoraWelcomeProfileProgressbar = fragmentAgoraWelcomeProfileProgressbar;
    this.fragmentWelcomeContactEmailEt = fragmentWelcomeContactEmailEt;
    this.fragmentWelcomeFacebookEt = fragmentWelcomeFacebookEt;
    this.fragmentWelcomeInstagramEt = fragmentWelcomeInstagramEt;
    this.fragmentWelcomeLinkedinEt = fragmentWelcomeLinkedinEt;
    this.fragmentWelcomeNftmarketEt = fragmentWelcomeNftmarketEt;
    this.fragmentWelcomePatreonEt = fragmentWelcomePatreonEt;
    this.fragmentWelcomeProfileButtonLayout = fragmentWelcomeProfileButtonLayout;
    this.fragmentWelcomeProfileEmailTv = fragmentWelcomeProfileEmailTv;
    this.fragmentWelcomeProfileHeader = fragmentWelcomeProfileHeader;
    this.fragmentWelcomeProfileInvalidUsernameTv = fragmentWelcomeProfileInvalidUsernameTv;
    this.fragmentWelcomeProfileLegalCheckbox = fragmentWelcomeProfileLegalCheckbox;
    this.fragmentWelcomeProfileMarketingCheckbox = fragmentWelcomeProfileMarketingCheckbox;
    this.fragmentWelcomeProfileParticipateButton = fragmentWelcomeProfileParticipateButton;
    this.fragmentWelcomeProfileScrollview = fragmentWelcomeProfileScrollview;
    this.fragmentWelcomeProfileSnackbarFrame = fragmentWelcomeProfileSnackbarFrame;
    this.fragmentWelcomeProfileUsernameTv = fragmentWelcomeProfileUsernameTv;
    this.fragmentWelcomeTelegramEt = fragmentWelcomeTelegramEt;
    this.fragmentWelcomeTiktokEt = fragmentWelcomeTiktokEt;
    this.fragmentWelcomeTwitterEt = fragmentWelcomeTwitterEt;
    this.fragmentWelcomeWebsiteEt = fragmentWelcomeWebsiteEt;
    this.fragmentWelcomeYoutubeEt = fragmentWelcomeYoutubeEt;
    this.ivBackArrow = ivBackArrow;
  }

  @NonNull
  public static FragmentWelcomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, following LayoutInflater's
    // rules.
    return ViewDataBinding.<FragmentWelcomeProfileBinding>inflateInternal(inflater, R.layout.fragment_welcome_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the layout unattached.
    return ViewDataBinding.<FragmentWelcomeProfileBinding>inflateInternal(inflater, R.layout.fragment_welcome_profile, null, false, component);
  }

  @NonNull
  public static FragmentWelcomeProfileBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_welcome_profile view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result to this layout's type.
    return (FragmentWelcomeProfileBinding)bind(component, view, R.layout.fragment_welcome_profile);
  }
}
