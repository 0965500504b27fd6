/*
 * Gives a list cell direct access to the AIMediaVideoDetailView inside the media video detail
 * layout through one final field. The inflate overloads load view_holder_media_video_detail_view
 * via ViewDataBinding.inflateInternal, either under a parent or with none, and the bind overloads
 * build a binding for a view already inflated from that layout. Each overload without a component
 * argument obtains DataBindingUtil's default component and passes it to its counterpart.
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
import com.evdedex.agoraimages.customviews.media.AIMediaVideoDetailView;

public abstract class ViewHolderMediaVideoDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final AIMediaVideoDetailView viewHolderAiMediaVideoDetailView;

  /**
   * The subclass provides the video detail view from slot 1 of its array and 0 local fields; the
   * value is kept in a final field.
   */
  protected ViewHolderMediaVideoDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMediaVideoDetailView viewHolderAiMediaVideoDetailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderAiMediaVideoDetailView = viewHolderAiMediaVideoDetailView;
  }

  @NonNull
  public static ViewHolderMediaVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMediaVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is present it supplies the layout parameters, and attachToRoot chooses whether the
    // item is added to it before return.
    return ViewDataBinding.<ViewHolderMediaVideoDetailViewBinding>inflateInternal(inflater, R.layout.view_holder_media_video_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderMediaVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMediaVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated item is returned unattached, and the caller places it in a
    // container.
    return ViewDataBinding.<ViewHolderMediaVideoDetailViewBinding>inflateInternal(inflater, R.layout.view_holder_media_video_detail_view, null, false, component);
  }

  public static ViewHolderMediaVideoDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderMediaVideoDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that the base bind yields for this layout id.
    return (ViewHolderMediaVideoDetailViewBinding)bind(component, view, R.layout.view_holder_media_video_detail_view);
  }
}
