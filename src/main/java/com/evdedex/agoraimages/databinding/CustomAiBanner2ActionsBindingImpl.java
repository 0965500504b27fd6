/*
 * Builds the two-action banner binding by mapping the inflated tree into a 5-slot array and giving
 * slots 1 to 4 to the parent's fields. The root RelativeLayout is held privately. With no
 * variables, mDirtyFlags alone tracks pending work. The constructor sets it through invalidateAll,
 * and executeBindings resets it.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAiBanner2ActionsBindingImpl extends CustomAiBanner2ActionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ai_banner_text, 1);
    sViewsWithIds.put(R.id.ai_banner_subtext, 2);
    sViewsWithIds.put(R.id.ai_banner_button_left, 3);
    sViewsWithIds.put(R.id.ai_banner_button_right, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public CustomAiBanner2ActionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots are the root and four ids. For example, R.id.ai_banner_button_left maps to 3 and
    // becomes aiBannerButtonLeft.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CustomAiBanner2ActionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, not the slot order: 3, 4, 2, 1.
    super(bindingComponent, root, 0
        , (com.evdedex.agoraimages.customviews.buttons.AgoraButton) bindings[3]
        , (com.evdedex.agoraimages.customviews.buttons.AgoraButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the tag that mapping read from the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit covers the whole binding.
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
    // No variables exist, so any id returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flag makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
