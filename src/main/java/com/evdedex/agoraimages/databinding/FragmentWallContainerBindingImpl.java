/*
 * Connects the wall container layout's inflated views to the fields of
 * FragmentWallContainerBinding. The public constructor has mapBindings walk the view tree into a
 * nine-slot array, and sViewsWithIds places each view that has an id at a fixed slot. The private
 * constructor then casts each slot to its view type and hands the views to the superclass. The
 * layout has no variables, so the only state is one dirty flag recording whether a rebind is still
 * pending.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class FragmentWallContainerBindingImpl extends FragmentWallContainerBinding {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * eight ids take slots 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_wall_container_appbar, 1);
        sViewsWithIds.put(R.id.fragment_wall_toolbar, 2);
        sViewsWithIds.put(R.id.fragment_wall_container_credit_balance, 3);
        sViewsWithIds.put(R.id.fragment_wall_top_imageview, 4);
        sViewsWithIds.put(R.id.fragment_wall_info_iv, 5);
        sViewsWithIds.put(R.id.fragment_galleries_tab_layout, 6);
        sViewsWithIds.put(R.id.fragment_galleries_viewpager, 7);
        sViewsWithIds.put(R.id.fragment_galleries_loading_pb, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public FragmentWallContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the highest slot, 8, plus one. Adding an id at slot 9 means raising this
        // to 10, or mapBindings has no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWallContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The views follow the superclass parameter
        // order, not slot order: the ProgressBar comes first from slot 8, while slot 1 holds the
        // AppBarLayout.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[8]
            , (com.evdedex.agoraimages.customviews.AITabView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Slot 0 is the root CoordinatorLayout. Its tag is cleared once it has been mapped.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark everything dirty, since there are no variables to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set and discards the value, since this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Clearing the flag makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
