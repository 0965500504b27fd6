/*
 * Exposes the five views of the custom_ai_cell_list_view layout, an icon, a title, a subtitle, an
 * arrow and their container, as typed public fields. Inflate builds a new tree from the layout and
 * bind wraps an existing one; both defer to ViewDataBinding, which builds the concrete binding
 * that fills the fields once through the protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiCellListViewBinding extends ViewDataBinding {
  /**
   * Each field below holds one view of the cell, found by id and fixed for the binding's life.
   */
  @NonNull
  public final ImageView customAiCellListArrow;

  @NonNull
  public final LinearLayout customAiCellListContainer;

  @NonNull
  public final ImageView customAiCellListIcon;

  @NonNull
  public final TextView customAiCellListSubtitle;

  @NonNull
  public final TextView customAiCellListTitle;

  /**
   * Takes the views in alphabetical order of field name and stores them unchanged;
   * _localFieldCount sets how many observable fields the parent tracks.
   */
  protected CustomAiCellListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customAiCellListArrow, LinearLayout customAiCellListContainer,
      ImageView customAiCellListIcon, TextView customAiCellListSubtitle,
      TextView customAiCellListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiCellListArrow = customAiCellListArrow;
    this.customAiCellListContainer = customAiCellListContainer;
    this.customAiCellListIcon = customAiCellListIcon;
    this.customAiCellListSubtitle = customAiCellListSubtitle;
    this.customAiCellListTitle = customAiCellListTitle;
  }

  @NonNull
  public static CustomAiCellListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiCellListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, which matters when the cell
    // is added to a list later.
    return ViewDataBinding.<CustomAiCellListViewBinding>inflateInternal(inflater, R.layout.custom_ai_cell_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiCellListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // For a cell with no parent, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiCellListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached tree with no parent layout parameters.
    return ViewDataBinding.<CustomAiCellListViewBinding>inflateInternal(inflater, R.layout.custom_ai_cell_list_view, null, false, component);
  }

  @NonNull
  public static CustomAiCellListViewBinding bind(@NonNull View view) {
    // For a cell tree that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiCellListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_ai_cell_list_view tree, since the lookup uses that
    // layout id.
    return (CustomAiCellListViewBinding)bind(component, view, R.layout.custom_ai_cell_list_view);
  }
}
