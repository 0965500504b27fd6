/*
 * Holds typed references to the views of the activity_base_navigation layout. Static factories
 * produce an instance either by inflating that layout or by attaching to a view that is already
 * inflated. Every factory ends in one of two ViewDataBinding calls, inflateInternal or bind, each
 * given R.layout.activity_base_navigation. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(). The four view fields are final and set once in the
 * constructor, so they do not change for the life of the binding.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.CustomBottomNavigationView;

/**
 * The unchecked suppression covers the generic inflateInternal calls and the downcast in bind,
 * whose results the compiler cannot check against this type.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityBaseNavigationBinding extends ViewDataBinding {
  @NonNull
  public final CustomBottomNavigationView activityBaseNavigationBottomNavView;

  @NonNull
  public final CoordinatorLayout activityBaseNavigationContainer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Protected, so only a concrete subclass can build the binding; the component, root and local
   * field count pass straight to ViewDataBinding before the view references are stored.
   */
  protected ActivityBaseNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBottomNavigationView activityBaseNavigationBottomNavView,
      CoordinatorLayout activityBaseNavigationContainer, ComposeView composeView,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBaseNavigationBottomNavView = activityBaseNavigationBottomNavView;
    this.activityBaseNavigationContainer = activityBaseNavigationContainer;
    this.composeView = composeView;
    this.container = container;
  }

  @NonNull
  public static ActivityBaseNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseNavigationBinding>inflateInternal(inflater, R.layout.activity_base_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the two-argument overload inflates with a null root and attachToRoot
    // false, and the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseNavigationBinding>inflateInternal(inflater, R.layout.activity_base_navigation, null, false, component);
  }

  @NonNull
  public static ActivityBaseNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseNavigationBinding)bind(component, view, R.layout.activity_base_navigation);
  }
}
