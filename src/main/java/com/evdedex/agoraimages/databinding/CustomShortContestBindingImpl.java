/*
 * Concrete binding for the short contest layout. It gathers the root FrameLayout and seven
 * id-bearing views into an eight-slot array, casts each slot to its field type and passes them to
 * the parent. The layout has no variables or observed fields, so the only binding state is a dirty
 * flag, set to 1 at construction and cleared by executeBindings.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomShortContestBindingImpl extends CustomShortContestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 7 follow the order listed here; slot 0 is the root.
    sViewsWithIds.put(R.id.custom_short_request_parent_layout, 1);
    sViewsWithIds.put(R.id.custom_short_request_cover, 2);
    sViewsWithIds.put(R.id.custom_short_request_video_cover_thumbnail, 3);
    sViewsWithIds.put(R.id.custom_short_request_shadow_layout, 4);
    sViewsWithIds.put(R.id.custom_short_request_timer_countdown, 5);
    sViewsWithIds.put(R.id.custom_short_request_shadow_btn, 6);
    sViewsWithIds.put(R.id.custom_short_request_footer, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public CustomShortContestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CustomShortContestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order differs from the slot order: cover is slot 2, footer 7, parent layout 1,
    // shadow button 6, shadow layout 4, countdown 5 and thumbnail 3. If a view's class changes in
    // the layout, its cast here throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (com.evdedex.agoraimages.customviews.countdown.AITimerCountdown) bindings[5]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding retrievable from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 1 marks the single binding bit dirty, replacing the all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock as the writes, so a concurrent executeBindings is seen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing.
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
      // No expressions need to run; only the pending state is cleared.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
