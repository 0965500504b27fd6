/*
 * Typed handle for the custom_ai_guess_view layout, exposing two text views, prize and quantity,
 * and a SwitchCompat as public final fields. A subclass resolves these views and passes them
 * through the protected constructor, which stores them. Static inflate and bind overloads produce
 * instances via ViewDataBinding with this layout id. They substitute DataBindingUtil's default
 * component where the caller gives none.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiGuessViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiGuessViewPrize;

  @NonNull
  public final TextView aiGuessViewQuantity;

  @NonNull
  public final SwitchCompat aiGuessViewSwitch;

  /**
   * Parameters are in alphabetical field order: prize, quantity, then the switch.
   */
  protected CustomAiGuessViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiGuessViewPrize, TextView aiGuessViewQuantity, SwitchCompat aiGuessViewSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiGuessViewPrize = aiGuessViewPrize;
    this.aiGuessViewQuantity = aiGuessViewQuantity;
    this.aiGuessViewSwitch = aiGuessViewSwitch;
  }

  @NonNull
  public static CustomAiGuessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the result joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiGuessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiGuessViewBinding>inflateInternal(inflater, R.layout.custom_ai_guess_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiGuessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiGuessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<CustomAiGuessViewBinding>inflateInternal(inflater, R.layout.custom_ai_guess_view, null, false, component);
  }

  @NonNull
  public static CustomAiGuessViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiGuessViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated elsewhere and casts the result to this type.
    return (CustomAiGuessViewBinding)bind(component, view, R.layout.custom_ai_guess_view);
  }
}
