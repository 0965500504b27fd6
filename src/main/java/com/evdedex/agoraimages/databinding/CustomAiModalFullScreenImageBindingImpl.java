/*
 * Builds the concrete binding for the full-screen image modal. mapBindings walks the inflated tree
 * into a seven-slot array: slot 0 is the CoordinatorLayout root and slots 1 to 6 are the views
 * listed in sViewsWithIds. The private constructor casts each slot to its view type and passes the
 * views in the superclass parameter order, which differs from slot order. No variables are bound,
 * so rebinding only resets the dirty flag.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAiModalFullScreenImageBindingImpl extends CustomAiModalFullScreenImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers must match the indexes cast in the constructor. The array size of 7 is
    // one more than the highest slot.
    sViewsWithIds.put(R.id.ai_modal_full_screen_appbar, 1);
    sViewsWithIds.put(R.id.ai_modal_full_screen_toolbar, 2);
    sViewsWithIds.put(R.id.ai_modal_full_screen_image_header, 3);
    sViewsWithIds.put(R.id.ai_modal_full_screen_view, 4);
    sViewsWithIds.put(R.id.ai_modal_full_screen_button_top, 5);
    sViewsWithIds.put(R.id.ai_modal_full_screen_button_bottom, 6);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public CustomAiModalFullScreenImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CustomAiModalFullScreenImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The appbar is slot 1, but the bottom button from slot 6 comes second, because this list
    // follows the superclass parameter order rather than layout order.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.Button) bindings[6]
        , (com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton) bindings[5]
        , (com.evdedex.agoraimages.customviews.AIHeaderComponent) bindings[3]
        , (com.evdedex.agoraimages.customviews.AINavigationBar) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clearing the plain tag drops the layout marker that was read while mapping. setRootTag then
    // records this binding on the root so that bind can find it again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
