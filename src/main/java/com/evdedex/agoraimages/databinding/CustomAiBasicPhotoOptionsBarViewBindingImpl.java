/*
 * Builds the photo options bar binding by walking an inflated tree once and passing the found
 * views to its parent. The public constructor runs mapBindings over ten slots, the private one
 * casts each slot to its view type, clears and sets the root's tags, and calls invalidateAll,
 * which schedules a rebind. executeBindings only resets the dirty flag, so rebinding changes no
 * view.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAiBasicPhotoOptionsBarViewBindingImpl extends CustomAiBasicPhotoOptionsBarViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id its slot in the bindings array, with slot 0 kept for the root. For example
   * ai_photo_options_bar_options_kit is slot 3, and bindings[3] is the first view argument, which
   * becomes aiPhotoOptionsBarOptionsKit.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ai_photo_options_bar_view_left_action, 1);
    sViewsWithIds.put(R.id.ai_photo_options_bar_view_hearts_action, 2);
    sViewsWithIds.put(R.id.ai_photo_options_bar_options_kit, 3);
    sViewsWithIds.put(R.id.ai_photo_options_bar_save, 4);
    sViewsWithIds.put(R.id.ai_photo_options_bar_share, 5);
    sViewsWithIds.put(R.id.ai_photo_options_bar_power_container, 6);
    sViewsWithIds.put(R.id.ai_photo_options_bar_power, 7);
    sViewsWithIds.put(R.id.ai_photo_options_bar_power_loading, 8);
    sViewsWithIds.put(R.id.ai_photo_options_bar_view_right_action, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CustomAiBasicPhotoOptionsBarViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Length 10 is the root plus the nine ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CustomAiBasicPhotoOptionsBarViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical field order, so slot numbers jump around: 3, 7,
    // 6, 8, 4, 5, 2, 1, 9.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (com.evdedex.agoraimages.customviews.AIShareView) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[9]
        );
    // The root is a ConstraintLayout here, unlike the LinearLayout roots of the other bindings, so
    // the cast depends on that layout's top element.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value; after construction the flags equal 1, so
        // hasPendingBindings reports true until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means a rebind is still pending; read under the same lock that
      // invalidateAll and executeBindings write under.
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
    // No observable field is tracked, since the constructor passes zero to the parent.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The rebind consists only of resetting the flags to zero.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
