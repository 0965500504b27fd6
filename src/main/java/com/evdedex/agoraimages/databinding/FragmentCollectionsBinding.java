/*
 * Declares the typed view fields of the collections layout, namely a create-collection TextView, a
 * ProgressBar, the AINavigationBar and a RecyclerView, plus the factories that produce a binding.
 * inflate builds a new tree from R.layout.fragment_collections and bind wraps an existing one. The
 * overloads without a component supply the default component and delegate. The subclass fills the
 * final fields once in its constructor, so they stay fixed for the life of the binding.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AINavigationBar;

public abstract class FragmentCollectionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView createCollectionTv;

  @NonNull
  public final ProgressBar fragmentCollectionsLoadingMore;

  @NonNull
  public final AINavigationBar fragmentCollectionsNavbar;

  @NonNull
  public final RecyclerView fragmentCollectionsRv;

  /**
   * The subclass passes each view here after casting it out of the mapped array, and each
   * assignment below stores one of them in its matching final field.
   */
  protected FragmentCollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createCollectionTv, ProgressBar fragmentCollectionsLoadingMore,
      AINavigationBar fragmentCollectionsNavbar, RecyclerView fragmentCollectionsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createCollectionTv = createCollectionTv;
    this.fragmentCollectionsLoadingMore = fragmentCollectionsLoadingMore;
    this.fragmentCollectionsNavbar = fragmentCollectionsNavbar;
    this.fragmentCollectionsRv = fragmentCollectionsRv;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the caller must add
   * the view itself.
   */
  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_collections and returns the binding created for
    // it.
    return ViewDataBinding.<FragmentCollectionsBinding>inflateInternal(inflater, R.layout.fragment_collections, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false inflate the tree without a parent.
    return ViewDataBinding.<FragmentCollectionsBinding>inflateInternal(inflater, R.layout.fragment_collections, null, false, component);
  }

  @NonNull
  public static FragmentCollectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed is this layout's, so the library produces
    // this binding type.
    return (FragmentCollectionsBinding)bind(component, view, R.layout.fragment_collections);
  }
}
