/*
 * Gives typed access to the view_holder_upload_hashtags_item layout. It holds the ImageView
 * hashtagRemove and the TextView hashtagTv as public final fields. The subclass constructor
 * receives both views and this constructor stores them, so each is set once per binding. The
 * inflate overloads end in inflateInternal with the layout id, and bind wraps an already inflated
 * view through the binding mapper. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderUploadHashtagsItemBinding extends ViewDataBinding {
  /**
   * Comes from the subclass's view mapping and stays fixed for the life of the binding.
   */
  @NonNull
  public final ImageView hashtagRemove;

  @NonNull
  public final TextView hashtagTv;

  /**
   * The two views arrive already cast by the caller, in the order hashtagRemove, hashtagTv.
   */
  protected ViewHolderUploadHashtagsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView hashtagRemove, TextView hashtagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashtagRemove = hashtagRemove;
    this.hashtagTv = hashtagTv;
  }

  @NonNull
  public static ViewHolderUploadHashtagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderUploadHashtagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ViewHolderUploadHashtagsItemBinding>inflateInternal(inflater, R.layout.view_holder_upload_hashtags_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderUploadHashtagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderUploadHashtagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the item view has no container layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<ViewHolderUploadHashtagsItemBinding>inflateInternal(inflater, R.layout.view_holder_upload_hashtags_item, null, false, component);
  }

  public static ViewHolderUploadHashtagsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderUploadHashtagsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper chooses the concrete class from the view's layout tag, and the result is cast to
    // this type.
    return (ViewHolderUploadHashtagsItemBinding)bind(component, view, R.layout.view_holder_upload_hashtags_item);
  }
}
