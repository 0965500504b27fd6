/*
 * Concrete binding for view_credit_balance, with no variables or expressions to evaluate.
 * Construction maps the root into one binding slot, takes the TextView from slot 0, tags the root
 * and marks itself dirty. executeBindings later clears that flag without updating any view, and
 * hasPendingBindings reports whether that has happened yet.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCreditBalanceBindingImpl extends ViewCreditBalanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewCreditBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 1 is the size of the bindings array that mapBindings fills; index 0 is then cast to
        // the TextView.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private ViewCreditBalanceBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 0 passed up means this binding observes no fields.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[0]
            );
        this.viewCraditBalanceTextview.setTag(null);
        setRootTag(roots);
        // Sets the dirty flag to 1 and asks for a rebind.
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

    /**
     * Only resets the dirty flag; the layout has no expressions, so no view is touched.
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
