/*
 * Holds typed references to a coordinator-layout root and six views found by id, with nothing to
 * evaluate. The public constructor has mapBindings fill a seven-slot array from the view tree. The
 * private one casts the slots into the superclass fields, tags the root and marks the binding
 * dirty. The dirty flag is guarded by the object's lock; invalidateAll sets it and executeBindings
 * clears it.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class FragmentContestsContainerBindingImpl extends FragmentContestsContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, so the ids take slots 1 to 6, and the array below is sized at seven to
   * match.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fragment_upload_toolbar, 1);
    sViewsWithIds.put(R.id.fragment_requests_credit_balance, 2);
    sViewsWithIds.put(R.id.fragment_profile_toolbar_question_button, 3);
    sViewsWithIds.put(R.id.fragment_requests_tab_layout, 4);
    sViewsWithIds.put(R.id.fragment_requests_viewpager, 5);
    sViewsWithIds.put(R.id.fragment_requests_loading_pb, 6);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public FragmentContestsContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentContestsContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in superclass parameter order, not index order: slot 3 goes first as the ImageView
    // and slot 1 goes last as the Toolbar. The 0 means no observable local fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (android.widget.ProgressBar) bindings[6]
        , (com.evdedex.agoraimages.customviews.AITabView) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so lookups from that view find it. invalidateAll comes last
    // because it schedules a rebind.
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
