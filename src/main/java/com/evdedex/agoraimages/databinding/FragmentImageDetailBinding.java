/*
 * Exposes typed references to the views of the fragment_image_detail layout, including a
 * ShortImageContentView and a toolbar with its own title text. A static id-to-slot table drives
 * one mapBindings pass that fills a 10-slot array in the constructor. Unlike layouts whose root
 * stays private, here the root CoordinatorLayout is public as contentCoordinator. The inflate and
 * bind overloads all funnel into either DataBindingUtil.inflate or a tag-checked constructor call.
 * A single synchronized dirty flag tracks pending rebinds, and executeBindings only clears it.
 */
package com.evdedex.agoraimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.wall.images.ShortImageContentView;

public class FragmentImageDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 1 to 9 used by the constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout contentCoordinator;
    @NonNull
    public final ShortImageContentView fragmentImageDetailContent;
    @NonNull
    public final TextView fragmentImageDetailDateTv;
    @NonNull
    public final TextView fragmentImageDetailDescriptionTv;
    @NonNull
    public final TextView fragmentImageDetailImageSizeTv;
    @NonNull
    public final TextView fragmentImageDetailLocationTv;
    @NonNull
    public final LinearLayout fragmentImageDetailMetadataLayout;
    @NonNull
    public final TextView fragmentImageDetailTagsTv;
    @NonNull
    public final Toolbar fragmentImageDetailToolbar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * All bits set at creation, so a binding counts as pending until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_image_detail_toolbar, 1);
        // The toolbar title is mapped separately from the toolbar, giving callers direct access to
        // the title text.
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.fragment_image_detail_content, 3);
        sViewsWithIds.put(R.id.fragment_image_detail_date_tv, 4);
        sViewsWithIds.put(R.id.fragment_image_detail_location_tv, 5);
        sViewsWithIds.put(R.id.fragment_image_detail_description_tv, 6);
        sViewsWithIds.put(R.id.fragment_image_detail_tags_tv, 7);
        sViewsWithIds.put(R.id.fragment_image_detail_metadata_layout, 8);
        sViewsWithIds.put(R.id.fragment_image_detail_image_size_tv, 9);
    }

    public FragmentImageDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root at index 0 plus the nine ids. A slot whose view has a different type
        // than its cast fails here with ClassCastException, including the custom
        // ShortImageContentView in slot 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, FragmentImageDetailBinding.sIncludes, FragmentImageDetailBinding.sViewsWithIds);
        this.contentCoordinator = (CoordinatorLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so a later bind on the same view is
        // rejected.
        this.contentCoordinator.setTag((Object) null);
        this.fragmentImageDetailContent = (ShortImageContentView) bindings[3];
        this.fragmentImageDetailDateTv = (TextView) bindings[4];
        this.fragmentImageDetailDescriptionTv = (TextView) bindings[6];
        this.fragmentImageDetailImageSizeTv = (TextView) bindings[9];
        this.fragmentImageDetailLocationTv = (TextView) bindings[5];
        this.fragmentImageDetailMetadataLayout = (LinearLayout) bindings[8];
        this.fragmentImageDetailTagsTv = (TextView) bindings[7];
        this.fragmentImageDetailToolbar = (Toolbar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        this.setRootTag(root);
        // Schedules the first rebind right after construction.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only bit this binding uses; any nonzero value means pending.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so it never
            // sees a half-updated value.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Always returns true and keeps no reference to the given object.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false tells the framework nothing changed, since no observables are
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are consumed and zeroed atomically; no view is updated afterwards.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentImageDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImageDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast narrows the generic binding returned for this layout id to this class.
        return (FragmentImageDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_image_detail, root, (boolean) attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentImageDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImageDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // A null parent and no attachment leave the caller to add the returned root view to a
        // container.
        return bind(inflater.inflate(R.layout.fragment_image_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentImageDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImageDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged for variant 0 of this layout is accepted. A view from another layout,
        // or a root already bound once, reaches the exception with its current tag in the message.
        if ("layout/fragment_image_detail_0".equals(view.getTag())) {
            return new FragmentImageDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
