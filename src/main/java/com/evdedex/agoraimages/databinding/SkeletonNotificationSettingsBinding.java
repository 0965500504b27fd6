/*
 * Binds the skeleton notification settings layout: a FrameLayout root with six placeholder
 * rectangles and a LinearLayout container. The inflate methods inflate the layout without
 * attaching, add it to the parent only when asked, then call bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when all seven exist. Otherwise it
 * throws with the resource name of the first id it could not find.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle;

public final class SkeletonNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SkeletonRectangle customAiOptionsSwitchCardTitle;

  @NonNull
  public final SkeletonRectangle skeletonNotificationSettingTitle;

  @NonNull
  public final SkeletonRectangle skeletonNotificationSettingTitle2;

  @NonNull
  public final SkeletonRectangle skeletonNotificationSettingTitle3;

  @NonNull
  public final SkeletonRectangle skeletonNotificationSettingTitle4;

  @NonNull
  public final SkeletonRectangle skeletonNotificationSettingTitle5;

  @NonNull
  public final LinearLayout skeletonNotificationSettingsContainer;

  private SkeletonNotificationSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull SkeletonRectangle customAiOptionsSwitchCardTitle,
      @NonNull SkeletonRectangle skeletonNotificationSettingTitle,
      @NonNull SkeletonRectangle skeletonNotificationSettingTitle2,
      @NonNull SkeletonRectangle skeletonNotificationSettingTitle3,
      @NonNull SkeletonRectangle skeletonNotificationSettingTitle4,
      @NonNull SkeletonRectangle skeletonNotificationSettingTitle5,
      @NonNull LinearLayout skeletonNotificationSettingsContainer) {
    this.rootView = rootView;
    this.customAiOptionsSwitchCardTitle = customAiOptionsSwitchCardTitle;
    this.skeletonNotificationSettingTitle = skeletonNotificationSettingTitle;
    this.skeletonNotificationSettingTitle2 = skeletonNotificationSettingTitle2;
    this.skeletonNotificationSettingTitle3 = skeletonNotificationSettingTitle3;
    this.skeletonNotificationSettingTitle4 = skeletonNotificationSettingTitle4;
    this.skeletonNotificationSettingTitle5 = skeletonNotificationSettingTitle5;
    this.skeletonNotificationSettingsContainer = skeletonNotificationSettingsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the view afterwards, so bind sees the layout root and not the
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.skeleton_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonNotificationSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names exactly the view that was
    // missing.
    int id;
    // A labelled block: any failed lookup breaks out to the error path below, and only a full set
    // of finds reaches the return inside.
    missingId: {
      id = R.id.custom_ai_options_switch_card_title;
      // findChildViewById is generic, so a view with this id but of another type throws
      // ClassCastException at this assignment rather than breaking out.
      SkeletonRectangle customAiOptionsSwitchCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (customAiOptionsSwitchCardTitle == null) {
        break missingId;
      }

      id = R.id.skeleton_notification_setting_title;
      SkeletonRectangle skeletonNotificationSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNotificationSettingTitle == null) {
        break missingId;
      }

      id = R.id.skeleton_notification_setting_title2;
      SkeletonRectangle skeletonNotificationSettingTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNotificationSettingTitle2 == null) {
        break missingId;
      }

      id = R.id.skeleton_notification_setting_title3;
      SkeletonRectangle skeletonNotificationSettingTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNotificationSettingTitle3 == null) {
        break missingId;
      }

      id = R.id.skeleton_notification_setting_title4;
      SkeletonRectangle skeletonNotificationSettingTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNotificationSettingTitle4 == null) {
        break missingId;
      }

      id = R.id.skeleton_notification_setting_title5;
      SkeletonRectangle skeletonNotificationSettingTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNotificationSettingTitle5 == null) {
        break missingId;
      }

      id = R.id.skeleton_notification_settings_container;
      LinearLayout skeletonNotificationSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNotificationSettingsContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root itself must be a FrameLayout or the
      // cast throws.
      return new SkeletonNotificationSettingsBinding((FrameLayout) rootView,
          customAiOptionsSwitchCardTitle, skeletonNotificationSettingTitle,
          skeletonNotificationSettingTitle2, skeletonNotificationSettingTitle3,
          skeletonNotificationSettingTitle4, skeletonNotificationSettingTitle5,
          skeletonNotificationSettingsContainer);
    }
    // Example: if title and title2 are found but title3 is absent, id still holds
    // R.id.skeleton_notification_setting_title3, and this line turns it into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
