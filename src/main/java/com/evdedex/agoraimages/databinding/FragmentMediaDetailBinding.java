/*
 * Binds the fragment_media_detail layout to typed references for the navigation bar, an
 * AIMediaDetailView and a FrameLayout container. Each static inflate or bind overload routes
 * through ViewDataBinding with this layout id and returns the concrete subclass. That subclass
 * sets the three final fields once, through the protected constructor.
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
import com.evdedex.agoraimages.customviews.AINavigationBar;
import com.evdedex.agoraimages.customviews.media.AIMediaDetailView;

public abstract class FragmentMediaDetailBinding extends ViewDataBinding {
  /**
   * Typed as AIMediaDetailView and filled from the view with id fragment_media_detail_loading.
   */
  @NonNull
  public final AIMediaDetailView fragmentMediaDetailLoading;

  @NonNull
  public final AINavigationBar fragmentMediaDetailToolbar;

  @NonNull
  public final FrameLayout fragmentMediaDetailViewContainer;

  /**
   * Parameters follow field order (detail view, navigation bar, container), so the subclass passes
   * slot 2 first.
   */
  protected FragmentMediaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMediaDetailView fragmentMediaDetailLoading, AINavigationBar fragmentMediaDetailToolbar,
      FrameLayout fragmentMediaDetailViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMediaDetailLoading = fragmentMediaDetailLoading;
    this.fragmentMediaDetailToolbar = fragmentMediaDetailToolbar;
    this.fragmentMediaDetailViewContainer = fragmentMediaDetailViewContainer;
  }

  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<FragmentMediaDetailBinding>inflateInternal(inflater, R.layout.fragment_media_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller attaches the view.
    return ViewDataBinding.<FragmentMediaDetailBinding>inflateInternal(inflater, R.layout.fragment_media_detail, null, false, component);
  }

  public static FragmentMediaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view already inflated from this layout and casts it to this type.
    return (FragmentMediaDetailBinding)bind(component, view, R.layout.fragment_media_detail);
  }
}
