/*
 * Binds the title, subtitle, image and button card. A static table gives each child view an array
 * slot, mapBindings fills the array from the inflated tree, and the constructor passes the cast
 * slots in the superclass parameter order. The root CardView sits in slot 0 and becomes the
 * container field. Without variables or observed fields, a rebind only clears the pending flag.
 */
package com.evdedex.agoraimages.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class ViewTitleSubtitleImageBindingImpl extends ViewTitleSubtitleImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Children take slots 1 to 4 by id. Slot 0 is the root, which needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_title_subtitle_image_title, 1);
        sViewsWithIds.put(R.id.view_title_subtitle_image_subtitle, 2);
        sViewsWithIds.put(R.id.view_title_subtitle_image_image, 3);
        sViewsWithIds.put(R.id.view_title_subtitle_image_button, 4);
    }
    private long mDirtyFlags = -1L;
    public ViewTitleSubtitleImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 5 covers the root and the four mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewTitleSubtitleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order follows the superclass constructor, not the slots. The button is slot 4 but
        // goes first, and the card from slot 0 goes second.
        super(bindingComponent, root, 0
            , (com.evdedex.agoraimages.customviews.buttons.AgoraButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag mapBindings used to find the card, now that the field holds it.
        this.viewTitleSubtitleImageContainer.setTag(null);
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
            // No expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
