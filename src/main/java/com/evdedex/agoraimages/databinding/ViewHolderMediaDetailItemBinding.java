/*
 * Gives a list cell direct access to the AIMediaDetailView inside the media detail item layout
 * through one final field. The inflate overloads load view_holder_media_detail_item through
 * ViewDataBinding.inflateInternal, into a parent or on their own, and the bind overloads attach to
 * a view already inflated from that layout. Overloads without a component look up
 * DataBindingUtil's default component and forward it.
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
import com.evdedex.agoraimages.customviews.media.AIMediaDetailView;

public abstract class ViewHolderMediaDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final AIMediaDetailView viewHolderAiMediaDetailView;

  /**
   * The subclass supplies the detail view from slot 1 of its view array and passes 0 local fields,
   * since nothing in the layout is observed.
   */
  protected ViewHolderMediaDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMediaDetailView viewHolderAiMediaDetailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderAiMediaDetailView = viewHolderAiMediaDetailView;
  }

  @NonNull
  public static ViewHolderMediaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMediaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout parameters, and attachToRoot decides whether the item is also
    // added to it.
    return ViewDataBinding.<ViewHolderMediaDetailItemBinding>inflateInternal(inflater, R.layout.view_holder_media_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderMediaDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMediaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false give back an item with no parent, so the caller must attach it.
    return ViewDataBinding.<ViewHolderMediaDetailItemBinding>inflateInternal(inflater, R.layout.view_holder_media_detail_item, null, false, component);
  }

  public static ViewHolderMediaDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderMediaDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind answers with the general binding type for this layout id, so the result is
    // cast.
    return (ViewHolderMediaDetailItemBinding)bind(component, view, R.layout.view_holder_media_detail_item);
  }
}
