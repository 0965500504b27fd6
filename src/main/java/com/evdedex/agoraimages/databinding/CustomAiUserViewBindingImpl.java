/*
 * Concrete binding for the user-view layout. mapBindings walks the inflated tree and puts the root
 * LinearLayout in slot 0 and each view listed in sViewsWithIds in its given slot; the private
 * constructor then casts those slots into the superclass fields. The shared mDirtyFlags, guarded
 * by the instance lock, marks a pending rebind: invalidateAll sets it and executeBindings clears
 * it, with no variables to apply.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAiUserViewBindingImpl extends CustomAiUserViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow the order of this table, not the superclass parameter order. For example,
    // custom_ai_user_follow maps to 5, so the constructor passes bindings[5] as the first view
    // argument, and custom_ai_user_view_arrow maps to 7, which becomes the second.
    sViewsWithIds.put(R.id.custom_ai_user_view_container, 1);
    sViewsWithIds.put(R.id.custom_ai_user_view_photo, 2);
    sViewsWithIds.put(R.id.custom_ai_user_view_premium_badge, 3);
    sViewsWithIds.put(R.id.custom_ai_user_view_name, 4);
    sViewsWithIds.put(R.id.custom_ai_user_follow, 5);
    sViewsWithIds.put(R.id.custom_ai_user_view_dots, 6);
    sViewsWithIds.put(R.id.custom_ai_user_view_arrow, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CustomAiUserViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is one root slot plus the seven IDs registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CustomAiUserViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (com.evdedex.agoraimages.customviews.CircleImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, so the pass it schedules sees a fully constructed binding with its
    // root tag set.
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
