/*
 * Fills the complete-profile binding from a nine-slot array that the library builds from the
 * inflated tree. Slot 0 is the CoordinatorLayout root, which is passed to the superclass as a
 * field itself instead of being kept privately, and slots 1 through 8 come from the id map, e.g.
 * the scroll view at 1 and the snackbar FrameLayout at 8. After the root is untagged and the
 * binding stored on it, one dirty flag is set and scheduled, and executeBindings only clears it.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class FragmentCompleteProfileBindingImpl extends FragmentCompleteProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 8 because slot 0 is kept for the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fragment_complete_profile_scrollview, 1);
    sViewsWithIds.put(R.id.fragment_complete_profile_name, 2);
    sViewsWithIds.put(R.id.fragment_complete_profile_email, 3);
    sViewsWithIds.put(R.id.fragment_complete_profile_verification_text, 4);
    sViewsWithIds.put(R.id.fragment_complete_profile_city_picker, 5);
    sViewsWithIds.put(R.id.fragment_complete_profile_progress_button, 6);
    sViewsWithIds.put(R.id.fragment_complete_profile_submit_without_completing_button, 7);
    sViewsWithIds.put(R.id.fragment_complete_profile_snackbar_frame, 8);
  }

  public FragmentCompleteProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the root slot plus the 8 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentCompleteProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, so slots are read out of sequence, e.g. slot 5
    // second as an AIEditText and slot 3 third as an AIEditTextComponent; the id map and these
    // casts must change together.
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.evdedex.agoraimages.customviews.AIEditText) bindings[5]
        , (com.evdedex.agoraimages.customviews.AIEditTextComponent) bindings[3]
        , (com.evdedex.agoraimages.customviews.AIEditText) bindings[2]
        , (com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    // The root is reached through the inherited contentCoordinator field, which holds slot 0, and
    // its mapping tag is cleared.
    this.contentCoordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag bit; writing it replaces the all-ones initial value.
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
    // No variables are stored, so every id reports success.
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
      // Clearing the flag completes the rebind; no view is touched.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
