/*
 * Exposes the three views of the contest actions bar layout as public final fields: the left text,
 * the right icon and the right text. It also offers static factories that build or attach a
 * binding. Each overload without a component fills in DataBindingUtil's default component and
 * forwards to its deprecated counterpart. That counterpart passes the layout id
 * custom_ai_photo_contest_actions_bar_view to inflateInternal or bind. Because this class is
 * abstract, every object these factories return is a concrete subclass.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;

public abstract class CustomAiPhotoContestActionsBarViewBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.TextView aiPhotoContestActionsLeftText;

  @androidx.annotation.NonNull
  public final android.widget.ImageView aiPhotoContestActionsRightIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView aiPhotoContestActionsRightText;

  /**
   * Only stores the views it receives. _localFieldCount tells ViewDataBinding how many observable
   * fields the binding tracks.
   */
  protected CustomAiPhotoContestActionsBarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView aiPhotoContestActionsLeftText,
      android.widget.ImageView aiPhotoContestActionsRightIcon,
      android.widget.TextView aiPhotoContestActionsRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiPhotoContestActionsLeftText = aiPhotoContestActionsLeftText;
    this.aiPhotoContestActionsRightIcon = aiPhotoContestActionsRightIcon;
    this.aiPhotoContestActionsRightText = aiPhotoContestActionsRightText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, a non-null root only
   * supplies layout parameters for the new tree.
   */
  @androidx.annotation.NonNull
  public static CustomAiPhotoContestActionsBarViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CustomAiPhotoContestActionsBarViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<CustomAiPhotoContestActionsBarViewBinding>inflateInternal(inflater, R.layout.custom_ai_photo_contest_actions_bar_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @androidx.annotation.NonNull
  public static CustomAiPhotoContestActionsBarViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CustomAiPhotoContestActionsBarViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<CustomAiPhotoContestActionsBarViewBinding>inflateInternal(inflater, R.layout.custom_ai_photo_contest_actions_bar_view, null, false, component);
  }

  /**
   * Attaches a binding to a view tree already inflated from this layout, using the default
   * component.
   */
  public static CustomAiPhotoContestActionsBarViewBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CustomAiPhotoContestActionsBarViewBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id tells the library which binding type to build for the view, which is why the
    // result is cast to this class.
    return (CustomAiPhotoContestActionsBarViewBinding)bind(component, view, R.layout.custom_ai_photo_contest_actions_bar_view);
  }
}
