/*
 * Holds typed references to the views of the fragment_request_details layout so fragment code can
 * reach each one by field. Those views are a CoordinatorLayout root, an app bar, image and
 * progress views, text views, a toolbar, a TabLayout with a ViewPager, and an
 * AIRequestParticipateButton. The constructor resolves all eighteen id-carrying views in one
 * mapBindings pass and then schedules a rebind. The static bind method verifies the root's layout
 * tag before constructing, and each inflate overload either delegates to DataBindingUtil or
 * inflates the layout and calls bind. The layout declares no variables, so the dirty flag only
 * records that a rebind was requested.
 */
package com.evdedex.agoraimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIRequestParticipateButton;
import com.evdedex.agoraimages.customviews.CircleImageView;

public class FragmentRequestDetailsBinding extends ViewDataBinding {


  /**
   * With no included layouts, mapBindings receives null here and resolves only the ids in
   * sViewsWithIds.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to an array slot. Slot 0 is reserved for the root, so the eighteen ids fill
   * slots 1 through 18 in the order the views are listed.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_request_details_appbar_layout, 1);
    sViewsWithIds.put(R.id.fragment_request_details_cover_picture_loading_pb, 2);
    sViewsWithIds.put(R.id.fragment_request_details_cover_picture_iv, 3);
    sViewsWithIds.put(R.id.fragment_request_detail_content_wrapper_layout, 4);
    sViewsWithIds.put(R.id.fragment_request_details_content_request_title_tv, 5);
    sViewsWithIds.put(R.id.fragment_request_details_author_image_pb, 6);
    sViewsWithIds.put(R.id.fragment_request_details_author_image_iv, 7);
    sViewsWithIds.put(R.id.fragment_request_details_author_name_tv, 8);
    sViewsWithIds.put(R.id.fragment_request_details_description_tv, 9);
    sViewsWithIds.put(R.id.fragment_request_details_brief_layout, 10);
    sViewsWithIds.put(R.id.fragment_request_details_reward_tv, 11);
    sViewsWithIds.put(R.id.fragment_request_details_remaining_time_tv, 12);
    sViewsWithIds.put(R.id.fragment_request_details_toolbar, 13);
    sViewsWithIds.put(R.id.fragment_request_details_toolbar_request_title_tv, 14);
    sViewsWithIds.put(R.id.fragment_request_detail_title_horizontal_separator, 15);
    sViewsWithIds.put(R.id.fragment_request_details_tab_layout, 16);
    sViewsWithIds.put(R.id.fragment_request_details_viewpager, 17);
    sViewsWithIds.put(R.id.fragment_request_detail_participate_button, 18);
  }

  @NonNull
  public final LinearLayout fragmentRequestDetailContentWrapperLayout;
  @NonNull
  public final AIRequestParticipateButton fragmentRequestDetailParticipateButton;
  @NonNull
  public final View fragmentRequestDetailTitleHorizontalSeparator;
  @NonNull
  public final AppBarLayout fragmentRequestDetailsAppbarLayout;
  @NonNull
  public final CircleImageView fragmentRequestDetailsAuthorImageIv;
  @NonNull
  public final ProgressBar fragmentRequestDetailsAuthorImagePb;
  @NonNull
  public final TextView fragmentRequestDetailsAuthorNameTv;
  @NonNull
  public final LinearLayout fragmentRequestDetailsBriefLayout;
  @NonNull
  public final TextView fragmentRequestDetailsContentRequestTitleTv;
  @NonNull
  public final ImageView fragmentRequestDetailsCoverPictureIv;
  @NonNull
  public final ProgressBar fragmentRequestDetailsCoverPictureLoadingPb;
  @NonNull
  public final TextView fragmentRequestDetailsDescriptionTv;
  @NonNull
  public final TextView fragmentRequestDetailsRemainingTimeTv;
  @NonNull
  public final TextView fragmentRequestDetailsRewardTv;
  @NonNull
  public final TabLayout fragmentRequestDetailsTabLayout;
  @NonNull
  public final Toolbar fragmentRequestDetailsToolbar;
  @NonNull
  public final TextView fragmentRequestDetailsToolbarRequestTitleTv;
  @NonNull
  public final ViewPager fragmentRequestDetailsViewpager;
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and
   * executeBindings resets it to zero.
   */
  private long mDirtyFlags = -1L;

  public FragmentRequestDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array has 19 slots: the root plus eighteen ids. For example, the participate button's id
    // maps to 18, the last index, so bindings[18] is cast to AIRequestParticipateButton; the
    // separator in slot 15 is kept as a plain View.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    this.fragmentRequestDetailContentWrapperLayout = (LinearLayout) bindings[4];
    this.fragmentRequestDetailParticipateButton = (AIRequestParticipateButton) bindings[18];
    // Slot numbers come from sViewsWithIds, not from field order, so changing a put above requires
    // changing the matching index here.
    this.fragmentRequestDetailTitleHorizontalSeparator = (View) bindings[15];
    this.fragmentRequestDetailsAppbarLayout = (AppBarLayout) bindings[1];
    this.fragmentRequestDetailsAuthorImageIv = (CircleImageView) bindings[7];
    this.fragmentRequestDetailsAuthorImagePb = (ProgressBar) bindings[6];
    this.fragmentRequestDetailsAuthorNameTv = (TextView) bindings[8];
    this.fragmentRequestDetailsBriefLayout = (LinearLayout) bindings[10];
    this.fragmentRequestDetailsContentRequestTitleTv = (TextView) bindings[5];
    this.fragmentRequestDetailsCoverPictureIv = (ImageView) bindings[3];
    this.fragmentRequestDetailsCoverPictureLoadingPb = (ProgressBar) bindings[2];
    this.fragmentRequestDetailsDescriptionTv = (TextView) bindings[9];
    this.fragmentRequestDetailsRemainingTimeTv = (TextView) bindings[12];
    this.fragmentRequestDetailsRewardTv = (TextView) bindings[11];
    this.fragmentRequestDetailsTabLayout = (TabLayout) bindings[16];
    this.fragmentRequestDetailsToolbar = (Toolbar) bindings[13];
    this.fragmentRequestDetailsToolbarRequestTitleTv = (TextView) bindings[14];
    this.fragmentRequestDetailsViewpager = (ViewPager) bindings[17];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Removes the layout tag that bind checked, so a repeated bind on the same root fails that
    // check.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, leaving hasPendingBindings true until
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes under the binding's monitor, which executeBindings and hasPendingBindings also hold
    // while touching mDirtyFlags.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true whenever any dirty bit remains, meaning after construction or invalidateAll and
    // before executeBindings.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist for this layout, so any id and value pair is accepted without being
    // stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields to track, so every change notification reports that nothing
    // needs rebinding.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Swaps the flags to zero under the lock. There are no expressions, so no view is updated
    // afterwards.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component that DataBindingUtil holds for the process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout resource and builds the binding for it, with the parent
    // and attach flag passed through.
    return (FragmentRequestDetailsBinding)DataBindingUtil.<FragmentRequestDetailsBinding>inflate(inflater, R.layout.fragment_request_details, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent and sends the root through bind, so the tag check applies.
    return bind(inflater.inflate(R.layout.fragment_request_details, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentRequestDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRequestDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying this layout tag is accepted. Any other tag, including null after an
    // earlier bind, raises a RuntimeException that includes the tag found.
    if (!"layout/fragment_request_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentRequestDetailsBinding(bindingComponent, view);
  }
}
