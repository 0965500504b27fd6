/*
 * Exposes the views of the custom_ai_contest_dialog layout, its images, titles, subtitle, close
 * image and AIPrimaryButton, as typed public fields. Inflate creates the dialog's view tree and
 * bind wraps one that already exists; both run through ViewDataBinding, which builds the concrete
 * binding and passes every view into the protected constructor once. Since the fields are final,
 * code that shows the dialog reads the views here but cannot replace them.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton;

public abstract class CustomAiContestDialogBinding extends ViewDataBinding {
  /**
   * Each field below is one view of the dialog tree, found by id; the field names and the layout
   * ids share the customAgoraVotingConfirmation prefix.
   */
  @NonNull
  public final ImageView customAgoraVotingConfirmationBottomImage;

  @NonNull
  public final TextView customAgoraVotingConfirmationDialogBottomTitle;

  @NonNull
  public final ImageView customAgoraVotingConfirmationDialogCloseButton;

  @NonNull
  public final ImageView customAgoraVotingConfirmationDialogImage;

  /**
   * Typed as AIPrimaryButton, so the layout must declare that class for this id or the cast in the
   * concrete binding fails.
   */
  @NonNull
  public final AIPrimaryButton customAgoraVotingConfirmationDialogMainButton;

  @NonNull
  public final TextView customAgoraVotingConfirmationDialogSubtitle;

  @NonNull
  public final ImageView customAgoraVotingConfirmationDialogTopImage;

  @NonNull
  public final TextView customAgoraVotingConfirmationDialogTopTitle;

  /**
   * Takes the eight views in alphabetical order of field name and stores each unchanged;
   * _localFieldCount tells the parent how many observable fields to track.
   */
  protected CustomAiContestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customAgoraVotingConfirmationBottomImage,
      TextView customAgoraVotingConfirmationDialogBottomTitle,
      ImageView customAgoraVotingConfirmationDialogCloseButton,
      ImageView customAgoraVotingConfirmationDialogImage,
      AIPrimaryButton customAgoraVotingConfirmationDialogMainButton,
      TextView customAgoraVotingConfirmationDialogSubtitle,
      ImageView customAgoraVotingConfirmationDialogTopImage,
      TextView customAgoraVotingConfirmationDialogTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAgoraVotingConfirmationBottomImage = customAgoraVotingConfirmationBottomImage;
    this.customAgoraVotingConfirmationDialogBottomTitle = customAgoraVotingConfirmationDialogBottomTitle;
    this.customAgoraVotingConfirmationDialogCloseButton = customAgoraVotingConfirmationDialogCloseButton;
    this.customAgoraVotingConfirmationDialogImage = customAgoraVotingConfirmationDialogImage;
    this.customAgoraVotingConfirmationDialogMainButton = customAgoraVotingConfirmationDialogMainButton;
    this.customAgoraVotingConfirmationDialogSubtitle = customAgoraVotingConfirmationDialogSubtitle;
    this.customAgoraVotingConfirmationDialogTopImage = customAgoraVotingConfirmationDialogTopImage;
    this.customAgoraVotingConfirmationDialogTopTitle = customAgoraVotingConfirmationDialogTopTitle;
  }

  @NonNull
  public static CustomAiContestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiContestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives layout parameters and the caller adds the returned
    // root, for example as a dialog's content.
    return ViewDataBinding.<CustomAiContestDialogBinding>inflateInternal(inflater, R.layout.custom_ai_contest_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiContestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached dialog tree, delegating to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiContestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so no parent layout parameters are applied.
    return ViewDataBinding.<CustomAiContestDialogBinding>inflateInternal(inflater, R.layout.custom_ai_contest_dialog, null, false, component);
  }

  @NonNull
  public static CustomAiContestDialogBinding bind(@NonNull View view) {
    // Wraps an already inflated dialog tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiContestDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_ai_contest_dialog tree, since the lookup uses that layout
    // id.
    return (CustomAiContestDialogBinding)bind(component, view, R.layout.custom_ai_contest_dialog);
  }
}
