/*
 * Binds the skeleton hero layout through the ViewDataBinding library. The static id table places
 * five child views in slots 1 to 5 and the root FrameLayout in slot 0. The private constructor
 * casts each slot and hands the views to the superclass. There are no variables or observable
 * fields, so the dirty flag only records whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class SkeletonHeroBindingImpl extends SkeletonHeroBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the array that mapBindings returns, so the size 6 passed to
        // it must exceed the largest slot, here 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_ai_contest_title, 1);
        sViewsWithIds.put(R.id.custom_ai_contest_user_view_container, 2);
        sViewsWithIds.put(R.id.custom_ai_contest_user_view_picture, 3);
        sViewsWithIds.put(R.id.custom_ai_contest_user_name, 4);
        sViewsWithIds.put(R.id.custom_ai_contest_user_score_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SkeletonHeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to the superclass below means no observable fields are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkeletonHeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters follow a different order than the slots, so each cast index
        // must match the table above; for example, the user name view in slot 4 is the second
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle) bindings[4]
            , (com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evdedex.agoraimages.customviews.skeleton.SkeletonCircle) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root view once it is mapped; setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this lock.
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
        // Nothing is bound, so running the bindings only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
