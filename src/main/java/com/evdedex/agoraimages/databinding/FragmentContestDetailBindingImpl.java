/*
 * Concrete binding for the contest detail layout. It resolves the root CoordinatorLayout and seven
 * id-bearing views into an array, hands those views to the abstract parent, and keeps a dirty flag
 * for rebinding. The layout binds no variables and watches no observables, so executeBindings only
 * clears the flag. invalidateAll sets the flag and requests a rebind, and hasPendingBindings
 * reports whether the flag is still set. Each read or write of the flag happens inside a lock on
 * the instance.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class FragmentContestDetailBindingImpl extends FragmentContestDetailBinding {

  /**
   * No included layouts, so mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids take
   * slots 1 to 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fragment_contest_details_appbar, 1);
    sViewsWithIds.put(R.id.fragment_contest_details_contest_navbar, 2);
    sViewsWithIds.put(R.id.fragment_contest_detail_processing_videos_banner, 3);
    sViewsWithIds.put(R.id.fragment_new_media_timer, 4);
    sViewsWithIds.put(R.id.fragment_contest_details_tab_layout, 5);
    sViewsWithIds.put(R.id.fragment_contest_details_viewpager, 6);
    sViewsWithIds.put(R.id.fragment_contest_detail_participate_button, 7);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  /**
   * mapBindings walks the root's view tree into an array sized 8, one root slot plus the seven ids
   * above, and the private constructor unpacks it.
   */
  public FragmentContestDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Worked case: the view with id fragment_contest_detail_participate_button lands in
    // bindings[7], which is cast and passed first to the parent constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentContestDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local observable fields, which matches onFieldChange returning false for every field.
    super(bindingComponent, root, 0
        , (com.evdedex.agoraimages.customviews.buttons.AIContestParticipateButton) bindings[7]
        , (com.evdedex.agoraimages.customviews.AIBlueMessageBanner) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.evdedex.agoraimages.customviews.AINavigationBar) bindings[2]
        , (com.evdedex.agoraimages.customviews.AITabView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (com.evdedex.agoraimages.customviews.countdown.AITimerCountdown) bindings[4]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the plain tag on the root; setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty straight away so a first binding pass is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit is used because nothing is bound: 0x1 stands for a full rebind.
        mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no child bindings to ask, so the flag alone decides the answer.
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
