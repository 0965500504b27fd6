/*
 * Implements the wall video row binding, a layout with no variables. The root LinearLayout is held
 * only as the superclass field parent, so no separate rootLayout field exists. mapBindings fills
 * three slots: the root in slot 0, the header in slot 1 and the video view in slot 2. The
 * constructor casts them into the superclass's argument order and marks the binding dirty.
 * executeBindings then only clears that flag under the instance lock.
 */
package com.evdedex.agoraimages.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class ViewHolderWallVideoAgoraItemBindingImpl extends ViewHolderWallVideoAgoraItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The header and video ids take slots 1 and 2, after the root's slot 0, hence a 3-slot
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_view_header, 1);
        sViewsWithIds.put(R.id.ai_media_view_video, 2);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewHolderWallVideoAgoraItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderWallVideoAgoraItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order is video (slot 2), root (slot 0), header (slot 1), matching the superclass
        // parameters rather than the slot order.
        super(bindingComponent, root, 0
            , (com.evdedex.agoraimages.customviews.media.AIVideoView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.evdedex.agoraimages.customviews.AIUserView) bindings[1]
            );
        // initialize views
        this.parent.setTag(null);
        // parent is the root view, so its tag is cleared before setRootTag records this binding on
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any non-zero value counts as a pending rebind.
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
            // There are no expressions to evaluate, so the rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
