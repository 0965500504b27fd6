/*
 * Supplies the concrete binding for the settings screen. The public constructor maps the layout
 * into a 12-slot array. The private one passes eleven slots to the superclass in its parameter
 * order and keeps the root. A dirty flag records whether a rebind is pending, and since nothing is
 * bound, a rebind only clears it.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this list: the root is at 0, then the navigation bar at 1 through
        // the sign-out text at 11, giving the size 12 used below.
        sViewsWithIds.put(R.id.fragment_settings_navbar, 1);
        sViewsWithIds.put(R.id.fragment_settings_card_profile, 2);
        sViewsWithIds.put(R.id.fragment_settings_card_verify, 3);
        sViewsWithIds.put(R.id.fragment_settings_card_premium, 4);
        sViewsWithIds.put(R.id.fragment_settings_card_credits, 5);
        sViewsWithIds.put(R.id.fragment_settings_card_my_collections, 6);
        sViewsWithIds.put(R.id.fragment_settings_card_notifications, 7);
        sViewsWithIds.put(R.id.fragment_settings_card_story, 8);
        sViewsWithIds.put(R.id.fragment_settings_card_legal, 9);
        sViewsWithIds.put(R.id.fragment_settings_card_clear_cache, 10);
        sViewsWithIds.put(R.id.fragment_settings_sign_out, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens in the this(...) call because the views must be ready before super runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: clear cache is slot 10 but the first argument, since the superclass sorts its
        // parameters by name; credits, slot 5, comes second. Swapping two row slots would still
        // compile, as all rows are AICellListView.
        super(bindingComponent, root, 0
            , (com.evdedex.agoraimages.customviews.AICellListView) bindings[10]
            , (com.evdedex.agoraimages.customviews.AICellListView) bindings[5]
            , (com.evdedex.agoraimages.customviews.AICellListView) bindings[9]
            , (com.evdedex.agoraimages.customviews.AICellListView) bindings[6]
            , (com.evdedex.agoraimages.customviews.AICellListView) bindings[7]
            , (com.evdedex.agoraimages.customviews.AICellListView) bindings[4]
            , (com.evdedex.agoraimages.customviews.AICellListView) bindings[2]
            , (com.evdedex.agoraimages.customviews.AICellListView) bindings[8]
            , (com.evdedex.agoraimages.customviews.AICellListView) bindings[3]
            , (com.evdedex.agoraimages.customviews.AINavigationBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, replacing the all-ones start value, and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps the 64-bit write whole for other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
