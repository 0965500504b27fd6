/*
 * Implements the skeleton notification cell binding. It maps the inflated views into a seven-slot
 * array and passes them to the base class fields. Slot 0 is the root LinearLayout, stored as
 * containerBackground, and the static id table places six children in slots 1 to 6. With no
 * variables or observable fields, the single dirty flag only records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class SkeletonNotificationCellBindingImpl extends SkeletonNotificationCellBinding  {

    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an array index, so the 7 passed to mapBindings must be greater than the
        // highest slot, 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skeleton_notification_cell_shimmer_container, 1);
        sViewsWithIds.put(R.id.agora_notifications_profile_image, 2);
        sViewsWithIds.put(R.id.agora_notifications_secondary_image, 3);
        sViewsWithIds.put(R.id.agora_notifications_text_container, 4);
        sViewsWithIds.put(R.id.notification_text, 5);
        sViewsWithIds.put(R.id.view_holder_notifications_item_timestamp_tv, 6);
    }

    public SkeletonNotificationCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkeletonNotificationCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in a different order than the slots, so each cast
        // must use the slot from the table; the root in slot 0 is the fourth argument.
        super(bindingComponent, root, 0
            , (com.evdedex.agoraimages.customviews.skeleton.SkeletonCircle) bindings[2]
            , (com.evdedex.agoraimages.customviews.skeleton.SkeletonCircle) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle) bindings[6]
            );
        // Only the root was mapped without an id, so its tag is cleared here; setRootTag then
        // attaches this binding to the root.
        this.containerBackground.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under this lock in this class.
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
        // No expressions exist, so executing the bindings just marks nothing pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
