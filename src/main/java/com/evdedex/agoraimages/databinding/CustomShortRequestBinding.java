/*
 * Wraps one inflated custom_short_request layout and gives typed, final references to its thirteen
 * id-carrying views plus the root RelativeLayout. Every static inflate and bind factory ends in
 * the constructor, either through bind, which first checks the root's layout tag, or through
 * DataBindingUtil.inflate. The constructor resolves all views once through mapBindings using the
 * sViewsWithIds slot table, then marks the binding dirty and requests a rebind. Pending state
 * lives in mDirtyFlags under the instance lock. executeBindings only clears it, and setVariable
 * stores nothing, so callers fill the views themselves through the public fields.
 */
package com.evdedex.agoraimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIRequestParticipateButton;
import com.evdedex.agoraimages.customviews.CircleImageView;

public class CustomShortRequestBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id in the layout to its slot in the array returned by mapBindings;
     * slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView customShortRequestCoverImageIv;
    @NonNull
    public final View customShortRequestFakeMarginBottom;
    @NonNull
    public final HorizontalScrollView customShortRequestHorizontalScrollView;
    @NonNull
    public final RelativeLayout customShortRequestImageLayout;
    @NonNull
    public final RelativeLayout customShortRequestInfoContainer;
    @NonNull
    public final TextView customShortRequestOwnerNameTv;
    @NonNull
    public final CircleImageView customShortRequestOwnerPictureIv;
    @NonNull
    public final AIRequestParticipateButton customShortRequestRewardButton;
    @NonNull
    public final TextView customShortRequestRewardTv;
    @NonNull
    public final TextView customShortRequestTimeLeftTv;
    @NonNull
    public final LinearLayout customShortRequestTitleLayout;
    @NonNull
    public final TextView customShortRequestTitleTv;
    @NonNull
    public final LinearLayout customShortRequestTopImagesLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit set of pending rebind work; nonzero means hasPendingBindings reports true. Read and
     * written only inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        // Slots 1 to 13 must stay distinct and below the size 14 passed to mapBindings. For
        // example, R.id.custom_short_request_reward_button maps to 11, so the constructor reads
        // customShortRequestRewardButton from bindings[11].
        sViewsWithIds = new SparseIntArray();
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_info_container, 1);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_cover_image_iv, 2);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_image_layout, 3);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_reward_tv, 4);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_time_left_tv, 5);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_title_layout, 6);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_owner_picture_iv, 7);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_owner_name_tv, 8);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_title_tv, 9);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_fake_margin_bottom, 10);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_reward_button, 11);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_horizontal_scroll_view, 12);
        CustomShortRequestBinding.sViewsWithIds.put(R.id.custom_short_request_top_images_layout, 13);
    }

    public CustomShortRequestBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the view tree from root once and returns a 14-element array: index 0 holds the
        // root view, the others the views whose ids appear in sViewsWithIds. Each cast below
        // throws ClassCastException if the layout puts a view of another type under that id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, CustomShortRequestBinding.sIncludes, CustomShortRequestBinding.sViewsWithIds);
        this.customShortRequestCoverImageIv = (ImageView) bindings[2];
        this.customShortRequestFakeMarginBottom = (View) bindings[10];
        this.customShortRequestHorizontalScrollView = (HorizontalScrollView) bindings[12];
        this.customShortRequestImageLayout = (RelativeLayout) bindings[3];
        this.customShortRequestInfoContainer = (RelativeLayout) bindings[1];
        this.customShortRequestOwnerNameTv = (TextView) bindings[8];
        this.customShortRequestOwnerPictureIv = (CircleImageView) bindings[7];
        this.customShortRequestRewardButton = (AIRequestParticipateButton) bindings[11];
        this.customShortRequestRewardTv = (TextView) bindings[4];
        this.customShortRequestTimeLeftTv = (TextView) bindings[5];
        this.customShortRequestTitleLayout = (LinearLayout) bindings[6];
        this.customShortRequestTitleTv = (TextView) bindings[9];
        this.customShortRequestTopImagesLayout = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root no longer identifies as an unbound
        // custom_short_request view; a later bind on this same view throws.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Replaces the -1 set above with a single dirty bit and asks for executeBindings to be
        // scheduled.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
            this.mDirtyFlags = 1L;
        }
        // Asks the base class to schedule a rebind; this is called after the lock is released.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id and value without storing either.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a change notification never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a concurrent invalidateAll lands either
            // before and is consumed here, or after and leaves work pending; no view is updated
            // from the snapshot.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CustomShortRequestBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomShortRequestBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into root, attaching it only when
        // attachToRoot is true, and returns the binding it builds.
        return (CustomShortRequestBinding)DataBindingUtil.inflate(inflater, R.layout.custom_short_request, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomShortRequestBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomShortRequestBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds; the tag check in bind still
        // applies.
        return bind(inflater.inflate(R.layout.custom_short_request, null, false), bindingComponent);
    }

    @NonNull
    public static CustomShortRequestBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomShortRequestBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The layout's root carries the tag layout/custom_short_request_0. A view from another
        // layout, or one already bound and so with its tag cleared in the constructor, fails here
        // with its actual tag in the message.
        if (!"layout/custom_short_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomShortRequestBinding(bindingComponent, view);
    }
}
