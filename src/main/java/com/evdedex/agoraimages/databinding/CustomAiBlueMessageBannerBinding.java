/*
 * Exposes the single text view of the custom_ai_blue_message_banner layout and offers static ways
 * to inflate or bind that layout. Every inflate and bind call goes through ViewDataBinding, which
 * builds the concrete binding and hands the text view to the protected constructor.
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

public abstract class CustomAiBlueMessageBannerBinding extends ViewDataBinding {
  /**
   * The banner's only view held by id; final, so it always refers to the same TextView.
   */
  @NonNull
  public final TextView customBlueMessageBannerText;

  /**
   * Stores the text view the subclass found; _localFieldCount sets how many observable fields the
   * parent tracks.
   */
  protected CustomAiBlueMessageBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customBlueMessageBannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customBlueMessageBannerText = customBlueMessageBannerText;
  }

  @NonNull
  public static CustomAiBlueMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBlueMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root to a parent itself.
    return ViewDataBinding.<CustomAiBlueMessageBannerBinding>inflateInternal(inflater, R.layout.custom_ai_blue_message_banner, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiBlueMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached banner by delegating to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBlueMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the banner has no parent layout parameters.
    return ViewDataBinding.<CustomAiBlueMessageBannerBinding>inflateInternal(inflater, R.layout.custom_ai_blue_message_banner, null, false, component);
  }

  @NonNull
  public static CustomAiBlueMessageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBlueMessageBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from custom_ai_blue_message_banner, since the
    // lookup uses that layout id.
    return (CustomAiBlueMessageBannerBinding)bind(component, view, R.layout.custom_ai_blue_message_banner);
  }
}
