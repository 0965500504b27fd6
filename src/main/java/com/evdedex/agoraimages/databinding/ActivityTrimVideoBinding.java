/*
 * Declares the trim video screen's binding with three views: a done Button, a duration TextView
 * and a material RangeSlider, found once and exposed as final fields. The static inflate methods
 * inflate R.layout.activity_trim_video through ViewDataBinding, and the bind methods attach to a
 * view of that layout that is already inflated; overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). There is no bindable variable, so callers work with the
 * views directly.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.google.android.material.slider.RangeSlider;

public abstract class ActivityTrimVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button activityTrimVideoDoneButton;

  @NonNull
  public final TextView activityTrimVideoDuration;

  @NonNull
  public final RangeSlider activityTrimVideoRangeSlider;

  /**
   * The implementation passes 0 as _localFieldCount and the views already cast to these types.
   */
  protected ActivityTrimVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button activityTrimVideoDoneButton, TextView activityTrimVideoDuration, RangeSlider activityTrimVideoRangeSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTrimVideoDoneButton = activityTrimVideoDoneButton;
    this.activityTrimVideoDuration = activityTrimVideoDuration;
    this.activityTrimVideoRangeSlider = activityTrimVideoRangeSlider;
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrimVideoBinding>inflateInternal(inflater, R.layout.activity_trim_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the root without layout params from a
   * parent.
   */
  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrimVideoBinding>inflateInternal(inflater, R.layout.activity_trim_video, null, false, component);
  }

  @NonNull
  public static ActivityTrimVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_trim_video for the cast of
   * ViewDataBinding.bind's result to hold.
   */
  @Deprecated
  @NonNull
  public static ActivityTrimVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrimVideoBinding)bind(component, view, R.layout.activity_trim_video);
  }
}
