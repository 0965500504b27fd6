/*
 * Exposes the views of the custom_agora_edit_text_view layout as typed public fields and offers
 * static ways to get them. The inflate overloads build a new view tree from that layout, while
 * bind wraps a tree that already exists; every path ends in ViewDataBinding, which builds the
 * concrete binding that fills these fields. The fields are final, so each is set once in the
 * constructor and keeps pointing at the same view for the life of the binding.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAgoraEditTextViewBinding extends ViewDataBinding {
  /**
   * Each field below holds one view of the layout's tree, found by id when the binding is built
   * and never reassigned afterwards.
   */
  @NonNull
  public final TextView aiEditTextError;

  @NonNull
  public final ImageView aiEditTextRightDeleteDrawable;

  @NonNull
  public final Spinner aiEditTextSpinner;

  @NonNull
  public final EditText aiEditTextTitle;

  @NonNull
  public final LinearLayout aiEditTextTitleHeader;

  @NonNull
  public final TextView aiTextViewSubtitle;

  @NonNull
  public final TextView aiTextViewTitle;

  @NonNull
  public final ImageView aiTextViewTitleIcon;

  @NonNull
  public final TextView aiTextViewTitleVerified;

  @NonNull
  public final ImageView aiTextViewTitleVerifiedIcon;

  /**
   * Receives views a subclass has already found, ordered alphabetically by field name, and stores
   * each one as given; _localFieldCount tells ViewDataBinding how many observable fields it must
   * track.
   */
  protected CustomAgoraEditTextViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aiEditTextError, ImageView aiEditTextRightDeleteDrawable,
      Spinner aiEditTextSpinner, EditText aiEditTextTitle, LinearLayout aiEditTextTitleHeader,
      TextView aiTextViewSubtitle, TextView aiTextViewTitle, ImageView aiTextViewTitleIcon,
      TextView aiTextViewTitleVerified, ImageView aiTextViewTitleVerifiedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiEditTextError = aiEditTextError;
    this.aiEditTextRightDeleteDrawable = aiEditTextRightDeleteDrawable;
    this.aiEditTextSpinner = aiEditTextSpinner;
    this.aiEditTextTitle = aiEditTextTitle;
    this.aiEditTextTitleHeader = aiEditTextTitleHeader;
    this.aiTextViewSubtitle = aiTextViewSubtitle;
    this.aiTextViewTitle = aiTextViewTitle;
    this.aiTextViewTitleIcon = aiTextViewTitleIcon;
    this.aiTextViewTitleVerified = aiTextViewTitleVerified;
    this.aiTextViewTitleVerifiedIcon = aiTextViewTitleVerifiedIcon;
  }

  @NonNull
  public static CustomAgoraEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent held by DataBindingUtil, which is null unless one
    // was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<CustomAgoraEditTextViewBinding>inflateInternal(inflater, R.layout.custom_agora_edit_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAgoraEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but the new tree gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<CustomAgoraEditTextViewBinding>inflateInternal(inflater, R.layout.custom_agora_edit_text_view, null, false, component);
  }

  @NonNull
  public static CustomAgoraEditTextViewBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated elsewhere instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraEditTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for view under this layout's id and narrows it to this type, so view must
    // be the root of a tree inflated from custom_agora_edit_text_view.
    return (CustomAgoraEditTextViewBinding)bind(component, view, R.layout.custom_agora_edit_text_view);
  }
}
