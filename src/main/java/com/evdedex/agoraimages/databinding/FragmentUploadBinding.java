/*
 * Gives a fragment typed, non-null references to twenty-one views of the fragment_upload layout,
 * on top of ViewDataBinding. These views include title, description and tags inputs, error
 * TextViews named after the title and description inputs, a terms checkbox, a hashtag
 * RecyclerView, an image view with a loading ProgressBar and a play button, and a progress button.
 * A binding comes from inflating the layout through an inflate overload or from wrapping an
 * existing root with bind. The plain overloads pass DataBindingUtil's default component to the
 * deprecated ones, which do the work. Every view field is final and set once by the concrete
 * subclass's constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AICheckBox;
import com.evdedex.agoraimages.customviews.AIEditText;
import com.evdedex.agoraimages.customviews.AIEditTextComponent;
import com.evdedex.agoraimages.customviews.AINavigationBar;
import com.evdedex.agoraimages.customviews.CircleImageView;
import com.evdedex.agoraimages.customviews.buttons.AIProgressBarButton;

public abstract class FragmentUploadBinding extends ViewDataBinding {
  /**
   * This is the only field not prefixed fragmentUpload, and its type is AIEditTextComponent rather
   * than the AIEditText used by the title, description and tags inputs, so it does not share their
   * API.
   */
  @NonNull
  public final AIEditTextComponent fragmentCityOfResidenceEditText;

  @NonNull
  public final FrameLayout fragmentUploadBlockerLayer;

  @NonNull
  public final TextView fragmentUploadBrandHeaderContest;

  /**
   * Typed as the custom AICheckBox, so code reading its checked state goes through that class
   * rather than a plain CheckBox.
   */
  @NonNull
  public final AICheckBox fragmentUploadConfirmTermsCheckbox;

  @NonNull
  public final ConstraintLayout fragmentUploadConstraintLayout;

  @NonNull
  public final RelativeLayout fragmentUploadContestLayout;

  @NonNull
  public final ImageView fragmentUploadCurrentImageIv;

  @NonNull
  public final TextView fragmentUploadCurrentLocationButton;

  @NonNull
  public final TextView fragmentUploadDescriptionError;

  @NonNull
  public final AIEditText fragmentUploadDescriptionEt;

  @NonNull
  public final TextView fragmentUploadHashtagHeaderContest;

  /**
   * The binding only holds the RecyclerView; its adapter and layout manager must be set by the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView fragmentUploadHashtagsRecyclerview;

  @NonNull
  public final ProgressBar fragmentUploadLoadingImageProgressBar;

  @NonNull
  public final CircleImageView fragmentUploadLogoHeaderContest;

  @NonNull
  public final ImageButton fragmentUploadPlayButton;

  /**
   * An AIProgressBarButton rather than a plain Button, so callers use that class's API to show
   * progress.
   */
  @NonNull
  public final AIProgressBarButton fragmentUploadProgressButton;

  @NonNull
  public final NestedScrollView fragmentUploadScroll;

  @NonNull
  public final AIEditText fragmentUploadTagsEt;

  @NonNull
  public final TextView fragmentUploadTitleError;

  @NonNull
  public final AIEditText fragmentUploadTitleEt;

  @NonNull
  public final AINavigationBar fragmentUploadToolbar;

  /**
   * Arguments are sorted by field name, not by position in the layout.
   * fragmentCityOfResidenceEditText comes first here but comes from slot 17 of the subclass's
   * bindings array, and fragmentUploadToolbar comes last but comes from slot 1. Any change to this
   * parameter list has to be matched, cast for cast, by the subclass's call.
   */
  protected FragmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIEditTextComponent fragmentCityOfResidenceEditText, FrameLayout fragmentUploadBlockerLayer,
      TextView fragmentUploadBrandHeaderContest, AICheckBox fragmentUploadConfirmTermsCheckbox,
      ConstraintLayout fragmentUploadConstraintLayout,
      RelativeLayout fragmentUploadContestLayout, ImageView fragmentUploadCurrentImageIv,
      TextView fragmentUploadCurrentLocationButton, TextView fragmentUploadDescriptionError,
      AIEditText fragmentUploadDescriptionEt, TextView fragmentUploadHashtagHeaderContest,
      RecyclerView fragmentUploadHashtagsRecyclerview,
      ProgressBar fragmentUploadLoadingImageProgressBar,
      CircleImageView fragmentUploadLogoHeaderContest, ImageButton fragmentUploadPlayButton,
      AIProgressBarButton fragmentUploadProgressButton, NestedScrollView fragmentUploadScroll,
      AIEditText fragmentUploadTagsEt, TextView fragmentUploadTitleError,
      AIEditText fragmentUploadTitleEt, AINavigationBar fragmentUploadToolbar) {
    // The local field count goes straight to ViewDataBinding before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCityOfResidenceEditText = fragmentCityOfResidenceEditText;
    this.fragmentUploadBlockerLayer = fragmentUploadBlockerLayer;
    this.fragmentUploadBrandHeaderContest = fragmentUploadBrandHeaderContest;
    this.fragmentUploadConfirmTermsCheckbox = fragmentUploadConfirmTermsCheckbox;
    this.fragmentUploadConstraintLayout = fragmentUploadConstraintLayout;
    this.fragmentUploadContestLayout = fragmentUploadContestLayout;
    this.fragmentUploadCurrentImageIv = fragmentUploadCurrentImageIv;
    this.fragmentUploadCurrentLocationButton = fragmentUploadCurrentLocationButton;
    this.fragmentUploadDescriptionError = fragmentUploadDescriptionError;
    this.fragmentUploadDescriptionEt = fragmentUploadDescriptionEt;
    this.fragmentUploadHashtagHeaderContest = fragmentUploadHashtagHeaderContest;
    this.fragmentUploadHashtagsRecyclerview = fragmentUploadHashtagsRecyclerview;
    this.fragmentUploadLoadingImageProgressBar = fragmentUploadLoadingImageProgressBar;
    this.fragmentUploadLogoHeaderContest = fragmentUploadLogoHeaderContest;
    this.fragmentUploadPlayButton = fragmentUploadPlayButton;
    this.fragmentUploadProgressButton = fragmentUploadProgressButton;
    this.fragmentUploadScroll = fragmentUploadScroll;
    this.fragmentUploadTagsEt = fragmentUploadTagsEt;
    this.fragmentUploadTitleError = fragmentUploadTitleError;
    this.fragmentUploadTitleEt = fragmentUploadTitleEt;
    this.fragmentUploadToolbar = fragmentUploadToolbar;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_upload and builds the binding for its root; root
    // supplies layout parameters, and the hierarchy is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent no container layout parameters apply, and the caller must add the root
    // view to a container itself.
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, null, false, component);
  }

  @NonNull
  public static FragmentUploadBinding bind(@NonNull View view) {
    // Uses the default component, then the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_upload hierarchy; the layout id tells the
    // base bind which binding to build, which the cast relies on.
    return (FragmentUploadBinding)bind(component, view, R.layout.fragment_upload);
  }
}
