/*
 * Builds the contest dialog binding by finding its eight views in one walk of the inflated tree.
 * The private constructor casts each slot to its type, including AIPrimaryButton, passes them to
 * the parent, tags the root and marks a rebind pending; executeBindings only clears that mark,
 * leaving the dialog views as set by other code.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAiContestDialogBindingImpl extends CustomAiContestDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot per id, with slot 0 for the root. For example the close button id is slot 1, and
   * bindings[1] is the third view argument, which becomes
   * customAgoraVotingConfirmationDialogCloseButton.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.custom_agora_voting_confirmation_dialog_close_button, 1);
    sViewsWithIds.put(R.id.custom_agora_voting_confirmation_dialog_top_image, 2);
    sViewsWithIds.put(R.id.custom_agora_voting_confirmation_dialog_top_title, 3);
    sViewsWithIds.put(R.id.custom_agora_voting_confirmation_dialog_image, 4);
    sViewsWithIds.put(R.id.custom_agora_voting_confirmation_dialog_bottom_title, 5);
    sViewsWithIds.put(R.id.custom_agora_voting_confirmation_dialog_subtitle, 6);
    sViewsWithIds.put(R.id.custom_agora_voting_confirmation_bottom_image, 7);
    sViewsWithIds.put(R.id.custom_agora_voting_confirmation_dialog_main_button, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CustomAiContestDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Length 9 is the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CustomAiContestDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical field order, so the slots are taken as 7, 5, 1,
    // 4, 8, 6, 2, 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The root must be a LinearLayout; its plain tag is cleared before setRootTag stores this
    // binding on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of the flags with 1 and schedules executeBindings.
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
      // True from construction until executeBindings resets the flags.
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
    // Zero observable fields were passed to the parent, so there is nothing to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The rebind only resets the flags; no dialog view is touched.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
