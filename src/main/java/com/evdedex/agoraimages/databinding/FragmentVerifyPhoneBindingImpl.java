/*
 * Builds the verify-phone binding from an inflated tree. mapBindings fills a seven-slot array
 * using the id table, and the private constructor casts slots 1 to 6 into the parent's fields and
 * keeps the root from slot 0. The dirty flag, shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock, is the only mutable state.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class FragmentVerifyPhoneBindingImpl extends FragmentVerifyPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 6 in this order; the casts in the private constructor depend on each
        // id keeping its slot.
        sViewsWithIds.put(R.id.verify_phone_navbar, 1);
        sViewsWithIds.put(R.id.verify_phone_subtitle, 2);
        sViewsWithIds.put(R.id.verify_phone_sms_code_view, 3);
        sViewsWithIds.put(R.id.verify_phone_error_text, 4);
        sViewsWithIds.put(R.id.verify_phone_send_again_btn, 5);
        sViewsWithIds.put(R.id.verify_phone_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVerifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the parent's parameter order; for example, slot 6 becomes
        // verifyPhoneBtn and slot 4 the error TextView. Since slots 2, 4 and 5 are all TextViews,
        // a wrong index would compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (com.evdedex.agoraimages.customviews.buttons.AIPrimaryButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.evdedex.agoraimages.customviews.AINavigationBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.bellato.smsconfirmationview.SmsConfirmationView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once it is bound.
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
