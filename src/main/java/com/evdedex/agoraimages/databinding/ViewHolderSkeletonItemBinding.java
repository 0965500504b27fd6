/*
 * Gives typed access to the view_holder_skeleton_item layout and an inner FrameLayout held in a
 * public field. Static inflate and bind calls pass the layout id to ViewDataBinding, which builds
 * the concrete subclass that assigns the field. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderSkeletonItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views, matching view_holder_skeleton_item_frame; it is a view
   * inside the root FrameLayout, not the root itself.
   */
  @NonNull
  public final FrameLayout viewHolderSkeletonItemFrame;

  protected ViewHolderSkeletonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout viewHolderSkeletonItemFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderSkeletonItemFrame = viewHolderSkeletonItemFrame;
  }

  @NonNull
  public static ViewHolderSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated and which binding class inflateInternal
    // returns.
    return ViewDataBinding.<ViewHolderSkeletonItemBinding>inflateInternal(inflater, R.layout.view_holder_skeleton_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view comes back detached and without container
    // layout params.
    return ViewDataBinding.<ViewHolderSkeletonItemBinding>inflateInternal(inflater, R.layout.view_holder_skeleton_item, null, false, component);
  }

  public static ViewHolderSkeletonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderSkeletonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds only when its binding is of
    // this type.
    return (ViewHolderSkeletonItemBinding)bind(component, view, R.layout.view_holder_skeleton_item);
  }
}
