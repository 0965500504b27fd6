/*
 * Wraps the fragment_router layout, whose only exposed view is a FrameLayout. Static inflate and
 * bind factories build the binding by passing R.layout.fragment_router and a component to
 * ViewDataBinding, with the component defaulting to DataBindingUtil.getDefaultComponent().
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

@SuppressWarnings("unchecked")
public abstract class FragmentRouterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentRouterAgoraContainer;

  /**
   * The FrameLayout reference is final and is assigned once, after the superclass has taken the
   * component, root view and local field count.
   */
  protected FragmentRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentRouterAgoraContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRouterAgoraContainer = fragmentRouterAgoraContainer;
  }

  @NonNull
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouterBinding>inflateInternal(inflater, R.layout.fragment_router, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy.
    return ViewDataBinding.<FragmentRouterBinding>inflateInternal(inflater, R.layout.fragment_router, null, false, component);
  }

  @NonNull
  public static FragmentRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding produced for this view is not a
    // FragmentRouterBinding.
    return (FragmentRouterBinding)bind(component, view, R.layout.fragment_router);
  }
}
