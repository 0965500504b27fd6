/*
 * Gives typed access to the custom_ai_media_nft_button layout through its
 * customAiMediaBuyNftButton Button, plus static factories. Inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout resource, and bind overloads funnel into the
 * three-argument bind with it. Those without a component argument fill it from
 * DataBindingUtil.getDefaultComponent(). Callers reach the button through the field instead of a
 * view lookup.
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

public abstract class CustomAiMediaNftButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button customAiMediaBuyNftButton;

  /**
   * Receives the Button the subclass found during view mapping; _localFieldCount tells the base
   * how many observable fields to track.
   */
  protected CustomAiMediaNftButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button customAiMediaBuyNftButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiMediaBuyNftButton = customAiMediaBuyNftButton;
  }

  @NonNull
  public static CustomAiMediaNftButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaNftButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiMediaNftButtonBinding>inflateInternal(inflater, R.layout.custom_ai_media_nft_button, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiMediaNftButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaNftButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<CustomAiMediaNftButtonBinding>inflateInternal(inflater, R.layout.custom_ai_media_nft_button, null, false, component);
  }

  @NonNull
  public static CustomAiMediaNftButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaNftButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for view.
    return (CustomAiMediaNftButtonBinding)bind(component, view, R.layout.custom_ai_media_nft_button);
  }
}
