/*
 * Wraps the hashtag row layout so its single text view is reachable as a final field. The inflate
 * overloads load view_holder_hashtag through ViewDataBinding.inflateInternal, with or without a
 * parent, and the bind overloads attach a binding to a view already inflated from that layout.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * overload that takes one.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderHashtagBinding extends ViewDataBinding {
  @NonNull
  public final TextView viewHolderHashtagText;

  /**
   * Receives the text view that the subclass took from its view array; the root itself is not
   * stored at this level.
   */
  protected ViewHolderHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView viewHolderHashtagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderHashtagText = viewHolderHashtagText;
  }

  @NonNull
  public static ViewHolderHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given root supplies the row's layout parameters, and attachToRoot decides whether the row
    // is added to it before being returned.
    return ViewDataBinding.<ViewHolderHashtagBinding>inflateInternal(inflater, R.layout.view_holder_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false return the row with no parent, leaving the caller to place it.
    return ViewDataBinding.<ViewHolderHashtagBinding>inflateInternal(inflater, R.layout.view_holder_hashtag, null, false, component);
  }

  public static ViewHolderHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call yields a ViewDataBinding for this layout id, so the result is cast.
    return (ViewHolderHashtagBinding)bind(component, view, R.layout.view_holder_hashtag);
  }
}
