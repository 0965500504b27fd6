/*
 * Binds the base navigation layout: it finds a root ConstraintLayout, a coordinator layout, a
 * compose view and a custom bottom navigation view once, and hands them to the parent binding as
 * fields. No variables are bound, so the dirty flag only records that a pass is pending after
 * construction or invalidateAll, and executeBindings just clears it.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class ActivityBaseNavigationBindingImpl extends ActivityBaseNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.activity_base_navigation_container, 1);
    sViewsWithIds.put(R.id.compose_view, 2);
    sViewsWithIds.put(R.id.activity_base_navigation_bottom_nav_view, 3);
  }

  public ActivityBaseNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the size of the bindings array, one slot for each of the indices 0 to 3 cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityBaseNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The views go to the parent in its parameter order, not in slot order, so each cast has to
    // match the parameter it fills.
    super(bindingComponent, root, 0
        , (com.evdedex.agoraimages.customviews.CustomBottomNavigationView) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.container.setTag(null);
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
    // Stores nothing; every variable id is reported as set.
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
