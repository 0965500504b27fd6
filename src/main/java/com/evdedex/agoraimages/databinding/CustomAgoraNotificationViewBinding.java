/*
 * Exposes the views of the custom_agora_notification_view layout as public final fields, and
 * offers static ways to get an instance by inflating that layout or by wrapping a view already
 * inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their siblings. The component-taking overloads hand
 * the layout id to ViewDataBinding. The protected constructor is the only place the fields are
 * set, and CustomAgoraNotificationViewBindingImpl calls it with views found in the inflated tree.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.CircleImageView;

/**
 * Callers read views straight from these fields instead of calling findViewById, and each field is
 * fixed for the life of the binding.
 */
public abstract class CustomAgoraNotificationViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView agoraNotificationsPrimaryImage;

  /**
   * In CustomAgoraNotificationViewBindingImpl this field receives bindings[0], the root view of
   * the layout, not a child.
   */
  @NonNull
  public final ConstraintLayout containerBackground;

  @NonNull
  public final CircleImageView customAiContestSecondaryImage;

  @NonNull
  public final ImageView customAiUserViewPremiumBadge;

  @NonNull
  public final ConstraintLayout notificationContainerAction1;

  @NonNull
  public final FrameLayout notificationContainerAction2;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationMessageReward;

  @NonNull
  public final TextView notificationTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes 0.
   */
  protected CustomAgoraNotificationViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView agoraNotificationsPrimaryImage,
      ConstraintLayout containerBackground, CircleImageView customAiContestSecondaryImage,
      ImageView customAiUserViewPremiumBadge, ConstraintLayout notificationContainerAction1,
      FrameLayout notificationContainerAction2, TextView notificationDate,
      TextView notificationMessage, TextView notificationMessageReward, TextView notificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agoraNotificationsPrimaryImage = agoraNotificationsPrimaryImage;
    this.containerBackground = containerBackground;
    this.customAiContestSecondaryImage = customAiContestSecondaryImage;
    this.customAiUserViewPremiumBadge = customAiUserViewPremiumBadge;
    this.notificationContainerAction1 = notificationContainerAction1;
    this.notificationContainerAction2 = notificationContainerAction2;
    this.notificationDate = notificationDate;
    this.notificationMessage = notificationMessage;
    this.notificationMessageReward = notificationMessageReward;
    this.notificationTitle = notificationTitle;
  }

  /**
   * root supplies layout parameters for the new view, and attachToRoot decides whether the view is
   * also added to root.
   */
  @NonNull
  public static CustomAgoraNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id with the given parent and component and
    // returns the binding for the new tree.
    return ViewDataBinding.<CustomAgoraNotificationViewBinding>inflateInternal(inflater, R.layout.custom_agora_notification_view, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is neither attached nor given layout parameters from a parent.
   */
  @NonNull
  public static CustomAgoraNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAgoraNotificationViewBinding>inflateInternal(inflater, R.layout.custom_agora_notification_view, null, false, component);
  }

  /**
   * Used when the view already exists, for example one inflated by an adapter, so nothing is
   * inflated again.
   */
  @NonNull
  public static CustomAgoraNotificationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAgoraNotificationViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type for the
    // given layout id.
    return (CustomAgoraNotificationViewBinding)bind(component, view, R.layout.custom_agora_notification_view);
  }
}
