/*
 * Declares the data-binding base for the skeleton notification cell layout. It holds seven public
 * view references that a subclass passes to the protected constructor. Every inflate overload
 * routes to ViewDataBinding.inflateInternal with this layout id, and bind routes to the library's
 * bind with the same id. The non-deprecated overloads fill in DataBindingUtil's default component,
 * and the deprecated ones take the component as an Object.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonCircle;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle;

public abstract class SkeletonNotificationCellBinding extends ViewDataBinding {
  @NonNull
  public final SkeletonCircle agoraNotificationsProfileImage;

  @NonNull
  public final SkeletonCircle agoraNotificationsSecondaryImage;

  @NonNull
  public final RelativeLayout agoraNotificationsTextContainer;

  @NonNull
  public final LinearLayout containerBackground;

  @NonNull
  public final SkeletonRectangle notificationText;

  @NonNull
  public final RelativeLayout skeletonNotificationCellShimmerContainer;

  @NonNull
  public final SkeletonRectangle viewHolderNotificationsItemTimestampTv;

  /**
   * The subclass supplies every view after mapping the layout; _localFieldCount is the number of
   * observable fields it tracks, and the implementation shown passes 0.
   */
  protected SkeletonNotificationCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkeletonCircle agoraNotificationsProfileImage,
      SkeletonCircle agoraNotificationsSecondaryImage,
      RelativeLayout agoraNotificationsTextContainer, LinearLayout containerBackground,
      SkeletonRectangle notificationText, RelativeLayout skeletonNotificationCellShimmerContainer,
      SkeletonRectangle viewHolderNotificationsItemTimestampTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agoraNotificationsProfileImage = agoraNotificationsProfileImage;
    this.agoraNotificationsSecondaryImage = agoraNotificationsSecondaryImage;
    this.agoraNotificationsTextContainer = agoraNotificationsTextContainer;
    this.containerBackground = containerBackground;
    this.notificationText = notificationText;
    this.skeletonNotificationCellShimmerContainer = skeletonNotificationCellShimmerContainer;
    this.viewHolderNotificationsItemTimestampTv = viewHolderNotificationsItemTimestampTv;
  }

  @NonNull
  public static SkeletonNotificationCellBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
    // Uses the component that DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonNotificationCellBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot,
                                                        @Nullable Object component) {
    // Inflation, optional attachment to root and creation of the binding for this layout id are
    // all left to the library call.
    return ViewDataBinding.<SkeletonNotificationCellBinding>inflateInternal(inflater, R.layout.skeleton_notification_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SkeletonNotificationCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonNotificationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached and the caller must add it to
    // a parent.
    return ViewDataBinding.<SkeletonNotificationCellBinding>inflateInternal(inflater, R.layout.skeleton_notification_cell, null, false, component);
  }

  @NonNull
  public static SkeletonNotificationCellBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonNotificationCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns a general ViewDataBinding for this layout id, which is narrowed
    // here by the cast.
    return (SkeletonNotificationCellBinding)bind(component, view, R.layout.skeleton_notification_cell);
  }
}
