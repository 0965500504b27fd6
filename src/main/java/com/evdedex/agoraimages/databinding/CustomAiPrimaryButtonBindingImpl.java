/*
 * Binds the primary button layout to this object without any data variables. mapBindings fills
 * five slots: the root LinearLayout plus four children. The private constructor reorders those
 * children into the superclass parameter order, tags the root and marks itself dirty. Each later
 * executeBindings call only clears the dirty state.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import com.evdedex.agoraimages.R;

public class CustomAiPrimaryButtonBindingImpl extends CustomAiPrimaryButtonBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and is not listed, so mapBindings is asked for 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ai_primary_button_top_view_container, 1);
        sViewsWithIds.put(R.id.ai_primary_button_container, 2);
        sViewsWithIds.put(R.id.ai_primary_button_text, 3);
        sViewsWithIds.put(R.id.ai_primary_button_loader, 4);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout boundRootLayout;

    public CustomAiPrimaryButtonBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomAiPrimaryButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the superclass: slot 2 container, slot 4 loader, slot 3 text,
        // then slot 1 top-view container. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag. setRootTag then stores this binding on the root view so it
        // can be found again.
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and asks the library to run executeBindings later.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings has reset the flags to 0.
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
     * Stores nothing, and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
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
