/*
 * Abstract binding for custom_ai_video_view, exposing a Media3 PlayerView together with a
 * LinearLayout, a TextView and five ImageViews as final non-null fields. Inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout, and bind overloads reach ViewDataBinding.bind.
 * The versions without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * binding only hands out the views; attaching a player or listeners to them is left to the code
 * that holds it.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.evdedex.agoraimages.R;

public abstract class CustomAiVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlButtons;

  @NonNull
  public final TextView countdownTextview;

  @NonNull
  public final ImageView fastForwardButton;

  @NonNull
  public final ImageView fullscreenControl;

  @NonNull
  public final PlayerView itemVideoExoplayer;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView volumeControl;

  /**
   * Parameters come in alphabetical order of field name. Five are ImageView, so a reordered
   * argument list would compile and silently swap views between fields.
   */
  protected CustomAiVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controlButtons, TextView countdownTextview, ImageView fastForwardButton,
      ImageView fullscreenControl, PlayerView itemVideoExoplayer, ImageView rewindButton,
      ImageView thumbnail, ImageView volumeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlButtons = controlButtons;
    this.countdownTextview = countdownTextview;
    this.fastForwardButton = fastForwardButton;
    this.fullscreenControl = fullscreenControl;
    this.itemVideoExoplayer = itemVideoExoplayer;
    this.rewindButton = rewindButton;
    this.thumbnail = thumbnail;
    this.volumeControl = volumeControl;
  }

  @NonNull
  public static CustomAiVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiVideoViewBinding>inflateInternal(inflater, R.layout.custom_ai_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied, and the returned root is
    // detached.
    return ViewDataBinding.<CustomAiVideoViewBinding>inflateInternal(inflater, R.layout.custom_ai_video_view, null, false, component);
  }

  @NonNull
  public static CustomAiVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type; that call builds the binding class
    // registered for this layout id around the given view.
    return (CustomAiVideoViewBinding)bind(component, view, R.layout.custom_ai_video_view);
  }
}
