/*
 * Concrete binding for the edit-profile layout. The public constructor walks the inflated tree
 * once with mapBindings, which fills a 31-slot array: the root goes at index 0, and each view
 * whose id appears in sViewsWithIds goes at that id's slot. The private constructor casts those
 * slots to the field types and hands them to FragmentEditProfileBinding. This binding stores no
 * variables and observes no fields, so its flag methods only record whether a rebind is pending,
 * and executeBindings just clears that record.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 30 because 0 is
        // kept for the root, which is why mapBindings is asked for 31 entries. For example,
        // R.id.fragment_edit_profile_name_et maps to 6, so the name field is read from
        // bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_edit_profile_ai_navbar, 1);
        sViewsWithIds.put(R.id.fragment_edit_scroll_id, 2);
        sViewsWithIds.put(R.id.fragment_edit_profile_user_picture_layout, 3);
        sViewsWithIds.put(R.id.fragment_edit_profile_user_picture_iv, 4);
        sViewsWithIds.put(R.id.fragment_edit_profile_user_picture_icon, 5);
        sViewsWithIds.put(R.id.fragment_edit_profile_name_et, 6);
        sViewsWithIds.put(R.id.fragment_edit_profile_username_et, 7);
        sViewsWithIds.put(R.id.fragment_edit_profile_bio_et, 8);
        sViewsWithIds.put(R.id.fragment_edit_profile_location_tv, 9);
        sViewsWithIds.put(R.id.fragment_upload_current_location_button, 10);
        sViewsWithIds.put(R.id.fragment_edit_profile_website_et, 11);
        sViewsWithIds.put(R.id.fragment_edit_profile_contact_email_et, 12);
        sViewsWithIds.put(R.id.fragment_edit_profile_instagram_et, 13);
        sViewsWithIds.put(R.id.fragment_edit_profile_linkedin_et, 14);
        sViewsWithIds.put(R.id.fragment_edit_profile_tiktok_et, 15);
        sViewsWithIds.put(R.id.fragment_edit_profile_youtube_et, 16);
        sViewsWithIds.put(R.id.fragment_edit_profile_facebook_et, 17);
        sViewsWithIds.put(R.id.fragment_edit_profile_twitter_et, 18);
        sViewsWithIds.put(R.id.fragment_edit_profile_telegram_et, 19);
        sViewsWithIds.put(R.id.fragment_edit_profile_nftmarket_et, 20);
        sViewsWithIds.put(R.id.fragment_edit_profile_patreon_et, 21);
        sViewsWithIds.put(R.id.fragment_edit_profile_email_tv, 22);
        sViewsWithIds.put(R.id.fragment_verification_text, 23);
        sViewsWithIds.put(R.id.fragment_verification_button, 24);
        sViewsWithIds.put(R.id.fragment_edit_profile_number_et, 25);
        sViewsWithIds.put(R.id.fragment_edit_profile_gender, 26);
        sViewsWithIds.put(R.id.fragment_edit_profile_birthday, 27);
        sViewsWithIds.put(R.id.linearLayout, 28);
        sViewsWithIds.put(R.id.fragment_edit_profile_snackbar_frame, 29);
        sViewsWithIds.put(R.id.fragment_edit_profile_save_changes_button, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must exceed the largest slot in sViewsWithIds; with fewer than 31 entries
        // there would be no room for slot 30, the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, which is alphabetical by field, so the
     * indices are not ascending. The second argument, the bio field, is bindings[8], and the
     * third, the birthday field, is bindings[27].
     */
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means ViewDataBinding tracks no observables here, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.evdedex.agoraimages.customviews.AINavigationBar) bindings[1]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[8]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextCalendar) bindings[27]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[12]
            , (com.evdedex.agoraimages.customviews.AIEditTextEmail) bindings[22]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[17]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextDropdown) bindings[26]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[13]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[14]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[9]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[6]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[20]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextButton) bindings[25]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[21]
            , (com.evdedex.agoraimages.customviews.buttons.AgoraButton) bindings[30]
            , (android.widget.FrameLayout) bindings[29]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[19]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[15]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (com.evdedex.agoraimages.customviews.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[7]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[11]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            );
        // The root is the only slot not passed to the superclass; it is kept privately as a
        // CoordinatorLayout.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // mapBindings has already consumed the root's tag, so it is reset to null, leaving
        // View.getTag free for other use.
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view, so DataBindingUtil.getBinding on that
        // view returns this object.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L replaces the all-ones initial value of mDirtyFlags. Any nonzero value
                // counts as pending, so both values read as dirty.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block, so the lock is not held while
        // ViewDataBinding schedules the pass.
        requestRebind();
    }

    /**
     * There are no variables or included bindings to check, so the dirty flags alone decide
     * whether executeBindings still has to run.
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
     * No variables exist, so nothing is stored and true is returned for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returning false tells ViewDataBinding that no rebind is needed; with zero local fields it
     * has no observed field to report here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * ViewDataBinding runs this after requestRebind or executePendingBindings. There is nothing to
     * apply, so it only clears the flags under the lock, which makes hasPendingBindings return
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
