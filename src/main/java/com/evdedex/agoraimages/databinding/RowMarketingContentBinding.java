/*
 * Gives typed access to six views of the row_marketing_content layout: a CardView, a LinearLayout,
 * a background ImageView, a Button and two TextViews. It creates the binding either by inflating
 * that layout or by wrapping an existing root. All inflate paths end in
 * ViewDataBinding.inflateInternal and both bind paths end in ViewDataBinding.bind with
 * R.layout.row_marketing_content. DataBindingUtil's default component is used unless the caller
 * supplies one.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class RowMarketingContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customShortMktImageLayout;

  @NonNull
  public final CardView customShortRequestParentLayout;

  @NonNull
  public final ImageView rowMarketingContentBackgroundImage;

  @NonNull
  public final Button rowMarketingContentReadMoreBtn;

  @NonNull
  public final TextView rowMarketingContentSubtitleTv;

  @NonNull
  public final TextView rowMarketingContentTitleTv;

  /**
   * Takes the views in the same order as the fields. A subclass must keep that order, because
   * swapping the two TextView arguments would still compile and would silently exchange the title
   * and the subtitle.
   */
  protected RowMarketingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout customShortMktImageLayout, CardView customShortRequestParentLayout,
      ImageView rowMarketingContentBackgroundImage, Button rowMarketingContentReadMoreBtn,
      TextView rowMarketingContentSubtitleTv, TextView rowMarketingContentTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customShortMktImageLayout = customShortMktImageLayout;
    this.customShortRequestParentLayout = customShortRequestParentLayout;
    this.rowMarketingContentBackgroundImage = rowMarketingContentBackgroundImage;
    this.rowMarketingContentReadMoreBtn = rowMarketingContentReadMoreBtn;
    this.rowMarketingContentSubtitleTv = rowMarketingContentSubtitleTv;
    this.rowMarketingContentTitleTv = rowMarketingContentTitleTv;
  }

  @NonNull
  public static RowMarketingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged, so with attachToRoot true the row is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMarketingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through as an Object; null here means no binding component.
    return ViewDataBinding.<RowMarketingContentBinding>inflateInternal(inflater, R.layout.row_marketing_content, root, attachToRoot, component);
  }

  @NonNull
  public static RowMarketingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached until the caller adds it and its root
    // layout params are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMarketingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMarketingContentBinding>inflateInternal(inflater, R.layout.row_marketing_content, null, false, component);
  }

  public static RowMarketingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMarketingContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a root inflated from row_marketing_content, since the library matches its
    // layout tag.
    return (RowMarketingContentBinding)bind(component, view, R.layout.row_marketing_content);
  }
}
