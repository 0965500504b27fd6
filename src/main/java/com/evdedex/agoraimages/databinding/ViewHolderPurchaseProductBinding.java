/*
 * Gives typed access to the view_holder_purchase_product layout, which exposes no views as public
 * fields. Static inflate and bind calls pass the layout id to ViewDataBinding, which builds the
 * concrete subclass. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that take one.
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

public abstract class ViewHolderPurchaseProductBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so callers of this binding reach views only through its root.
   */
  protected ViewHolderPurchaseProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHolderPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the inflated view to root, false
    // uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding class inflateInternal
    // builds.
    return ViewDataBinding.<ViewHolderPurchaseProductBinding>inflateInternal(inflater, R.layout.view_holder_purchase_product, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view comes back detached and without container
    // layout params.
    return ViewDataBinding.<ViewHolderPurchaseProductBinding>inflateInternal(inflater, R.layout.view_holder_purchase_product, null, false, component);
  }

  public static ViewHolderPurchaseProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPurchaseProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds only if that view's binding
    // is of this type.
    return (ViewHolderPurchaseProductBinding)bind(component, view, R.layout.view_holder_purchase_product);
  }
}
