/*
 * Wraps the media card item layout and exposes its one AIMediaCardView as a final field, so a cell
 * can reach the card without an id lookup. The inflate overloads load view_holder_media_card_view
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a view already
 * inflated from it. Forms without a component pass DataBindingUtil's default component to the
 * forms that take one.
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
import com.evdedex.agoraimages.customviews.contest.AIMediaCardView;

public abstract class ViewHolderMediaCardViewBinding extends ViewDataBinding {
  @NonNull
  public final AIMediaCardView viewHolderMediaCardViewCard;

  /**
   * The card argument comes from slot 1 of the subclass's view array and is stored once.
   */
  protected ViewHolderMediaCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMediaCardView viewHolderMediaCardViewCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderMediaCardViewCard = viewHolderMediaCardViewCard;
  }

  @NonNull
  public static ViewHolderMediaCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMediaCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null it provides layout parameters, and attachToRoot decides whether the card
    // row is added to it as well.
    return ViewDataBinding.<ViewHolderMediaCardViewBinding>inflateInternal(inflater, R.layout.view_holder_media_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderMediaCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMediaCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the row detached, for the caller to add.
    return ViewDataBinding.<ViewHolderMediaCardViewBinding>inflateInternal(inflater, R.layout.view_holder_media_card_view, null, false, component);
  }

  public static ViewHolderMediaCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderMediaCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general type for this layout id, so the result is cast.
    return (ViewHolderMediaCardViewBinding)bind(component, view, R.layout.view_holder_media_card_view);
  }
}
