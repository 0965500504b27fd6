/*
 * Maps the welcome layout's views into a five-slot array and passes them to
 * FragmentWelcomeBinding. The root view in slot 0 is the RelativeLayout exposed as
 * agoraWelcomeContainer, so this class keeps no separate root field. As the layout has no
 * variables, the dirty flag only tracks whether executeBindings is still due.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four ids take slots 1 to 4, and slot 0 is the root container.
        sViewsWithIds.put(R.id.agora_welcome_continue_as_guest_button, 1);
        sViewsWithIds.put(R.id.agora_welcome_buttons_layout, 2);
        sViewsWithIds.put(R.id.agora_welcome_signup_button, 3);
        sViewsWithIds.put(R.id.agora_welcome_login_button, 4);
    }

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, the signup button
        // comes last from slot 3, and the login button comes before it from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (com.evdedex.agoraimages.customviews.buttons.AgoraButton) bindings[4]
            , (com.evdedex.agoraimages.customviews.buttons.AgoraButton) bindings[3]
            );
        // The container is the root from slot 0, so clearing its tag clears the root's mapping
        // tag.
        this.agoraWelcomeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole binding. requestRebind below schedules
                // executeBindings.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole update, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
