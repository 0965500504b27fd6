/*
 * Exposes the primary button layout's views as public final fields. These are an inner
 * ConstraintLayout container, a ProgressBar loader, the label TextView and a FrameLayout top-view
 * container. It also offers static factories that inflate or attach a binding. Overloads without a
 * component add DataBindingUtil's default component and forward to the deprecated Object
 * overloads. Those overloads pass custom_ai_primary_button to inflateInternal or bind. Because the
 * class is abstract, each factory returns a concrete subclass.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;

public abstract class CustomAiPrimaryButtonBinding extends androidx.databinding.ViewDataBinding {
  /**
   * An inner container, not the root, which is held separately by the subclass.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout aiPrimaryButtonContainer;

  @androidx.annotation.NonNull
  public final android.widget.ProgressBar aiPrimaryButtonLoader;

  @androidx.annotation.NonNull
  public final android.widget.TextView aiPrimaryButtonText;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout aiPrimaryButtonTopViewContainer;

  /**
   * Only stores the four views. _localFieldCount tells ViewDataBinding how many observable fields
   * to track.
   */
  protected CustomAiPrimaryButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout aiPrimaryButtonContainer,
      android.widget.ProgressBar aiPrimaryButtonLoader, android.widget.TextView aiPrimaryButtonText,
      android.widget.FrameLayout aiPrimaryButtonTopViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiPrimaryButtonContainer = aiPrimaryButtonContainer;
    this.aiPrimaryButtonLoader = aiPrimaryButtonLoader;
    this.aiPrimaryButtonText = aiPrimaryButtonText;
    this.aiPrimaryButtonTopViewContainer = aiPrimaryButtonTopViewContainer;
  }

  /**
   * attachToRoot true adds the tree to root. false with a non-null root uses root only for layout
   * parameters.
   */
  @androidx.annotation.NonNull
  public static CustomAiPrimaryButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CustomAiPrimaryButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<CustomAiPrimaryButtonBinding>inflateInternal(inflater, R.layout.custom_ai_primary_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against a container.
   */
  @androidx.annotation.NonNull
  public static CustomAiPrimaryButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CustomAiPrimaryButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<CustomAiPrimaryButtonBinding>inflateInternal(inflater, R.layout.custom_ai_primary_button, null, false, component);
  }

  /**
   * Binds a tree already inflated from this layout, using the default component.
   */
  public static CustomAiPrimaryButtonBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CustomAiPrimaryButtonBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id selects which binding type the library creates, so the result is cast to this
    // class.
    return (CustomAiPrimaryButtonBinding)bind(component, view, R.layout.custom_ai_primary_button);
  }
}
