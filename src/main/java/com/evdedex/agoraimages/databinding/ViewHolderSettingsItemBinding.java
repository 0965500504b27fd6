/*
 * Gives typed access to the view_holder_settings_item layout: one ImageView and two TextViews for
 * the title and the subtitle. Static inflate and bind calls pass the layout id to ViewDataBinding,
 * which builds the concrete subclass that fills the three fields from its mapped view array. Every
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the deprecated overload that takes one.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderSettingsItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views, matching view_holder_settings_item_iv.
   */
  @NonNull
  public final ImageView viewHolderSettingsItemIv;

  /**
   * Filled from slot 3, matching view_holder_settings_item_subtitle_tv; the slot number differs
   * from its place in the constructor.
   */
  @NonNull
  public final TextView viewHolderSettingsItemSubtitleTv;

  /**
   * Filled from slot 2, matching view_holder_settings_item_title_tv.
   */
  @NonNull
  public final TextView viewHolderSettingsItemTitleTv;

  /**
   * Parameters come in the order image, subtitle, title, not in slot order; the subclass passes
   * slots 1, 3 and 2 to match, and swapping two of them would swap title and subtitle.
   */
  protected ViewHolderSettingsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView viewHolderSettingsItemIv,
      TextView viewHolderSettingsItemSubtitleTv, TextView viewHolderSettingsItemTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHolderSettingsItemIv = viewHolderSettingsItemIv;
    this.viewHolderSettingsItemSubtitleTv = viewHolderSettingsItemSubtitleTv;
    this.viewHolderSettingsItemTitleTv = viewHolderSettingsItemTitleTv;
  }

  @NonNull
  public static ViewHolderSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the view to root, false uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderSettingsItemBinding>inflateInternal(inflater, R.layout.view_holder_settings_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<ViewHolderSettingsItemBinding>inflateInternal(inflater, R.layout.view_holder_settings_item, null, false, component);
  }

  public static ViewHolderSettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds only if its binding is of
    // this type.
    return (ViewHolderSettingsItemBinding)bind(component, view, R.layout.view_holder_settings_item);
  }
}
