/*
 * Holds typed references to the four views of the drop-item row layout, so a list cell can reach
 * its background image, container frame, countdown text and title text without a search by id.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * view_holder_drop_item layout id, and the layout's subclass fills the fields through the
 * protected constructor. Overloads without a component argument fetch DataBindingUtil's default
 * component and pass it on.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderDropItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass passes 0 for _localFieldCount because the layout has no observable variables, and
   * each view argument is stored once in a final field.
   */
  protected ViewHolderDropItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundIv, FrameLayout container, TextView countdownTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIv = backgroundIv;
    this.container = container;
    this.countdownTv = countdownTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ViewHolderDropItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderDropItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, LayoutInflater takes the row's layout parameters from it, and
    // attachToRoot decides whether the row is also added to it.
    return ViewDataBinding.<ViewHolderDropItemBinding>inflateInternal(inflater, R.layout.view_holder_drop_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderDropItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderDropItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the row detached and without parent layout parameters, so
    // the caller must add it to a container.
    return ViewDataBinding.<ViewHolderDropItemBinding>inflateInternal(inflater, R.layout.view_holder_drop_item, null, false, component);
  }

  public static ViewHolderDropItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderDropItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type for this layout id, hence the cast.
    return (ViewHolderDropItemBinding)bind(component, view, R.layout.view_holder_drop_item);
  }
}
