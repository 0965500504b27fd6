/*
 * Binds the notifications layout. In one pass it finds a container, a navigation bar, a refresh
 * layout, a list and an empty-list text. They go to the parent constructor in that constructor's
 * parameter order. The layout has no variables, so the binding keeps only a dirty flag:
 * invalidateAll raises it and executeBindings clears it without touching any view.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 4: navbar 1, refresh layout 2, list 3, empty text 4. The root has no
        // entry here and lands in slot 0, which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_notifications_navbar, 1);
        sViewsWithIds.put(R.id.fragment_notifications_refresh_layout, 2);
        sViewsWithIds.put(R.id.fragment_notifications_list_rv, 3);
        sViewsWithIds.put(R.id.fragment_notifications_empty_list_tv, 4);
    }

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself. It is passed on as the parent's container RelativeLayout
        // rather than kept in a private field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.evdedex.agoraimages.customviews.AINavigationBar) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // The root's tag is cleared through the container field before setRootTag stores this
        // binding on root.
        this.fragmentNotificationsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings. Here that only resets the flag, so the views
        // keep whatever state callers give them.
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
        // Returns true for every id and stores nothing, since the layout declares no variables to
        // receive a value.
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
