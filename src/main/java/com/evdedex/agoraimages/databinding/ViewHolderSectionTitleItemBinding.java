/*
 * Gives typed access to the view_holder_section_title_item layout and the AISectionTitle view
 * inside it. Static inflate and bind calls pass the layout id to ViewDataBinding, which builds the
 * concrete subclass that assigns the field. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one.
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
import com.evdedex.agoraimages.customviews.AISectionTitle;

public abstract class ViewHolderSectionTitleItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views, the slot the subclass assigns to
   * view_holder_section_title; never reassigned.
   */
  @NonNull
  public final AISectionTitle viewHolderSectionTitle;

  protected ViewHolderSectionTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AISectionTitle viewHolderSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderSectionTitle = viewHolderSectionTitle;
  }

  @NonNull
  public static ViewHolderSectionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only provides layout params; with true,
    // the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderSectionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated and which binding class inflateInternal
    // returns.
    return ViewDataBinding.<ViewHolderSectionTitleItemBinding>inflateInternal(inflater, R.layout.view_holder_section_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderSectionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderSectionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<ViewHolderSectionTitleItemBinding>inflateInternal(inflater, R.layout.view_holder_section_title_item, null, false, component);
  }

  public static ViewHolderSectionTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderSectionTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds only when its binding is of
    // this type.
    return (ViewHolderSectionTitleItemBinding)bind(component, view, R.layout.view_holder_section_title_item);
  }
}
