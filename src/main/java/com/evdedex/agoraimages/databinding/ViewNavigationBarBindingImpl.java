/*
 * Binds the navigation bar layout. A static table gives nine child views their array slots,
 * mapBindings fills that array from the inflated tree, and the constructor passes the slots, cast
 * to their widget types, to the superclass. The root LinearLayout sits in slot 0. No variables or
 * observed fields exist, so the dirty flag only moves between pending and clear.
 */
package com.evdedex.agoraimages.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class ViewNavigationBarBindingImpl extends ViewNavigationBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the array index mapBindings stores that view in. Index 0 is kept for the
        // root, so the nine entries use 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_navigation_bar_toolbar, 1);
        sViewsWithIds.put(R.id.view_navigation_bar_left_compose_view, 2);
        sViewsWithIds.put(R.id.view_navigation_bar_left_iv, 3);
        sViewsWithIds.put(R.id.vieW_navigation_bar_left_icon_text, 4);
        sViewsWithIds.put(R.id.view_navigation_bar_title, 5);
        sViewsWithIds.put(R.id.view_navigation_bar_right_seconday_iv, 6);
        sViewsWithIds.put(R.id.view_navigation_bar_right_iv, 7);
        sViewsWithIds.put(R.id.view_navigation_bar_right_text, 8);
        sViewsWithIds.put(R.id.view_navigation_bar_right_compose_view, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set. invalidateAll in the constructor narrows it to 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    public ViewNavigationBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 10 is the root plus the nine mapped views. A smaller size would leave the higher
        // indices out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewNavigationBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast picks its slot from the table but follows the superclass constructor's
        // parameter order, so the two must change together. For example, the view with id
        // vieW_navigation_bar_left_icon_text sits in slot 4 and goes first. A local field count of
        // 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found the root through this tag, which is cleared once the field holds the
        // view.
        this.mboundView0.setTag(null);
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
            // There are no expressions to apply, so a rebind only clears the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
