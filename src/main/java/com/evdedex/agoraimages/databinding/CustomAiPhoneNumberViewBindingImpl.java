/*
 * Binds the phone-number layout to this object without any data variables. The public constructor
 * lets the library's mapBindings walk the view tree into a four-slot array. The private
 * constructor hands the title, prefix and value views to the superclass, tags the root and marks
 * itself dirty. Each later executeBindings call only clears that dirty state.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import com.evdedex.agoraimages.R;

public class CustomAiPhoneNumberViewBindingImpl extends CustomAiPhoneNumberViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is always the root and is not
     * listed here, so mapBindings is asked for 4 slots: the root plus these three.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ai_text_view_title, 1);
        sViewsWithIds.put(R.id.ai_phone_number_prefix, 2);
        sViewsWithIds.put(R.id.ai_phone_number_value, 3);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootLayout;

    public CustomAiPhoneNumberViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomAiPhoneNumberViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass constructor's order, not slot order: slot 2 (prefix, an
        // AIEditTextButton), then slot 3 (value), then slot 1 (title). The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextButton) bindings[2]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.boundRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the library leaves on the root. setRootTag then stores this
        // binding on the root view, so the view can be mapped back to it.
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the library to schedule executeBindings. The flag is
     * written under this object's lock, which hasPendingBindings and executeBindings also take.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction or invalidateAll until executeBindings has set the flags back
     * to 0.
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
     * Stores nothing, and returns true whatever the id or value.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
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
