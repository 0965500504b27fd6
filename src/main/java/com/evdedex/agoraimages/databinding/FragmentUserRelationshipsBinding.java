/*
 * Declares the typed handles that a fragment_user_relationships tree exposes: a navigation bar, a
 * tab view and a view pager. Callers get an instance through inflate, which creates the tree from
 * the layout resource, or through bind on a tree already inflated. The overloads without a
 * component pass the default one from DataBindingUtil. A subclass supplies the views already cast,
 * and this class only stores them.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AINavigationBar;
import com.evdedex.agoraimages.customviews.AITabView;

public abstract class FragmentUserRelationshipsBinding extends ViewDataBinding {
  @NonNull
  public final AINavigationBar fragmentUserRelationshipsNavigationBar;

  @NonNull
  public final AITabView fragmentUserRelationshipsTabLayout;

  @NonNull
  public final ViewPager fragmentUserRelationshipsViewpager;

  /**
   * Takes the views already cast by the subclass; _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected FragmentUserRelationshipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AINavigationBar fragmentUserRelationshipsNavigationBar, AITabView fragmentUserRelationshipsTabLayout, ViewPager fragmentUserRelationshipsViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentUserRelationshipsNavigationBar = fragmentUserRelationshipsNavigationBar;
    this.fragmentUserRelationshipsTabLayout = fragmentUserRelationshipsTabLayout;
    this.fragmentUserRelationshipsViewpager = fragmentUserRelationshipsViewpager;
  }

  @NonNull
  public static FragmentUserRelationshipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRelationshipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed straight through, so attachToRoot true adds the inflated
    // tree to root.
    return ViewDataBinding.<FragmentUserRelationshipsBinding>inflateInternal(inflater, R.layout.fragment_user_relationships, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserRelationshipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRelationshipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.<FragmentUserRelationshipsBinding>inflateInternal(inflater, R.layout.fragment_user_relationships, null, false, component);
  }

  public static FragmentUserRelationshipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserRelationshipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id from the view; the cast narrows the base result to
    // this type.
    return (FragmentUserRelationshipsBinding)bind(component, view, R.layout.fragment_user_relationships);
  }
}
