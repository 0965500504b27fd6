/*
 * Exposes eight views of a fragment_wall_container tree as typed fields: a progress bar, a tab
 * view, a view pager, an app bar, a ComposeView, a toolbar and two ImageViews. inflate creates the
 * tree from the layout resource, while bind wraps a tree that already exists. The overloads
 * without a component pass DataBindingUtil's default. A subclass finds and casts each view, and
 * the constructor only stores them, so the fields stay fixed for the binding's life.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AITabView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentWallContainerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar fragmentGalleriesLoadingPb;

  @NonNull
  public final AITabView fragmentGalleriesTabLayout;

  @NonNull
  public final ViewPager fragmentGalleriesViewpager;

  @NonNull
  public final AppBarLayout fragmentWallContainerAppbar;

  @NonNull
  public final ComposeView fragmentWallContainerCreditBalance;

  @NonNull
  public final ImageView fragmentWallInfoIv;

  @NonNull
  public final Toolbar fragmentWallToolbar;

  @NonNull
  public final ImageView fragmentWallTopImageview;

  /**
   * Parameters follow field order; the two ImageViews share a type, so passing them in swapped
   * order would compile and cross the info and top image fields.
   */
  protected FragmentWallContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar fragmentGalleriesLoadingPb, AITabView fragmentGalleriesTabLayout,
      ViewPager fragmentGalleriesViewpager, AppBarLayout fragmentWallContainerAppbar,
      ComposeView fragmentWallContainerCreditBalance, ImageView fragmentWallInfoIv,
      Toolbar fragmentWallToolbar, ImageView fragmentWallTopImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentGalleriesLoadingPb = fragmentGalleriesLoadingPb;
    this.fragmentGalleriesTabLayout = fragmentGalleriesTabLayout;
    this.fragmentGalleriesViewpager = fragmentGalleriesViewpager;
    this.fragmentWallContainerAppbar = fragmentWallContainerAppbar;
    this.fragmentWallContainerCreditBalance = fragmentWallContainerCreditBalance;
    this.fragmentWallInfoIv = fragmentWallInfoIv;
    this.fragmentWallToolbar = fragmentWallToolbar;
    this.fragmentWallTopImageview = fragmentWallTopImageview;
  }

  @NonNull
  public static FragmentWallContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the call resolves to the overload taking an Object
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through; with attachToRoot true, the tree is added to root.
    return ViewDataBinding.<FragmentWallContainerBinding>inflateInternal(inflater, R.layout.fragment_wall_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone, with no parent and not attached.
    return ViewDataBinding.<FragmentWallContainerBinding>inflateInternal(inflater, R.layout.fragment_wall_container, null, false, component);
  }

  public static FragmentWallContainerBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view through the base class and casts it to
    // this type.
    return (FragmentWallContainerBinding)bind(component, view, R.layout.fragment_wall_container);
  }
}
