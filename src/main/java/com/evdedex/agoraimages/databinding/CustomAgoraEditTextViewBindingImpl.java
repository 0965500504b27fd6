/*
 * Fills in the edit-text binding by finding its views in an inflated tree, and tracks whether a
 * rebind is pending. The public constructor walks the tree once with mapBindings; the private one
 * casts each slot of the result to its view type and hands it to the parent, then tags the root
 * and marks the binding dirty. executeBindings only clears the dirty flag, so a rebind leaves the
 * views as they are.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAgoraEditTextViewBindingImpl extends CustomAgoraEditTextViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids start
   * at 1. For example ai_edit_text_error sits in slot 10, and bindings[10] is the first view
   * argument, which becomes aiEditTextError.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ai_edit_text_title_header, 1);
    sViewsWithIds.put(R.id.ai_text_view_title, 2);
    sViewsWithIds.put(R.id.ai_text_view_title_icon, 3);
    sViewsWithIds.put(R.id.ai_text_view_title_verified, 4);
    sViewsWithIds.put(R.id.ai_text_view_title_verified_icon, 5);
    sViewsWithIds.put(R.id.ai_text_view_subtitle, 6);
    sViewsWithIds.put(R.id.ai_edit_text_title, 7);
    sViewsWithIds.put(R.id.ai_edit_text_spinner, 8);
    sViewsWithIds.put(R.id.ai_edit_text_right_delete_drawable, 9);
    sViewsWithIds.put(R.id.ai_edit_text_error, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CustomAgoraEditTextViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length of 11 covers the root plus the ten ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private CustomAgoraEditTextViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields; the casts must match the view types in the layout or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.Spinner) bindings[8]
        , (android.widget.EditText) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    // Slot 0 is the layout root; its plain tag is cleared, and setRootTag then stores this binding
    // on the root so a later lookup from the view can find it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initialiser, so the all-ones start value of mDirtyFlags is replaced by
    // 1 before the constructor returns.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts as pending; this read is synchronized with the writes in
      // invalidateAll and executeBindings.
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
    // With zero observable fields passed to the parent, there is no field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind; no view is written here.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
