/*
 * Implements the skeleton row binding, a layout with no variables. mapBindings fills a two-slot
 * array: the root FrameLayout goes in slot 0 and the inner frame in slot 1. The private
 * constructor passes slot 1 to the superclass, keeps slot 0 as rootLayout and marks the binding
 * dirty. executeBindings then only clears the flag, and the flag is read and written under the
 * instance lock.
 */
package com.evdedex.agoraimages.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class ViewHolderUserListSkeletonItemBindingImpl extends ViewHolderUserListSkeletonItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the first slot after the root's slot 0, so the array size passed to
        // mapBindings is 2.
        sViewsWithIds.put(R.id.view_holder_user_list_skeleton_item_frame, 1);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewHolderUserListSkeletonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderUserListSkeletonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass field receives the inner frame from slot 1, not the root, even though
        // both are FrameLayouts.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        // initialize views
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The tag on the root is cleared, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; 0x1 is the only bit used.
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
            // A rebind has nothing to set, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
