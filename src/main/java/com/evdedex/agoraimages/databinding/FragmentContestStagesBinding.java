/*
 * Binding for the contest stages layout that exposes no view fields, only static factories that
 * inflate R.layout.fragment_contest_stages or wrap a view already inflated from it. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. Those end in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

/**
 * Abstract: the factories return a subclass tied to this layout.
 */
public abstract class FragmentContestStagesBinding extends ViewDataBinding {
  /**
   * No view parameters, since the layout exposes no views by id.
   */
  protected FragmentContestStagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards parent and attach flag; with attachToRoot false the caller adds the root itself.
   */
  @NonNull
  public static FragmentContestStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths reach inflateInternal with this layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentContestStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestStagesBinding>inflateInternal(inflater, R.layout.fragment_contest_stages, root, attachToRoot, component);
  }

  /**
   * No parent: a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentContestStagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContestStagesBinding>inflateInternal(inflater, R.layout.fragment_contest_stages, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating it.
   */
  @NonNull
  public static FragmentContestStagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestStagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (FragmentContestStagesBinding)bind(component, view, R.layout.fragment_contest_stages);
  }
}
