/*
 * Binds the video controller layout. The static table assigns its eleven child views to array
 * slots, mapBindings fills the array from the inflated tree, and the constructor passes the cast
 * slots to the superclass in its parameter order. The root RelativeLayout in slot 0 is held
 * privately rather than exposed. With no variables or observed fields, a rebind only clears the
 * pending flag.
 */
package com.evdedex.agoraimages.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class ViewVideoControllerBindingImpl extends ViewVideoControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two seek bars take slots 1 and 2, the view_image layout takes 3, and images one to
        // eight take slots 4 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.range_seek_bar, 1);
        sViewsWithIds.put(R.id.seekbar_controller, 2);
        sViewsWithIds.put(R.id.view_image, 3);
        sViewsWithIds.put(R.id.image_one, 4);
        sViewsWithIds.put(R.id.image_two, 5);
        sViewsWithIds.put(R.id.image_three, 6);
        sViewsWithIds.put(R.id.image_four, 7);
        sViewsWithIds.put(R.id.image_five, 8);
        sViewsWithIds.put(R.id.image_six, 9);
        sViewsWithIds.put(R.id.image_seven, 10);
        sViewsWithIds.put(R.id.image_eight, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;
    public ViewVideoControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 12 is the root plus eleven mapped views, so the largest index used is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewVideoControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts follow the superclass parameter order, and each image's slot comes from the table.
        // imageEight is slot 11 and goes first, imageFive is slot 8 and goes second, and imageOne
        // is slot 4 and goes fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar) bindings[1]
            , (com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings found the root through its tag, which is cleared once the field holds the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one pending bit. requestRebind then schedules executeBindings, which
                // sets the flags back to 0.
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
            // There is nothing to apply, so clearing the flag ends the rebind and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
