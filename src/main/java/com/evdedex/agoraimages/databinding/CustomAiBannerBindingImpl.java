/*
 * Builds the single-action banner binding by mapping the inflated tree into a 5-slot array and
 * passing slots 1 to 4 to the parent's fields. The root RelativeLayout is kept privately in
 * mboundView0. With no variables, mDirtyFlags is the only state. invalidateAll sets it, and
 * executeBindings clears it.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAiBannerBindingImpl extends CustomAiBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ai_banner_close_button, 1);
    sViewsWithIds.put(R.id.ai_banner_title, 2);
    sViewsWithIds.put(R.id.ai_banner_subtitle, 3);
    sViewsWithIds.put(R.id.ai_banner_button, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public CustomAiBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // For example, R.id.ai_banner_title maps to 2 and ends up in aiBannerTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CustomAiBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: 4, 1, 3, 2.
    super(bindingComponent, root, 0
        , (com.evdedex.agoraimages.customviews.buttons.AgoraButton) bindings[4]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag left for mapping on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the first pass pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks all of the binding as stale.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the dirty flag is reset, because there is nothing to bind.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
