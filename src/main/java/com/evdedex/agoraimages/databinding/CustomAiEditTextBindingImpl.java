/*
 * Maps the edit-text layout into nine slots, placed by a static id table. Slot 0 holds the root
 * LinearLayout. The other eight hold a title text, two edit texts, a spinner, three images and a
 * separator view. The private constructor casts each slot and passes them to the superclass in its
 * parameter order, keeping the root here. Without variables, executeBindings only resets the dirty
 * flag.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAiEditTextBindingImpl extends CustomAiEditTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers run 1 to 8 in table order, and the size passed to mapBindings must be one more
   * than the highest.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ai_textview_title, 1);
    sViewsWithIds.put(R.id.ai_edittext_title, 2);
    sViewsWithIds.put(R.id.ai_edittext_picker, 3);
    sViewsWithIds.put(R.id.ai_edit_text_spinner, 4);
    sViewsWithIds.put(R.id.ai_edit_text_right_dropdown_drawable_spinner, 5);
    sViewsWithIds.put(R.id.ai_edit_text_right_dropdown_drawable, 6);
    sViewsWithIds.put(R.id.ai_edit_text_right_delete_drawable, 7);
    sViewsWithIds.put(R.id.ai_edit_text_spinner_separator, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CustomAiEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CustomAiEditTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must match the view types in the layout, for instance slot 8 as a plain View and slot
    // 4 as a Spinner. A mismatch throws ClassCastException at construction.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.Spinner) bindings[4]
        , (android.view.View) bindings[8]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the flag and the rebind request apply to a fully built binding.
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
