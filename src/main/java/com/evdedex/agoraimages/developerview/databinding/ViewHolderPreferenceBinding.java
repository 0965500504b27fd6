/*
 * Typed binding for the view_holder_preference layout that exposes its edit icon and its name and
 * value text views as final fields. The static inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated version that takes an Object component. The Impl subclass shown next
 * supplies the views through the protected constructor.
 */
package com.evdedex.agoraimages.developerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.developerview.R;

public abstract class ViewHolderPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView preferenceEditIv;

  @NonNull
  public final TextView preferenceNameTv;

  @NonNull
  public final TextView preferenceValueTv;

  /**
   * Views arrive in the order image, name, value. Callers must keep that order, because the two
   * TextView parameters share a type and a swapped pair would still compile.
   */
  protected ViewHolderPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView preferenceEditIv, TextView preferenceNameTv, TextView preferenceValueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preferenceEditIv = preferenceEditIv;
    this.preferenceNameTv = preferenceNameTv;
    this.preferenceValueTv = preferenceValueTv;
  }

  @NonNull
  public static ViewHolderPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewHolderPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_holder_preference through the data binding machinery, so the result is the
    // generated subclass for that layout.
    return ViewDataBinding.<ViewHolderPreferenceBinding>inflateInternal(inflater, R.layout.view_holder_preference, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewHolderPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so LayoutInflater drops the root's layout_
    // attributes and the caller must attach the view.
    return ViewDataBinding.<ViewHolderPreferenceBinding>inflateInternal(inflater, R.layout.view_holder_preference, null, false, component);
  }

  public static ViewHolderPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ViewHolderPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from view_holder_preference and casts the generic
    // ViewDataBinding that the base method returns.
    return (ViewHolderPreferenceBinding)bind(component, view, R.layout.view_holder_preference);
  }
}
