/*
 * Exposes the switch card layout's title TextView and the LinearLayout meant to hold its switch
 * rows, together with static factories that return a binding. Each short inflate or bind overload
 * supplies DataBindingUtil's default component and forwards to the longer one. The longer one
 * calls inflateInternal or bind with custom_ai_options_switch_card. The returned object is the
 * implementing class, whose constructor fills both handles once.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiOptionsSwitchCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customAiOptionsSwitchCardSwitchersContainer;

  @NonNull
  public final TextView customAiOptionsSwitchCardTitle;

  /**
   * The implementing class passes slot 2 as the container and slot 1 as the title, in this
   * parameter order.
   */
  protected CustomAiOptionsSwitchCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout customAiOptionsSwitchCardSwitchersContainer,
      TextView customAiOptionsSwitchCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiOptionsSwitchCardSwitchersContainer = customAiOptionsSwitchCardSwitchersContainer;
    this.customAiOptionsSwitchCardTitle = customAiOptionsSwitchCardTitle;
  }

  @NonNull
  public static CustomAiOptionsSwitchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiOptionsSwitchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; otherwise root only gives layout parameters.
    return ViewDataBinding.<CustomAiOptionsSwitchCardBinding>inflateInternal(inflater, R.layout.custom_ai_options_switch_card, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiOptionsSwitchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiOptionsSwitchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root view itself.
    return ViewDataBinding.<CustomAiOptionsSwitchCardBinding>inflateInternal(inflater, R.layout.custom_ai_options_switch_card, null, false, component);
  }

  @NonNull
  public static CustomAiOptionsSwitchCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiOptionsSwitchCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being custom_ai_options_switch_card.
    return (CustomAiOptionsSwitchCardBinding)bind(component, view, R.layout.custom_ai_options_switch_card);
  }
}
