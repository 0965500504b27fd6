/*
 * Holds the views of the custom_agora_popup_notification_view layout: a close button, a double
 * button, a title row with profile image and title, and the popup text. It provides the same
 * inflate and bind factories as the other bindings. Inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Each path reaches ViewDataBinding with
 * R.layout.custom_agora_popup_notification_view. CustomAgoraPopupNotificationViewBindingImpl fills
 * the fields once through the protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIDoubleButtonView;

/**
 * The root view is not exposed here. The subclass keeps it privately.
 */
public abstract class CustomAgoraPopupNotificationViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton customAgoraPopupNotificationCloseButton;

  /**
   * Typed as AIDoubleButtonView, so the layout must declare that class for this id, or the
   * subclass cast fails.
   */
  @NonNull
  public final AIDoubleButtonView customAgoraPopupNotificationDoubleButton;

  @NonNull
  public final RelativeLayout customAgoraPopupNotificationLayoutTitle;

  @NonNull
  public final ImageView customAgoraPopupNotificationProfileImage;

  @NonNull
  public final TextView customAgoraPopupNotificationTitle;

  @NonNull
  public final TextView popupText;

  /**
   * The argument order must match the order the subclass passes its casted views in, because the
   * parameters are positional.
   */
  protected CustomAgoraPopupNotificationViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton customAgoraPopupNotificationCloseButton,
      AIDoubleButtonView customAgoraPopupNotificationDoubleButton,
      RelativeLayout customAgoraPopupNotificationLayoutTitle,
      ImageView customAgoraPopupNotificationProfileImage, TextView customAgoraPopupNotificationTitle,
      TextView popupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAgoraPopupNotificationCloseButton = customAgoraPopupNotificationCloseButton;
    this.customAgoraPopupNotificationDoubleButton = customAgoraPopupNotificationDoubleButton;
    this.customAgoraPopupNotificationLayoutTitle = customAgoraPopupNotificationLayoutTitle;
    this.customAgoraPopupNotificationProfileImage = customAgoraPopupNotificationProfileImage;
    this.customAgoraPopupNotificationTitle = customAgoraPopupNotificationTitle;
    this.popupText = popupText;
  }

  /**
   * Passing attachToRoot as true adds the popup to root at once. Passing false only borrows root's
   * layout parameters.
   */
  @NonNull
  public static CustomAgoraPopupNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraPopupNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns its binding typed to this class.
    return ViewDataBinding.<CustomAgoraPopupNotificationViewBinding>inflateInternal(inflater, R.layout.custom_agora_popup_notification_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so any sizing must come from wherever the view is later added.
   */
  @NonNull
  public static CustomAgoraPopupNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraPopupNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<CustomAgoraPopupNotificationViewBinding>inflateInternal(inflater, R.layout.custom_agora_popup_notification_view, null, false, component);
  }

  /**
   * Wraps an existing view of this layout using the default component.
   */
  @NonNull
  public static CustomAgoraPopupNotificationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraPopupNotificationViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (CustomAgoraPopupNotificationViewBinding)bind(component, view, R.layout.custom_agora_popup_notification_view);
  }
}
