/*
 * Gives typed access to the view_holder_square_image_title layout through Android data binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. bind wraps a
 * view that is already inflated and goes through the same binding machinery. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(), so callers normally need only the
 * inflater or the view. The concrete object comes from a subclass through the protected
 * constructor.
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

public abstract class ViewHolderSquareImageTitleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass in this
   * package passes 0.
   */
  protected ViewHolderSquareImageTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHolderSquareImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderSquareImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ViewHolderSquareImageTitleBinding>inflateInternal(inflater, R.layout.view_holder_square_image_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderSquareImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderSquareImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ViewHolderSquareImageTitleBinding>inflateInternal(inflater, R.layout.view_holder_square_image_title, null, false, component);
  }

  public static ViewHolderSquareImageTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderSquareImageTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding mapper picks the concrete class from the view's layout tag, and the result is
    // cast to this type.
    return (ViewHolderSquareImageTitleBinding)bind(component, view, R.layout.view_holder_square_image_title);
  }
}
