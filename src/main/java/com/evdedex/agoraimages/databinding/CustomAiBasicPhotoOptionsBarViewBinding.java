/*
 * Exposes the views of the custom_ai_basic_photo_options_bar_view layout, including the
 * AIShareView share control, as typed public fields. The inflate overloads create a new tree from
 * that layout, and bind attaches to an existing one; both routes go through ViewDataBinding, which
 * builds the concrete binding that supplies every field through the protected constructor. Fields
 * are final, so callers read them freely but can never swap a view.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIShareView;

public abstract class CustomAiBasicPhotoOptionsBarViewBinding extends ViewDataBinding {
  /**
   * Each field below refers to one view of the options bar tree, found by its id and fixed for the
   * binding's life.
   */
  @NonNull
  public final LinearLayout aiPhotoOptionsBarOptionsKit;

  @NonNull
  public final ImageView aiPhotoOptionsBarPower;

  @NonNull
  public final FrameLayout aiPhotoOptionsBarPowerContainer;

  @NonNull
  public final ProgressBar aiPhotoOptionsBarPowerLoading;

  @NonNull
  public final ImageView aiPhotoOptionsBarSave;

  /**
   * Typed as the custom AIShareView, so the layout must use that class for this id or the cast in
   * the concrete binding fails.
   */
  @NonNull
  public final AIShareView aiPhotoOptionsBarShare;

  @NonNull
  public final FrameLayout aiPhotoOptionsBarViewHeartsAction;

  @NonNull
  public final FrameLayout aiPhotoOptionsBarViewLeftAction;

  @NonNull
  public final FrameLayout aiPhotoOptionsBarViewRightAction;

  /**
   * Takes the views in alphabetical order of field name, not in layout order, and stores each
   * unchanged; _localFieldCount sets how many observable fields the parent tracks.
   */
  protected CustomAiBasicPhotoOptionsBarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aiPhotoOptionsBarOptionsKit,
      ImageView aiPhotoOptionsBarPower, FrameLayout aiPhotoOptionsBarPowerContainer,
      ProgressBar aiPhotoOptionsBarPowerLoading, ImageView aiPhotoOptionsBarSave,
      AIShareView aiPhotoOptionsBarShare, FrameLayout aiPhotoOptionsBarViewHeartsAction,
      FrameLayout aiPhotoOptionsBarViewLeftAction, FrameLayout aiPhotoOptionsBarViewRightAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiPhotoOptionsBarOptionsKit = aiPhotoOptionsBarOptionsKit;
    this.aiPhotoOptionsBarPower = aiPhotoOptionsBarPower;
    this.aiPhotoOptionsBarPowerContainer = aiPhotoOptionsBarPowerContainer;
    this.aiPhotoOptionsBarPowerLoading = aiPhotoOptionsBarPowerLoading;
    this.aiPhotoOptionsBarSave = aiPhotoOptionsBarSave;
    this.aiPhotoOptionsBarShare = aiPhotoOptionsBarShare;
    this.aiPhotoOptionsBarViewHeartsAction = aiPhotoOptionsBarViewHeartsAction;
    this.aiPhotoOptionsBarViewLeftAction = aiPhotoOptionsBarViewLeftAction;
    this.aiPhotoOptionsBarViewRightAction = aiPhotoOptionsBarViewRightAction;
  }

  @NonNull
  public static CustomAiBasicPhotoOptionsBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the DataBindingUtil default component, which stays
    // null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBasicPhotoOptionsBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root at once; if false, root only provides
    // layout parameters.
    return ViewDataBinding.<CustomAiBasicPhotoOptionsBarViewBinding>inflateInternal(inflater, R.layout.custom_ai_basic_photo_options_bar_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiBasicPhotoOptionsBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent at all, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBasicPhotoOptionsBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and carries no parent
    // layout parameters.
    return ViewDataBinding.<CustomAiBasicPhotoOptionsBarViewBinding>inflateInternal(inflater, R.layout.custom_ai_basic_photo_options_bar_view, null, false, component);
  }

  @NonNull
  public static CustomAiBasicPhotoOptionsBarViewBinding bind(@NonNull View view) {
    // For a tree that already exists, such as one inflated by a parent layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiBasicPhotoOptionsBarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding under this layout's id and narrows the result, so view must be the root
    // of a tree inflated from custom_ai_basic_photo_options_bar_view.
    return (CustomAiBasicPhotoOptionsBarViewBinding)bind(component, view, R.layout.custom_ai_basic_photo_options_bar_view);
  }
}
