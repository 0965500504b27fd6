/*
 * Exposes the views of the fragment_request_details_nominated layout as typed fields so fragment
 * code can update them directly. That layout has a LinearLayout root holding a timer section with
 * two text views and a list section with a progress bar and a RecyclerView. The constructor
 * resolves the six id-carrying views through mapBindings and then schedules a rebind. The bind
 * method checks the root's layout tag before constructing, and the inflate overloads reach the
 * constructor either through DataBindingUtil or through bind. The layout has no variables, so the
 * dirty flag only tracks requested rebinds.
 */
package com.evdedex.agoraimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdedex.agoraimages.R;

public class FragmentRequestDetailsNominatedBinding extends ViewDataBinding {


  /**
   * Passing null tells mapBindings there are no included layouts to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Assigns each id an array slot. Slot 0 holds the root, so the six ids use slots 1 to 6.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_request_details_nominated_timer_layout, 1);
    sViewsWithIds.put(R.id.fragment_request_details_nominated_counter_tv, 2);
    sViewsWithIds.put(R.id.fragment_request_details_nominated_date_tv, 3);
    sViewsWithIds.put(R.id.fragment_request_details_nominated_list_layout, 4);
    sViewsWithIds.put(R.id.fragment_request_details_nominated_loading_pb, 5);
    sViewsWithIds.put(R.id.fragment_request_details_nominated_list_rv, 6);
  }

  @NonNull
  public final TextView fragmentRequestDetailsNominatedCounterTv;
  @NonNull
  public final TextView fragmentRequestDetailsNominatedDateTv;
  @NonNull
  public final RelativeLayout fragmentRequestDetailsNominatedListLayout;
  @NonNull
  public final RecyclerView fragmentRequestDetailsNominatedListRv;
  @NonNull
  public final ProgressBar fragmentRequestDetailsNominatedLoadingPb;
  @NonNull
  public final LinearLayout fragmentRequestDetailsNominatedTimerLayout;
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Every bit is set at first. invalidateAll in the constructor sets it to 0x1, and
   * executeBindings zeroes it.
   */
  private long mDirtyFlags = -1L;

  public FragmentRequestDetailsNominatedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array has seven slots: the root plus six ids. For example, the list RecyclerView's id
    // maps to 6, so bindings[6] is cast to RecyclerView, while the loading progress bar at 5 is
    // cast to ProgressBar.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.fragmentRequestDetailsNominatedCounterTv = (TextView) bindings[2];
    this.fragmentRequestDetailsNominatedDateTv = (TextView) bindings[3];
    this.fragmentRequestDetailsNominatedListLayout = (RelativeLayout) bindings[4];
    this.fragmentRequestDetailsNominatedListRv = (RecyclerView) bindings[6];
    this.fragmentRequestDetailsNominatedLoadingPb = (ProgressBar) bindings[5];
    this.fragmentRequestDetailsNominatedTimerLayout = (LinearLayout) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that bind checked, so binding this root a second time throws rather than
    // creating another binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves hasPendingBindings true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Shares the binding's monitor with executeBindings so the flag is not reset between this
    // write and the rebind request.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables, so any id and value is accepted, ignored, and reported as
    // set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every notification returns false and triggers no
    // rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flags atomically under the lock. No view expressions follow.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragmentRequestDetailsNominatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of a caller-supplied one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRequestDetailsNominatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRequestDetailsNominatedBinding)DataBindingUtil.<FragmentRequestDetailsNominatedBinding>inflate(inflater, R.layout.fragment_request_details_nominated, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentRequestDetailsNominatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRequestDetailsNominatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and routes the root through bind, so the tag check runs on the new
    // root.
    return bind(inflater.inflate(R.layout.fragment_request_details_nominated, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentRequestDetailsNominatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRequestDetailsNominatedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root with any other tag, or with a null tag after a previous bind, causes a
    // RuntimeException that shows the tag found.
    if (!"layout/fragment_request_details_nominated_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentRequestDetailsNominatedBinding(bindingComponent, view);
  }
}
