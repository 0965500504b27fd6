/*
 * Gives typed access to the back ImageView and the ComposeView of the fragment_filter_contests
 * layout. Every inflate overload ends in inflateInternal with R.layout.fragment_filter_contests,
 * and every bind overload attaches to a view already inflated from that same layout. The shorter
 * overloads only fill in DataBindingUtil.getDefaultComponent(). Both view fields are final and set
 * once by the constructor, which a concrete subclass calls after it has located the views.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class FragmentFilterContestsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterContestsBack;

  @NonNull
  public final ComposeView filterContestsCompose;

  /**
   * The view arguments must be the views found in the inflated tree, because the final fields
   * cannot be pointed elsewhere later. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected FragmentFilterContestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView filterContestsBack, ComposeView filterContestsCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContestsBack = filterContestsBack;
    this.filterContestsCompose = filterContestsCompose;
  }

  @NonNull
  public static FragmentFilterContestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that have no custom component can skip that
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterContestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterContestsBinding>inflateInternal(inflater, R.layout.fragment_filter_contests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterContestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller receives a detached root that it must add to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterContestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean layout params from a parent are not applied and
    // the root is not attached.
    return ViewDataBinding.<FragmentFilterContestsBinding>inflateInternal(inflater, R.layout.fragment_filter_contests, null, false, component);
  }

  public static FragmentFilterContestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterContestsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on this layout id, which is why the result can be cast to this type.
    return (FragmentFilterContestsBinding)bind(component, view, R.layout.fragment_filter_contests);
  }
}
