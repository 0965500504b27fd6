/*
 * Builds the concrete binding for fragment_guess_the_winner. The inflated views are collected into
 * an eight-slot array; slots 1 to 7 go to the parent's fields and slot 0 is kept as the root
 * LinearLayout. Nothing is observed and no variables are bound. So invalidateAll only raises a
 * flag, requestRebind schedules executeBindings, and that pass just lowers the flag again.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class FragmentGuessTheWinnerBindingImpl extends FragmentGuessTheWinnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the puts here; e.g. guess_the_winner_current_credits_value maps to
        // 2, so the constructor casts bindings[2] to TextView for
        // guessTheWinnerCurrentCreditsValue. Changing a view's type in the layout means changing
        // its cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guess_the_winner_navigation_bar, 1);
        sViewsWithIds.put(R.id.guess_the_winner_current_credits_value, 2);
        sViewsWithIds.put(R.id.guess_the_winner_current_credits_loading, 3);
        sViewsWithIds.put(R.id.guess_the_winner_guess_options_container, 4);
        sViewsWithIds.put(R.id.guess_the_winner_enough_credits, 5);
        sViewsWithIds.put(R.id.guess_the_winner_guess_button, 6);
        sViewsWithIds.put(R.id.guess_the_winner_guess_in_progress, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGuessTheWinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the seven views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGuessTheWinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A zero local field count matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evdedex.agoraimages.customviews.AINavigationBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the inflation tag from the root; setRootTag then links this binding to the root
        // view.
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
            // True from construction until the next executeBindings.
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
            // Sets no view values; it only resets the flags under the same lock that invalidateAll
            // uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
