/*
 * Gives typed access to nine views of the fragment_complete_profile layout: a CoordinatorLayout, a
 * NestedScrollView, a FrameLayout, two AIEditText views, an AIEditTextComponent, an
 * AIPrimaryButton and two TextViews. An instance comes from one of the static inflate or bind
 * factories, and each of them ends in a ViewDataBinding call keyed to
 * R.layout.fragment_complete_profile. Overloads that lack a component argument get one from
 * DataBindingUtil.getDefaultComponent() before forwarding, so the deprecated overloads are the
 * only places where the layout id appears.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIEditText;
import com.evdedex.agoraimages.customviews.AIEditTextComponent;
import com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton;

@SuppressWarnings("unchecked")
public abstract class FragmentCompleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout contentCoordinator;

  @NonNull
  public final AIEditText fragmentCompleteProfileCityPicker;

  @NonNull
  public final AIEditTextComponent fragmentCompleteProfileEmail;

  @NonNull
  public final AIEditText fragmentCompleteProfileName;

  @NonNull
  public final AIPrimaryButton fragmentCompleteProfileProgressButton;

  @NonNull
  public final NestedScrollView fragmentCompleteProfileScrollview;

  @NonNull
  public final FrameLayout fragmentCompleteProfileSnackbarFrame;

  @NonNull
  public final TextView fragmentCompleteProfileSubmitWithoutCompletingButton;

  @NonNull
  public final TextView fragmentCompleteProfileVerificationText;

  /**
   * The nine references are passed by position. The two AIEditText parameters share a type, and so
   * do the two TextView parameters, so their order must match the intended fields; a swap would
   * expose the wrong views without a compile error.
   */
  protected FragmentCompleteProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout contentCoordinator,
      AIEditText fragmentCompleteProfileCityPicker,
      AIEditTextComponent fragmentCompleteProfileEmail, AIEditText fragmentCompleteProfileName,
      AIPrimaryButton fragmentCompleteProfileProgressButton,
      NestedScrollView fragmentCompleteProfileScrollview,
      FrameLayout fragmentCompleteProfileSnackbarFrame,
      TextView fragmentCompleteProfileSubmitWithoutCompletingButton,
      TextView fragmentCompleteProfileVerificationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCoordinator = contentCoordinator;
    this.fragmentCompleteProfileCityPicker = fragmentCompleteProfileCityPicker;
    this.fragmentCompleteProfileEmail = fragmentCompleteProfileEmail;
    this.fragmentCompleteProfileName = fragmentCompleteProfileName;
    this.fragmentCompleteProfileProgressButton = fragmentCompleteProfileProgressButton;
    this.fragmentCompleteProfileScrollview = fragmentCompleteProfileScrollview;
    this.fragmentCompleteProfileSnackbarFrame = fragmentCompleteProfileSnackbarFrame;
    this.fragmentCompleteProfileSubmitWithoutCompletingButton = fragmentCompleteProfileSubmitWithoutCompletingButton;
    this.fragmentCompleteProfileVerificationText = fragmentCompleteProfileVerificationText;
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, that parent generates layout params for the inflated root even when
    // attachToRoot is false; with true, the root is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompleteProfileBinding>inflateInternal(inflater, R.layout.fragment_complete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompleteProfileBinding>inflateInternal(inflater, R.layout.fragment_complete_profile, null, false, component);
  }

  @NonNull
  public static FragmentCompleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here must match the layout the view came from; the result is cast to
    // FragmentCompleteProfileBinding, and the cast fails with a ClassCastException if the object
    // is of another type.
    return (FragmentCompleteProfileBinding)bind(component, view, R.layout.fragment_complete_profile);
  }
}
