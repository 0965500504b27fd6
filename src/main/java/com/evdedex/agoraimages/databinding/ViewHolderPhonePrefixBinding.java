/*
 * Gives typed access to the view_holder_phone_prefix layout and its two TextViews, one for the
 * name and one for the number. Static inflate and bind calls pass the layout id to
 * ViewDataBinding, which builds the concrete subclass that assigns the views. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderPhonePrefixBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views by the subclass, matching the
   * view_holder_phone_prefix_name id.
   */
  @NonNull
  public final TextView viewHolderPhonePrefixName;

  /**
   * Filled from slot 2 of the mapped views, matching the view_holder_phone_prefix_number id.
   */
  @NonNull
  public final TextView viewHolderPhonePrefixNumber;

  /**
   * The order of the two TextView parameters is the order the subclass passes slots 1 and 2;
   * swapping them would swap name and number.
   */
  protected ViewHolderPhonePrefixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView viewHolderPhonePrefixName, TextView viewHolderPhonePrefixNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderPhonePrefixName = viewHolderPhonePrefixName;
    this.viewHolderPhonePrefixNumber = viewHolderPhonePrefixNumber;
  }

  @NonNull
  public static ViewHolderPhonePrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPhonePrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root supplies only layout params; with true,
    // the new view is added to root.
    return ViewDataBinding.<ViewHolderPhonePrefixBinding>inflateInternal(inflater, R.layout.view_holder_phone_prefix, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderPhonePrefixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPhonePrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<ViewHolderPhonePrefixBinding>inflateInternal(inflater, R.layout.view_holder_phone_prefix, null, false, component);
  }

  public static ViewHolderPhonePrefixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPhonePrefixBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast holds only when the binding built
    // for it is of this type.
    return (ViewHolderPhonePrefixBinding)bind(component, view, R.layout.view_holder_phone_prefix);
  }
}
