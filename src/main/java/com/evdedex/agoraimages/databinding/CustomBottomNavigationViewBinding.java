/*
 * Holds typed references to the fifteen named views of the custom_bottom_navigation_view layout
 * and offers static factories that produce such a binding. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to a sibling overload. The
 * deprecated overloads hand R.layout.custom_bottom_navigation_view to ViewDataBinding, so every
 * path ends in ViewDataBinding building the binding for this one layout. bind does the same for a
 * view tree that was already inflated. The fields are final, so they are set once through the
 * protected constructor and never reassigned.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.CircleImageView;

/**
 * Abstract, so callers work only with the public view fields and the static factories, while a
 * concrete subclass decides how the views are found.
 */
public abstract class CustomBottomNavigationViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contestContainer;

  @NonNull
  public final ImageView discoverButton;

  @NonNull
  public final RelativeLayout discoverContainer;

  @NonNull
  public final ImageView notificationsButton;

  @NonNull
  public final ImageView notificationsButtonUnselected;

  @NonNull
  public final RelativeLayout notificationsContainer;

  @NonNull
  public final CircleImageView profileButton;

  @NonNull
  public final ImageView profileButtonShape;

  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final ImageView profileIconButton;

  @NonNull
  public final ImageView profileIconButtonUnselected;

  @NonNull
  public final TextView profileTextview;

  @NonNull
  public final ImageView requestsButton;

  @NonNull
  public final ImageView wallButton;

  @NonNull
  public final RelativeLayout wallContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive in the order the fields
   * are declared. Several arguments share a type, such as discoverButton and notificationsButton,
   * so swapping two of them still compiles but binds the wrong views.
   */
  protected CustomBottomNavigationViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contestContainer, ImageView discoverButton,
      RelativeLayout discoverContainer, ImageView notificationsButton,
      ImageView notificationsButtonUnselected, RelativeLayout notificationsContainer,
      CircleImageView profileButton, ImageView profileButtonShape, RelativeLayout profileContainer,
      ImageView profileIconButton, ImageView profileIconButtonUnselected, TextView profileTextview,
      ImageView requestsButton, ImageView wallButton, RelativeLayout wallContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contestContainer = contestContainer;
    this.discoverButton = discoverButton;
    this.discoverContainer = discoverContainer;
    this.notificationsButton = notificationsButton;
    this.notificationsButtonUnselected = notificationsButtonUnselected;
    this.notificationsContainer = notificationsContainer;
    this.profileButton = profileButton;
    this.profileButtonShape = profileButtonShape;
    this.profileContainer = profileContainer;
    this.profileIconButton = profileIconButton;
    this.profileIconButtonUnselected = profileIconButtonUnselected;
    this.profileTextview = profileTextview;
    this.requestsButton = requestsButton;
    this.wallButton = wallButton;
    this.wallContainer = wallContainer;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static CustomBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own component; it is typed Object and passed
   * on to inflateInternal as is.
   */
  @Deprecated
  @NonNull
  public static CustomBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomBottomNavigationViewBinding>inflateInternal(inflater, R.layout.custom_bottom_navigation_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static CustomBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, which leaves the inflated view detached.
   */
  @Deprecated
  @NonNull
  public static CustomBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomBottomNavigationViewBinding>inflateInternal(inflater, R.layout.custom_bottom_navigation_view, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from custom_bottom_navigation_view rather than creating new
   * views.
   */
  @NonNull
  public static CustomBottomNavigationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomBottomNavigationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding of this type for this layout id.
    return (CustomBottomNavigationViewBinding)bind(component, view, R.layout.custom_bottom_navigation_view);
  }
}
