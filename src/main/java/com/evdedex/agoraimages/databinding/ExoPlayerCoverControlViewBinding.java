/*
 * Exposes the media3 DefaultTimeBar named exoProgress from the exo_player_cover_control_view
 * layout, plus static inflate and bind factories. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the concrete
 * subclass passes the time bar into the protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;

import com.evdedex.agoraimages.R;

public abstract class ExoPlayerCoverControlViewBinding extends ViewDataBinding {
  /**
   * A DefaultTimeBar from androidx.media3.ui rather than a plain View, so the layout's view with
   * this id must be of that type for the subclass cast to succeed.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  protected ExoPlayerCoverControlViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefaultTimeBar exoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoProgress = exoProgress;
  }

  @NonNull
  public static ExoPlayerCoverControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExoPlayerCoverControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only lends its
    // layout params.
    return ViewDataBinding.<ExoPlayerCoverControlViewBinding>inflateInternal(inflater, R.layout.exo_player_cover_control_view, root, attachToRoot, component);
  }

  @NonNull
  public static ExoPlayerCoverControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExoPlayerCoverControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExoPlayerCoverControlViewBinding>inflateInternal(inflater, R.layout.exo_player_cover_control_view, null, false, component);
  }

  @NonNull
  public static ExoPlayerCoverControlViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExoPlayerCoverControlViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this class.
    return (ExoPlayerCoverControlViewBinding)bind(component, view, R.layout.exo_player_cover_control_view);
  }
}
