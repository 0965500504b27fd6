/*
 * Concrete binding for the upload layout. In a single mapBindings pass it locates all twenty-one
 * id-bearing views plus the root CoordinatorLayout, then passes the views to the parent
 * constructor in that class's parameter order. This binding has no variables and observes no
 * fields, so its rebinding cycle only sets, reads and clears one dirty flag: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class FragmentUploadBindingImpl extends FragmentUploadBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 21 in the order listed; slot 0 is the root CoordinatorLayout, so the
     * array needs 22 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_upload_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_upload_constraint_layout, 2);
        sViewsWithIds.put(R.id.fragment_upload_scroll, 3);
        sViewsWithIds.put(R.id.fragment_upload_contest_layout, 4);
        sViewsWithIds.put(R.id.fragment_upload_hashtag_header_contest, 5);
        sViewsWithIds.put(R.id.fragment_upload_logo_header_contest, 6);
        sViewsWithIds.put(R.id.fragment_upload_brand_header_contest, 7);
        sViewsWithIds.put(R.id.fragment_upload_current_image_iv, 8);
        sViewsWithIds.put(R.id.fragment_upload_loading_image_progress_bar, 9);
        sViewsWithIds.put(R.id.fragment_upload_play_button, 10);
        sViewsWithIds.put(R.id.fragment_upload_title_et, 11);
        sViewsWithIds.put(R.id.fragment_upload_title_error, 12);
        sViewsWithIds.put(R.id.fragment_upload_description_et, 13);
        sViewsWithIds.put(R.id.fragment_upload_description_error, 14);
        sViewsWithIds.put(R.id.fragment_upload_tags_et, 15);
        sViewsWithIds.put(R.id.fragment_upload_hashtags_recyclerview, 16);
        sViewsWithIds.put(R.id.fragment_city_of_residence_edit_text, 17);
        sViewsWithIds.put(R.id.fragment_upload_current_location_button, 18);
        sViewsWithIds.put(R.id.fragment_upload_confirm_terms_checkbox, 19);
        sViewsWithIds.put(R.id.fragment_upload_blocker_layer, 20);
        sViewsWithIds.put(R.id.fragment_upload_progress_button, 21);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 ids in sViewsWithIds; an id added to the table needs
        // this count raised, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that sViewsWithIds gave an id and places it at the parent's
        // alphabetical parameter position. For example, slot 17, the city of residence input, goes
        // first and slot 1, the toolbar, goes last. If a cast type does not match the view in that
        // slot, the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.evdedex.agoraimages.customviews.AIEditTextComponent) bindings[17]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (com.evdedex.agoraimages.customviews.AICheckBox) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (com.evdedex.agoraimages.customviews.AIEditText) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ProgressBar) bindings[9]
            , (com.evdedex.agoraimages.customviews.CircleImageView) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (com.evdedex.agoraimages.customviews.buttons.AIProgressBarButton) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.evdedex.agoraimages.customviews.AIEditText) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.evdedex.agoraimages.customviews.AIEditText) bindings[11]
            , (com.evdedex.agoraimages.customviews.AINavigationBar) bindings[1]
            );
        // The root's tag is cleared, then setRootTag stores this binding on the root so a later
        // bind on the same view returns it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one initial pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with one bit, enough to record that a
                // rebind is pending when there are no variables.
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
        // Returns true for every id, although no variable is stored or applied.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values depend on data; clearing the flag makes hasPendingBindings report
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
