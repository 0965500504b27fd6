/*
 * Exposes the photo description layout's views as public final fields. These are a LinearLayout
 * container, title, description and date-location texts, two plain separator Views, and a
 * ComposeView that can host Compose content inside this classic view tree. The static inflate
 * overloads without a component add DataBindingUtil's default component and forward to the
 * deprecated Object overloads. Those overloads ask inflateInternal for
 * custom_ai_photo_description_view. The bind overloads attach to a tree already inflated from that
 * layout. Because the class is abstract, each factory returns a concrete subclass.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;

public abstract class CustomAiPhotoDescriptionViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed only as View, so callers can change visibility or size but get no widget behaviour.
   */
  @androidx.annotation.NonNull
  public final android.view.View aiMediaBottomSeparator;

  @androidx.annotation.NonNull
  public final android.view.View aiMediaTitleSeparator;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout aiMediaViewPhotoDescription;

  @androidx.annotation.NonNull
  public final android.widget.TextView aiPhotoDescriptionViewDateLocation;

  @androidx.annotation.NonNull
  public final android.widget.TextView aiPhotoDescriptionViewDescription;

  @androidx.annotation.NonNull
  public final android.widget.TextView aiPhotoDescriptionViewTitle;

  /**
   * A ComposeView whose content is set by whoever holds the binding. The constructor here only
   * stores it.
   */
  @androidx.annotation.NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * Parameters follow field-name order rather than the layout's slot order, so a subclass must
   * cast each slot to the matching position. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected CustomAiPhotoDescriptionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.view.View aiMediaBottomSeparator,
      android.view.View aiMediaTitleSeparator, android.widget.LinearLayout aiMediaViewPhotoDescription,
      android.widget.TextView aiPhotoDescriptionViewDateLocation,
      android.widget.TextView aiPhotoDescriptionViewDescription,
      android.widget.TextView aiPhotoDescriptionViewTitle,
      androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiMediaBottomSeparator = aiMediaBottomSeparator;
    this.aiMediaTitleSeparator = aiMediaTitleSeparator;
    this.aiMediaViewPhotoDescription = aiMediaViewPhotoDescription;
    this.aiPhotoDescriptionViewDateLocation = aiPhotoDescriptionViewDateLocation;
    this.aiPhotoDescriptionViewDescription = aiPhotoDescriptionViewDescription;
    this.aiPhotoDescriptionViewTitle = aiPhotoDescriptionViewTitle;
    this.composeView = composeView;
  }

  /**
   * attachToRoot true adds the tree to root. false with a non-null root uses root only for layout
   * parameters.
   */
  @androidx.annotation.NonNull
  public static CustomAiPhotoDescriptionViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CustomAiPhotoDescriptionViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<CustomAiPhotoDescriptionViewBinding>inflateInternal(inflater, R.layout.custom_ai_photo_description_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against a container.
   */
  @androidx.annotation.NonNull
  public static CustomAiPhotoDescriptionViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CustomAiPhotoDescriptionViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<CustomAiPhotoDescriptionViewBinding>inflateInternal(inflater, R.layout.custom_ai_photo_description_view, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static CustomAiPhotoDescriptionViewBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CustomAiPhotoDescriptionViewBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id selects the binding type the library builds, so the result is cast to this
    // class.
    return (CustomAiPhotoDescriptionViewBinding)bind(component, view, R.layout.custom_ai_photo_description_view);
  }
}
