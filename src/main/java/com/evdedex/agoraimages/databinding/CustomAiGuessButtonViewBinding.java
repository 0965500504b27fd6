/*
 * Typed handle for the custom_ai_guess_button_view layout, whose single exposed view is a Button
 * held in a public final field. The protected constructor takes that button from a subclass that
 * has already located it. Static inflate and bind overloads create the binding through
 * ViewDataBinding with this layout id. They supply DataBindingUtil's default component when none
 * is passed.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiGuessButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final Button customAiGuessButton;

  /**
   * The button is stored as given, for callers to use directly.
   */
  protected CustomAiGuessButtonViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button customAiGuessButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiGuessButton = customAiGuessButton;
  }

  @NonNull
  public static CustomAiGuessButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the view joins the parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiGuessButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiGuessButtonViewBinding>inflateInternal(inflater, R.layout.custom_ai_guess_button_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiGuessButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiGuessButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere.
    return ViewDataBinding.<CustomAiGuessButtonViewBinding>inflateInternal(inflater, R.layout.custom_ai_guess_button_view, null, false, component);
  }

  @NonNull
  public static CustomAiGuessButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiGuessButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view and casts the result to this type.
    return (CustomAiGuessButtonViewBinding)bind(component, view, R.layout.custom_ai_guess_button_view);
  }
}
