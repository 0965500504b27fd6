/*
 * Exposes the edit-profile layout's views as typed final fields. Static factories either inflate
 * R.layout.fragment_edit_profile or wrap a view already inflated from it. Each factory ends in a
 * ViewDataBinding helper (inflateInternal or bind), which builds the concrete subclass; that
 * subclass passes the views it finds to the protected constructor, which only stores them. The
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one, so each operation runs through one body whichever
 * overload is called.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIEditTextEmail;
import com.evdedex.agoraimages.customviews.AINavigationBar;
import com.evdedex.agoraimages.customviews.CircleImageView;
import com.evdedex.agoraimages.customviews.buttons.AgoraButton;
import com.evdedex.agoraimages.customviews.edittext.AIEditTextBase;
import com.evdedex.agoraimages.customviews.edittext.AIEditTextButton;
import com.evdedex.agoraimages.customviews.edittext.AIEditTextCalendar;
import com.evdedex.agoraimages.customviews.edittext.AIEditTextDropdown;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final AINavigationBar fragmentEditProfileAiNavbar;

  @NonNull
  public final AIEditTextBase fragmentEditProfileBioEt;

  /**
   * The birthday, gender and number fields are AIEditTextCalendar, AIEditTextDropdown and
   * AIEditTextButton rather than AIEditTextBase. Each declared type must match the view class in
   * the layout, or the cast that feeds this constructor fails with a ClassCastException.
   */
  @NonNull
  public final AIEditTextCalendar fragmentEditProfileBirthday;

  @NonNull
  public final AIEditTextBase fragmentEditProfileContactEmailEt;

  /**
   * The email field is AIEditTextEmail from the customviews package, not a type from
   * customviews.edittext like the other text fields, so code that handles the text fields as one
   * group must allow for it.
   */
  @NonNull
  public final AIEditTextEmail fragmentEditProfileEmailTv;

  @NonNull
  public final AIEditTextBase fragmentEditProfileFacebookEt;

  @NonNull
  public final AIEditTextDropdown fragmentEditProfileGender;

  @NonNull
  public final AIEditTextBase fragmentEditProfileInstagramEt;

  @NonNull
  public final AIEditTextBase fragmentEditProfileLinkedinEt;

  @NonNull
  public final AIEditTextBase fragmentEditProfileLocationTv;

  @NonNull
  public final AIEditTextBase fragmentEditProfileNameEt;

  @NonNull
  public final AIEditTextBase fragmentEditProfileNftmarketEt;

  @NonNull
  public final AIEditTextButton fragmentEditProfileNumberEt;

  @NonNull
  public final AIEditTextBase fragmentEditProfilePatreonEt;

  @NonNull
  public final AgoraButton fragmentEditProfileSaveChangesButton;

  @NonNull
  public final FrameLayout fragmentEditProfileSnackbarFrame;

  @NonNull
  public final AIEditTextBase fragmentEditProfileTelegramEt;

  @NonNull
  public final AIEditTextBase fragmentEditProfileTiktokEt;

  @NonNull
  public final AIEditTextBase fragmentEditProfileTwitterEt;

  @NonNull
  public final ImageView fragmentEditProfileUserPictureIcon;

  @NonNull
  public final CircleImageView fragmentEditProfileUserPictureIv;

  @NonNull
  public final RelativeLayout fragmentEditProfileUserPictureLayout;

  @NonNull
  public final AIEditTextBase fragmentEditProfileUsernameEt;

  @NonNull
  public final AIEditTextBase fragmentEditProfileWebsiteEt;

  @NonNull
  public final AIEditTextBase fragmentEditProfileYoutubeEt;

  /**
   * Both the scroll container and the layouts it holds are exposed, so callers can scroll or read
   * position directly, independent of the child views.
   */
  @NonNull
  public final NestedScrollView fragmentEditScrollId;

  @NonNull
  public final TextView fragmentUploadCurrentLocationButton;

  @NonNull
  public final TextView fragmentVerificationButton;

  @NonNull
  public final TextView fragmentVerificationText;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Parameters come in alphabetical field order, not in the order the views appear in the layout,
   * and each is stored unchanged. _localFieldCount tells ViewDataBinding how many observable
   * fields to track.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AINavigationBar fragmentEditProfileAiNavbar, AIEditTextBase fragmentEditProfileBioEt,
      AIEditTextCalendar fragmentEditProfileBirthday,
      AIEditTextBase fragmentEditProfileContactEmailEt, AIEditTextEmail fragmentEditProfileEmailTv,
      AIEditTextBase fragmentEditProfileFacebookEt, AIEditTextDropdown fragmentEditProfileGender,
      AIEditTextBase fragmentEditProfileInstagramEt, AIEditTextBase fragmentEditProfileLinkedinEt,
      AIEditTextBase fragmentEditProfileLocationTv, AIEditTextBase fragmentEditProfileNameEt,
      AIEditTextBase fragmentEditProfileNftmarketEt,
      AIEditTextButton fragmentEditProfileNumberEt, AIEditTextBase fragmentEditProfilePatreonEt,
      AgoraButton fragmentEditProfileSaveChangesButton,
      FrameLayout fragmentEditProfileSnackbarFrame, AIEditTextBase fragmentEditProfileTelegramEt,
      AIEditTextBase fragmentEditProfileTiktokEt, AIEditTextBase fragmentEditProfileTwitterEt,
      ImageView fragmentEditProfileUserPictureIcon, CircleImageView fragmentEditProfileUserPictureIv,
      RelativeLayout fragmentEditProfileUserPictureLayout,
      AIEditTextBase fragmentEditProfileUsernameEt, AIEditTextBase fragmentEditProfileWebsiteEt,
      AIEditTextBase fragmentEditProfileYoutubeEt, NestedScrollView fragmentEditScrollId,
      TextView fragmentUploadCurrentLocationButton, TextView fragmentVerificationButton,
      TextView fragmentVerificationText, LinearLayout linearLayout) {
    // super must run first; it records the binding component and root view that the inherited
    // helpers rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEditProfileAiNavbar = fragmentEditProfileAiNavbar;
    this.fragmentEditProfileBioEt = fragmentEditProfileBioEt;
    this.fragmentEditProfileBirthday = fragmentEditProfileBirthday;
    this.fragmentEditProfileContactEmailEt = fragmentEditProfileContactEmailEt;
    this.fragmentEditProfileEmailTv = fragmentEditProfileEmailTv;
    this.fragmentEditProfileFacebookEt = fragmentEditProfileFacebookEt;
    this.fragmentEditProfileGender = fragmentEditProfileGender;
    this.fragmentEditProfileInstagramEt = fragmentEditProfileInstagramEt;
    this.fragmentEditProfileLinkedinEt = fragmentEditProfileLinkedinEt;
    this.fragmentEditProfileLocationTv = fragmentEditProfileLocationTv;
    this.fragmentEditProfileNameEt = fragmentEditProfileNameEt;
    this.fragmentEditProfileNftmarketEt = fragmentEditProfileNftmarketEt;
    this.fragmentEditProfileNumberEt = fragmentEditProfileNumberEt;
    this.fragmentEditProfilePatreonEt = fragmentEditProfilePatreonEt;
    this.fragmentEditProfileSaveChangesButton = fragmentEditProfileSaveChangesButton;
    this.fragmentEditProfileSnackbarFrame = fragmentEditProfileSnackbarFrame;
    this.fragmentEditProfileTelegramEt = fragmentEditProfileTelegramEt;
    this.fragmentEditProfileTiktokEt = fragmentEditProfileTiktokEt;
    this.fragmentEditProfileTwitterEt = fragmentEditProfileTwitterEt;
    this.fragmentEditProfileUserPictureIcon = fragmentEditProfileUserPictureIcon;
    this.fragmentEditProfileUserPictureIv = fragmentEditProfileUserPictureIv;
    this.fragmentEditProfileUserPictureLayout = fragmentEditProfileUserPictureLayout;
    this.fragmentEditProfileUsernameEt = fragmentEditProfileUsernameEt;
    this.fragmentEditProfileWebsiteEt = fragmentEditProfileWebsiteEt;
    this.fragmentEditProfileYoutubeEt = fragmentEditProfileYoutubeEt;
    this.fragmentEditScrollId = fragmentEditScrollId;
    this.fragmentUploadCurrentLocationButton = fragmentUploadCurrentLocationButton;
    this.fragmentVerificationButton = fragmentVerificationButton;
    this.fragmentVerificationText = fragmentVerificationText;
    this.linearLayout = linearLayout;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters for the root, as with
   * LayoutInflater.inflate; with true the inflated tree is added to the parent at once.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set with setDefaultComponent, or
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The explicit
    // type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * view hierarchy itself.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater cannot resolve layout parameters for the root, so any the
    // caller needs must be supplied when it adds the view.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree; the view
   * should be that layout's root.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a ViewDataBinding for the given layout id, hence the cast
    // to this type.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
