/*
 * Wires the views of the layout with the email, password and login controls into typed fields. The
 * public constructor has the library walk the inflated tree into a 13-slot array, and the private
 * constructor casts each slot, by index, into the superclass fields. A single dirty flag records
 * whether a rebind is pending: invalidateAll sets it and schedules a rebind, and executeBindings
 * only clears it, because no variables or observable fields are bound.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class FragmentAgoraLoginSignupBindingImpl extends FragmentAgoraLoginSignupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the ids
   * take slots 1 through 12.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.agorafragment_login_email_title, 1);
    sViewsWithIds.put(R.id.agora_fragment_login_email_edittext, 2);
    sViewsWithIds.put(R.id.agora_fragment_login_email_confirmation_edittext, 3);
    sViewsWithIds.put(R.id.agora_fragment_login_password_edittext, 4);
    sViewsWithIds.put(R.id.agora_fragment_login_delete_password_edittext, 5);
    sViewsWithIds.put(R.id.agora_fragment_login_invalid_password_tv, 6);
    sViewsWithIds.put(R.id.agora_fragment_login_recover_password_button, 7);
    sViewsWithIds.put(R.id.agora_fragment_login_legacy_tv, 8);
    sViewsWithIds.put(R.id.agora_fragment_login_login_button, 9);
    sViewsWithIds.put(R.id.agora_fragment_login_progressbar, 10);
    sViewsWithIds.put(R.id.agora_fragment_login_facebook_login_button, 11);
    sViewsWithIds.put(R.id.agora_fragment_google_sign_in_button, 12);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentAgoraLoginSignupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the root slot plus the 12 ids mapped above, so every index the private constructor
    // reads exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentAgoraLoginSignupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observable local fields, which is none here. Each cast must match the
    // slot order above, e.g. slot 12 becomes the AgoraButton and slot 11 the plain Button, so the
    // map and these casts must change together.
    super(bindingComponent, root, 0
        , (com.evdedex.agoraimages.customviews.buttons.AgoraButton) bindings[12]
        , (android.widget.ImageView) bindings[5]
        , (com.evdedex.agoraimages.customviews.AIEditText) bindings[3]
        , (com.evdedex.agoraimages.customviews.AIEditTextEmail) bindings[2]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (com.evdedex.agoraimages.customviews.buttons.AgoraButton) bindings[9]
        , (com.evdedex.agoraimages.customviews.AIEditText) bindings[4]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the tag the library used to locate the root while mapping.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Sets the pending flag and schedules the first rebind, replacing the all-ones value the field
    // starts with.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps the flag write consistent with hasPendingBindings and executeBindings, which
    // read or clear it under the same monitor.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any flag bit is set, e.g. after invalidateAll and before executeBindings has run.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are held, so the value is dropped and true is returned for every id.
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
