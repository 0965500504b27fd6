/*
 * Gives typed access to the eight id-bearing views of the fragment_full_screen_video layout: the
 * media3 PlayerView, a thumbnail, a header with back button, title and subtitle, a fullscreen
 * toggle, and the containing ConstraintLayout. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_full_screen_video, and every bind overload attaches to a view already inflated
 * from that layout. The shorter overloads supply DataBindingUtil.getDefaultComponent(). Each field
 * is final and set once, in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.evdedex.agoraimages.R;

public abstract class FragmentFullScreenVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView fullscreenControl;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * A media3 PlayerView. Only the view reference is held here; no player is attached by this
   * class.
   */
  @NonNull
  public final PlayerView itemVideoExoplayer;

  /**
   * This field may point at the layout's root itself; the constructor does not check this.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView subtitleVideoFullscreen;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleVideoFullscreen;

  /**
   * The view parameters follow field order, not their position in the layout. A subclass must pass
   * each view in its matching place, because two ImageView and two TextView parameters sit close
   * together and a swap would still compile.
   */
  protected FragmentFullScreenVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView fullscreenControl,
      LinearLayout headerContainer, PlayerView itemVideoExoplayer, ConstraintLayout layoutContainer,
      TextView subtitleVideoFullscreen, ImageView thumbnail, TextView titleVideoFullscreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fullscreenControl = fullscreenControl;
    this.headerContainer = headerContainer;
    this.itemVideoExoplayer = itemVideoExoplayer;
    this.layoutContainer = layoutContainer;
    this.subtitleVideoFullscreen = subtitleVideoFullscreen;
    this.thumbnail = thumbnail;
    this.titleVideoFullscreen = titleVideoFullscreen;
  }

  @NonNull
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_full_screen_video. The parent and attachToRoot together decide
    // whether the root is attached now.
    return ViewDataBinding.<FragmentFullScreenVideoBinding>inflateInternal(inflater, R.layout.fragment_full_screen_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Using null and false means the caller has to attach the root.
    return ViewDataBinding.<FragmentFullScreenVideoBinding>inflateInternal(inflater, R.layout.fragment_full_screen_video, null, false, component);
  }

  public static FragmentFullScreenVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullScreenVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through this layout id and casts to this type.
    return (FragmentFullScreenVideoBinding)bind(component, view, R.layout.fragment_full_screen_video);
  }
}
