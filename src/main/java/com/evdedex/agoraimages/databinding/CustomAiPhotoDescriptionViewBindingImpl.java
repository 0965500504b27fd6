/*
 * Binds the photo description layout to this object without any data variables. mapBindings fills
 * eight slots: the root plus seven child views. The private constructor reorders them into the
 * superclass parameter order, tags the root and marks itself dirty. Each later executeBindings
 * call only clears the dirty state.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import com.evdedex.agoraimages.R;

public class CustomAiPhotoDescriptionViewBindingImpl extends CustomAiPhotoDescriptionViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the listing order here, slot 1 container through slot 7 bottom
     * separator. Slot 0 is the root and is not listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ai_media_view_photo_description, 1);
        sViewsWithIds.put(R.id.ai_photo_description_view_title, 2);
        sViewsWithIds.put(R.id.ai_photo_description_view_description, 3);
        sViewsWithIds.put(R.id.ai_media_title_separator, 4);
        sViewsWithIds.put(R.id.ai_photo_description_view_date_location, 5);
        sViewsWithIds.put(R.id.compose_view, 6);
        sViewsWithIds.put(R.id.ai_media_bottom_separator, 7);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout boundRootLayout;

    public CustomAiPhotoDescriptionViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomAiPhotoDescriptionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the superclass. For example, the first argument,
        // aiMediaBottomSeparator, comes from slot 7, and the last, composeView, from slot 6.
        // Swapping two same-typed slots, such as 3 and 2, would still compile but would bind the
        // wrong TextView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            );
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is cleared. setRootTag then stores this binding on the root so the
        // view can lead back to it.
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requests a rebind, which runs executeBindings
     * later.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flags to 0.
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
     * Records nothing, and returns true for any id.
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
