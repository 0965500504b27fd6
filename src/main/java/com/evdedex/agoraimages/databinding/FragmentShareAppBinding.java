/*
 * Gives callers a binding object for the share screen. The inflate factories either let
 * DataBindingUtil return the binding, or inflate without a parent and pass the view to bind, which
 * checks the root's layout tag before calling the constructor. The constructor maps the tree into
 * a 7-slot array, stores each view by its slot and marks the binding dirty. There are no variables
 * or observable fields, so a rebind only clears the flag.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

/**
 * Binds the views of fragment_share_app by id: the toolbar and one button for each way to share the app.
 */
public class FragmentShareAppBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buttonShareAppContacts;
    @NonNull
    public final Button buttonShareAppEmail;
    @NonNull
    public final Button buttonShareAppFb;
    @NonNull
    public final Button buttonShareAppLink;
    @NonNull
    public final Button buttonShareAppWhatsapp;
    @NonNull
    public final Toolbar fragmentShareAppToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first; the constructor replaces this with 1 through invalidateAll, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root linear layout; the toolbar and the five buttons take slots 1 to 6,
        // hence the size of 7 given to mapBindings.
        sViewsWithIds.put(R.id.fragment_share_app_toolbar, 1);
        sViewsWithIds.put(R.id.button_share_app_fb, 2);
        sViewsWithIds.put(R.id.button_share_app_whatsapp, 3);
        sViewsWithIds.put(R.id.button_share_app_email, 4);
        sViewsWithIds.put(R.id.button_share_app_contacts, 5);
        sViewsWithIds.put(R.id.button_share_app_link, 6);
    }

    public FragmentShareAppBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills the array by slot: for example, the view with id button_share_app_email goes to
        // bindings[4] and becomes buttonShareAppEmail below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, FragmentShareAppBinding.sIncludes, FragmentShareAppBinding.sViewsWithIds);
        this.buttonShareAppContacts = (Button) bindings[5];
        this.buttonShareAppEmail = (Button) bindings[4];
        this.buttonShareAppFb = (Button) bindings[2];
        this.buttonShareAppLink = (Button) bindings[6];
        this.buttonShareAppWhatsapp = (Button) bindings[3];
        this.fragmentShareAppToolbar = (Toolbar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it.
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root view so the library can find it later.
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit flag write whole and visible to other threads.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // A local field count of 0 was given to super, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Resets the flag; nothing is written to the views.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentShareAppBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareAppBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The view is attached to root only when attachToRoot is true; the library returns the
        // binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_share_app, root, (boolean) attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShareAppBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareAppBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout parameters are not applied, then checked
        // by bind.
        return bind(inflater.inflate(R.layout.fragment_share_app, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShareAppBinding bind(@NonNull final View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareAppBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Example: a view from another layout, or one with a null tag, fails equals and reaches
        // the throw, whose message shows the tag found. Calling equals on the literal avoids a
        // NullPointerException for a null tag.
        if ("layout/fragment_share_app_0".equals(view.getTag())) {
            return new FragmentShareAppBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
