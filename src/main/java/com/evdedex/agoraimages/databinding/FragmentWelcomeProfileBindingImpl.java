/*
 * Maps the welcome profile layout into a 24-slot array and passes 23 of the views to
 * FragmentWelcomeProfileBinding. The root RelativeLayout in slot 0 is kept in a private field.
 * sViewsWithIds fixes each id's slot, and the private constructor reads the slots in the
 * superclass parameter order. The layout has no variables, so the dirty flag only marks a pending
 * rebind, and executeBindings clears it.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class FragmentWelcomeProfileBindingImpl extends FragmentWelcomeProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 23 follow this list, and slot 0 is reserved for the root. For example,
        // fragment_welcome_facebook_et is listed 13th and lands in slot 13.
        sViewsWithIds.put(R.id.iv_back_arrow, 1);
        sViewsWithIds.put(R.id.fragment_welcome_profile_scrollview, 2);
        sViewsWithIds.put(R.id.fragment_welcome_profile_header, 3);
        sViewsWithIds.put(R.id.fragment_welcome_profile_username_tv, 4);
        sViewsWithIds.put(R.id.fragment_welcome_profile_invalid_username_tv, 5);
        sViewsWithIds.put(R.id.fragment_welcome_profile_email_tv, 6);
        sViewsWithIds.put(R.id.fragment_welcome_website_et, 7);
        sViewsWithIds.put(R.id.fragment_welcome_contact_email_et, 8);
        sViewsWithIds.put(R.id.fragment_welcome_instagram_et, 9);
        sViewsWithIds.put(R.id.fragment_welcome_linkedin_et, 10);
        sViewsWithIds.put(R.id.fragment_welcome_tiktok_et, 11);
        sViewsWithIds.put(R.id.fragment_welcome_youtube_et, 12);
        sViewsWithIds.put(R.id.fragment_welcome_facebook_et, 13);
        sViewsWithIds.put(R.id.fragment_welcome_twitter_et, 14);
        sViewsWithIds.put(R.id.fragment_welcome_telegram_et, 15);
        sViewsWithIds.put(R.id.fragment_welcome_nftmarket_et, 16);
        sViewsWithIds.put(R.id.fragment_welcome_patreon_et, 17);
        sViewsWithIds.put(R.id.fragment_welcome_profile_marketing_checkbox, 18);
        sViewsWithIds.put(R.id.fragment_welcome_profile_legal_checkbox, 19);
        sViewsWithIds.put(R.id.fragment_welcome_profile_button_layout, 20);
        sViewsWithIds.put(R.id.fragment_welcome_profile_snackbar_frame, 21);
        sViewsWithIds.put(R.id.fragment_welcome_profile_participate_button, 22);
        sViewsWithIds.put(R.id.fragment_agora_welcome_profile_progressbar, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentWelcomeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 is the highest slot, 23, plus one. A new id needs this number raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the superclass parameters exactly. For example, the third
        // argument, the Facebook field, is read from slot 13, and the last, ivBackArrow, from slot
        // 1. A wrong slot of the same type would compile, and a wrong type would fail only when
        // the cast runs.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[23]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[8]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[13]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[9]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[10]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[16]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (com.evdedex.agoraimages.customviews.AIEditTextEmail) bindings[6]
            , (com.evdedex.agoraimages.customviews.AIHeaderComponent) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.evdedex.agoraimages.customviews.AICheckBox) bindings[19]
            , (com.evdedex.agoraimages.customviews.AICheckBox) bindings[18]
            , (com.evdedex.agoraimages.customviews.buttons.AgoraButton) bindings[22]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[21]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[4]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[15]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[11]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[14]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[7]
            , (com.evdedex.agoraimages.customviews.edittext.AIEditTextBase) bindings[12]
            , (android.widget.ImageView) bindings[1]
            );
        // Slot 0 is the root layout, whose tag is cleared after mapping.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and asks for the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding, since there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has run after the latest invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and discards the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag. No view is written because nothing is bound to a variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
