/*
 * Exposes eight views of the custom_ai_edit_text layout through final fields: three ImageViews, a
 * Spinner, a separator View, two EditTexts and a TextView. The binding is built either by
 * inflating that layout or by binding an existing view. Each convenience overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which makes the
 * single library call with R.layout.custom_ai_edit_text.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

@SuppressWarnings("unchecked")
public abstract class CustomAiEditTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aiEditTextRightDeleteDrawable;

  @NonNull
  public final ImageView aiEditTextRightDropdownDrawable;

  @NonNull
  public final ImageView aiEditTextRightDropdownDrawableSpinner;

  @NonNull
  public final Spinner aiEditTextSpinner;

  @NonNull
  public final View aiEditTextSpinnerSeparator;

  @NonNull
  public final EditText aiEdittextPicker;

  @NonNull
  public final EditText aiEdittextTitle;

  @NonNull
  public final TextView aiTextviewTitle;

  /**
   * Constructor parameters arrive in the same order as the fields are declared, and each is
   * assigned once after the super call; swapping two parameters of the same type, such as the
   * three ImageViews or the two EditTexts, would compile but wire the wrong views.
   */
  protected CustomAiEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aiEditTextRightDeleteDrawable, ImageView aiEditTextRightDropdownDrawable,
      ImageView aiEditTextRightDropdownDrawableSpinner, Spinner aiEditTextSpinner,
      View aiEditTextSpinnerSeparator, EditText aiEdittextPicker, EditText aiEdittextTitle,
      TextView aiTextviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiEditTextRightDeleteDrawable = aiEditTextRightDeleteDrawable;
    this.aiEditTextRightDropdownDrawable = aiEditTextRightDropdownDrawable;
    this.aiEditTextRightDropdownDrawableSpinner = aiEditTextRightDropdownDrawableSpinner;
    this.aiEditTextSpinner = aiEditTextSpinner;
    this.aiEditTextSpinnerSeparator = aiEditTextSpinnerSeparator;
    this.aiEdittextPicker = aiEdittextPicker;
    this.aiEdittextTitle = aiEdittextTitle;
    this.aiTextviewTitle = aiTextviewTitle;
  }

  @NonNull
  public static CustomAiEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAiEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiEditTextBinding>inflateInternal(inflater, R.layout.custom_ai_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAiEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is detached and has
    // no layout params from a parent, so the caller must add it to a hierarchy.
    return ViewDataBinding.<CustomAiEditTextBinding>inflateInternal(inflater, R.layout.custom_ai_edit_text, null, false, component);
  }

  @NonNull
  public static CustomAiEditTextBinding bind(@NonNull View view) {
    // The layout id is fixed in the two-argument overload, so the view passed here is expected to
    // come from custom_ai_edit_text.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAiEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomAiEditTextBinding)bind(component, view, R.layout.custom_ai_edit_text);
  }
}
