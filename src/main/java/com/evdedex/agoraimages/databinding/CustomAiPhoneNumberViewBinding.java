/*
 * Gives typed access to the phone number view layout. Its handles are a title TextView, an
 * AIEditTextButton for the prefix and an AIEditTextBase for the value. Callers get an instance
 * through inflate or bind. The overloads without a component use DataBindingUtil's default
 * component and end in inflateInternal or bind with custom_ai_phone_number_view. The handles are
 * final, so each binding keeps the same views for its lifetime.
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
import com.evdedex.agoraimages.customviews.edittext.AIEditTextBase;
import com.evdedex.agoraimages.customviews.edittext.AIEditTextButton;

public abstract class CustomAiPhoneNumberViewBinding extends ViewDataBinding {
  @NonNull
  public final AIEditTextButton aiPhoneNumberPrefix;

  @NonNull
  public final AIEditTextBase aiPhoneNumberValue;

  @NonNull
  public final TextView aiTextViewTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track. The three views
   * follow in the order prefix, value, title.
   */
  protected CustomAiPhoneNumberViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIEditTextButton aiPhoneNumberPrefix, AIEditTextBase aiPhoneNumberValue,
      TextView aiTextViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiPhoneNumberPrefix = aiPhoneNumberPrefix;
    this.aiPhoneNumberValue = aiPhoneNumberValue;
    this.aiTextViewTitle = aiTextViewTitle;
  }

  @NonNull
  public static CustomAiPhoneNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiPhoneNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree stays detached, and root is used only for layout
    // parameters.
    return ViewDataBinding.<CustomAiPhoneNumberViewBinding>inflateInternal(inflater, R.layout.custom_ai_phone_number_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiPhoneNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiPhoneNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no container layout parameters until it is added to one.
    return ViewDataBinding.<CustomAiPhoneNumberViewBinding>inflateInternal(inflater, R.layout.custom_ai_phone_number_view, null, false, component);
  }

  @NonNull
  public static CustomAiPhoneNumberViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiPhoneNumberViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from custom_ai_phone_number_view for this cast to match.
    return (CustomAiPhoneNumberViewBinding)bind(component, view, R.layout.custom_ai_phone_number_view);
  }
}
