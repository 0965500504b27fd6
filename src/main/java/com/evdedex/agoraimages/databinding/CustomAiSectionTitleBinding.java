/*
 * Wraps the section title layout, whose only handle is the TextView holding the title, and offers
 * static inflate and bind factories. The overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated ones. Those pass custom_ai_section_title to
 * inflateInternal or bind. The binding returned is the implementing class, which assigns the
 * TextView once in its constructor.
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

public abstract class CustomAiSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView customAiSectionTextview;

  /**
   * The implementing class calls this with the view from slot 1 and zero observed fields.
   */
  protected CustomAiSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customAiSectionTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiSectionTextview = customAiSectionTextview;
  }

  @NonNull
  public static CustomAiSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters.
    return ViewDataBinding.<CustomAiSectionTitleBinding>inflateInternal(inflater, R.layout.custom_ai_section_title, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root.
    return ViewDataBinding.<CustomAiSectionTitleBinding>inflateInternal(inflater, R.layout.custom_ai_section_title, null, false, component);
  }

  @NonNull
  public static CustomAiSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiSectionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from custom_ai_section_title.
    return (CustomAiSectionTitleBinding)bind(component, view, R.layout.custom_ai_section_title);
  }
}
