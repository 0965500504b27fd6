/*
 * Completes the full-screen video binding. The constructor maps the tree into an eight-slot array
 * and passes all eight views to the superclass. The root ConstraintLayout sits in slot 0 and is
 * passed as layoutContainer, so no separate root field is kept. sViewsWithIds assigns slots 1 to 7
 * to the other ids, and the constructor reorders them to fit the superclass parameters.
 * mDirtyFlags under synchronized(this) marks a pending rebind, which executeBindings clears
 * without touching any view.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class FragmentFullScreenVideoBindingImpl extends FragmentFullScreenVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_video_exoplayer, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.header_container, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.title_video_fullscreen, 5);
        sViewsWithIds.put(R.id.subtitle_video_fullscreen, 6);
        // Slots 1 to 7 here, plus root slot 0, explain the count of 8 below.
        sViewsWithIds.put(R.id.fullscreen_control, 7);
    }

    public FragmentFullScreenVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills bindings[0] with the root and the other slots by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFullScreenVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered by superclass parameter: for example, back is slot 4 but comes
        // first, and the root in slot 0 fills layoutContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root is reached through layoutContainer because slot 0 went to that field.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // Marks the instance dirty so the first binding pass is requested.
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
            // Nonzero means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and discards the value, because this class has no variable field.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable can trigger a change, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
