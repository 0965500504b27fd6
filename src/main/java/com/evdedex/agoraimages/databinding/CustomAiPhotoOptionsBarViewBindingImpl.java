/*
 * Binds the photo options bar layout to this object without any data variables. mapBindings fills
 * four slots: the root plus three. The private constructor passes the stars counter and the report
 * and share icons up, tags the root and marks itself dirty. Each later executeBindings call only
 * clears the dirty state.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import com.evdedex.agoraimages.R;

public class CustomAiPhotoOptionsBarViewBindingImpl extends CustomAiPhotoOptionsBarViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots. Slot 0 is the root and is not listed, so mapBindings is asked for 4
     * slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ai_photo_options_bar_stars_counter, 1);
        sViewsWithIds.put(R.id.ai_photo_options_bar_view_report, 2);
        sViewsWithIds.put(R.id.ai_photo_options_bar_view_share, 3);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootLayout;

    public CustomAiPhotoOptionsBarViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomAiPhotoOptionsBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the superclass parameters here: slot 1 stars counter, slot 2 report
        // icon, slot 3 share icon. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.evdedex.agoraimages.customviews.media.actionsbar.AIStarsCounterView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.boundRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag. setRootTag then stores this binding on the root view for
        // later lookup.
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then schedules executeBindings via requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from construction or invalidateAll until executeBindings resets the
     * flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps nothing, and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observable fields registered, no field change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables are bound; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
