/*
 * Binds the fragment_media_list layout to typed references for a RecyclerView, an empty-state
 * FrameLayout and a skeleton FrameLayout. Each static inflate or bind overload sends this layout
 * id through ViewDataBinding and returns the concrete subclass. That subclass fills the three
 * final fields via the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;

public abstract class FragmentMediaListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentNewMediaListEmptyState;

  @NonNull
  public final RecyclerView fragmentNewMediaListRv;

  @NonNull
  public final FrameLayout fragmentNewMediaListSkeleton;

  /**
   * The two FrameLayout parameters share a type, so passing them in the wrong order still
   * compiles; the empty state comes before the RecyclerView and the skeleton comes last.
   */
  protected FragmentMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentNewMediaListEmptyState, RecyclerView fragmentNewMediaListRv,
      FrameLayout fragmentNewMediaListSkeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentNewMediaListEmptyState = fragmentNewMediaListEmptyState;
    this.fragmentNewMediaListRv = fragmentNewMediaListRv;
    this.fragmentNewMediaListSkeleton = fragmentNewMediaListSkeleton;
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false it is left detached.
    return ViewDataBinding.<FragmentMediaListBinding>inflateInternal(inflater, R.layout.fragment_media_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentMediaListBinding>inflateInternal(inflater, R.layout.fragment_media_list, null, false, component);
  }

  public static FragmentMediaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding of a view already inflated from this layout and casts it to this type.
    return (FragmentMediaListBinding)bind(component, view, R.layout.fragment_media_list);
  }
}
