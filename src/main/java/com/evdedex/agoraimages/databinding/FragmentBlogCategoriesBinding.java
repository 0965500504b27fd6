/*
 * Provides typed entry points for the blog categories layout: the inflate overloads build a new
 * view tree from R.layout.fragment_blog_categories, and bind attaches to a tree that already
 * exists. Each overload without a component argument supplies the library's default component and
 * forwards to its deprecated twin, which does the actual work.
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

public abstract class FragmentBlogCategoriesBinding extends ViewDataBinding {
  /**
   * Takes a local field count so the subclass can declare how many observable fields it tracks.
   */
  protected FragmentBlogCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies layout parameters; the new tree is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentBlogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed to this
    // class.
    return ViewDataBinding.<FragmentBlogCategoriesBinding>inflateInternal(inflater, R.layout.fragment_blog_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlogCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is the no-parent form, so nothing is attached and no parent layout
    // parameters are applied.
    return ViewDataBinding.<FragmentBlogCategoriesBinding>inflateInternal(inflater, R.layout.fragment_blog_categories, null, false, component);
  }

  @NonNull
  public static FragmentBlogCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given here being this layout, which makes the returned
    // binding one of this type.
    return (FragmentBlogCategoriesBinding)bind(component, view, R.layout.fragment_blog_categories);
  }
}
