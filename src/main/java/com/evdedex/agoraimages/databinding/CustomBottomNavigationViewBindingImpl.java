/*
 * Concrete binding for the bottom navigation layout. It collects the root and fifteen id-bearing
 * views in one mapBindings pass, casts each slot to its view type and hands them to the abstract
 * parent. It then marks itself dirty and requests a rebind. The layout has no variables or
 * observed fields, so executeBindings only clears the dirty flag, and setVariable and
 * onFieldChange change nothing.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomBottomNavigationViewBindingImpl extends CustomBottomNavigationViewBinding {

  /**
   * Null because no other layouts are included.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
   * use slots 1 through 15.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.wall_container, 1);
    sViewsWithIds.put(R.id.wall_button, 2);
    sViewsWithIds.put(R.id.contest_container, 3);
    sViewsWithIds.put(R.id.requests_button, 4);
    sViewsWithIds.put(R.id.discover_container, 5);
    sViewsWithIds.put(R.id.discover_button, 6);
    sViewsWithIds.put(R.id.notifications_container, 7);
    sViewsWithIds.put(R.id.notifications_button_unselected, 8);
    sViewsWithIds.put(R.id.notifications_button, 9);
    sViewsWithIds.put(R.id.profile_container, 10);
    sViewsWithIds.put(R.id.profile_button_shape, 11);
    sViewsWithIds.put(R.id.profile_button, 12);
    sViewsWithIds.put(R.id.profile_icon_button_unselected, 13);
    sViewsWithIds.put(R.id.profile_icon_button, 14);
    sViewsWithIds.put(R.id.profile_textview, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CustomBottomNavigationViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the array size: one root slot plus the fifteen ids above. For example,
    // R.id.contest_container lands in slot 3, which becomes the first view argument to the parent
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private CustomBottomNavigationViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked. Each slot is cast to its field's type, so if a
    // view's class changes in the layout, the cast throws ClassCastException during construction.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.evdedex.agoraimages.customviews.CircleImageView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so later lookups from that view return it.
    setRootTag(root);
    // Marks everything dirty so the next rebind pass calls executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Reads and writes of the flag lock on this binding, so a rebind on another thread sees a
    // consistent value.
    synchronized(this) {
        // Bit 1 is the only flag this binding uses. It replaces the all-ones starting value, so
        // after construction hasPendingBindings reports true until executeBindings sets the flag
        // back to 0.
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
    // Stores nothing and returns true for every id, as no variable fields exist to receive a
    // value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registered a count of 0 observable fields, so no field change ever triggers
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions need evaluating, so a rebind leaves the views exactly as they are.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
