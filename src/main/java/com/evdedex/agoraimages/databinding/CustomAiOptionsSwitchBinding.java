/*
 * Holds typed handles for the options switch layout, which is a container with a title, a subtitle
 * and a SwitchCompat. It also offers the static ways to obtain these handles. The inflate
 * overloads without a component add DataBindingUtil's default component and delegate to
 * inflateInternal with the layout id. bind does the same for a view already inflated from that
 * layout.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiOptionsSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat customAiOptionsSwitch;

  @NonNull
  public final LinearLayout customAiOptionsSwitchContainer;

  @NonNull
  public final TextView customAiOptionsSwitchSubtitle;

  @NonNull
  public final TextView customAiOptionsSwitchTitle;

  /**
   * Parameters come in the order switch, container, subtitle, title. The implementing class passes
   * slots 4, 1, 3 and 2 in that order, so a new view has to be added to both lists.
   */
  protected CustomAiOptionsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat customAiOptionsSwitch, LinearLayout customAiOptionsSwitchContainer,
      TextView customAiOptionsSwitchSubtitle, TextView customAiOptionsSwitchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiOptionsSwitch = customAiOptionsSwitch;
    this.customAiOptionsSwitchContainer = customAiOptionsSwitchContainer;
    this.customAiOptionsSwitchSubtitle = customAiOptionsSwitchSubtitle;
    this.customAiOptionsSwitchTitle = customAiOptionsSwitchTitle;
  }

  @NonNull
  public static CustomAiOptionsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiOptionsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<CustomAiOptionsSwitchBinding>inflateInternal(inflater, R.layout.custom_ai_options_switch, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiOptionsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiOptionsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller has to attach the returned root view.
    return ViewDataBinding.<CustomAiOptionsSwitchBinding>inflateInternal(inflater, R.layout.custom_ai_options_switch, null, false, component);
  }

  @NonNull
  public static CustomAiOptionsSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiOptionsSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from custom_ai_options_switch, whose binding class
    // is this one.
    return (CustomAiOptionsSwitchBinding)bind(component, view, R.layout.custom_ai_options_switch);
  }
}
