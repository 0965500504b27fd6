/*
 * Gives callers a binding object for the seller status layout. Every factory reaches the
 * constructor by one of two paths: it lets DataBindingUtil return the binding, or it inflates
 * without a parent and passes the view to bind, which first checks the root's layout tag. The
 * constructor maps the view tree into a 2-slot array, keeps the web view from it and marks the
 * binding dirty. No variables or observable fields are bound, so a rebind only clears the dirty
 * flag.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

/**
 * Binds the views of fragment_profile_sellings_webview by id: the web view of the seller status page.
 */
public class FragmentProfileSellingsWebviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final WebView profileSellingsWebview;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor overwrites it with 1 through invalidateAll;
     * any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is taken by the
        // layout root, so the web view gets slot 1 and the array size is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_sellings_webview, 1);
    }

    public FragmentProfileSellingsWebviewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree and fills the 2-slot array: the tagged root at index 0 and the view
        // whose id is registered in sViewsWithIds at index 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, FragmentProfileSellingsWebviewBinding.sIncludes, FragmentProfileSellingsWebviewBinding.sViewsWithIds);
        this.profileSellingsWebview = (WebView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout-name tag from the root once mapping has read it.
        this.mboundView0.setTag((Object) null);
        // Records this binding on the root view so the library can find it from that view.
        this.setRootTag(root);
        // Marks the binding dirty and asks for the first rebind, which ends in executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit write whole and visible to threads that read the flag in
        // hasPendingBindings or executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs and zeroes the
            // flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variable is stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass was given a local field count of 0, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Only clears the flag: nothing is bound to the views, so running a pending bind has
            // no visible effect.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentProfileSellingsWebviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileSellingsWebviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_sellings_webview, root, (boolean) attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProfileSellingsWebviewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileSellingsWebviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters are not applied, then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_profile_sellings_webview, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProfileSellingsWebviewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileSellingsWebviewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Example: a view whose tag is null or names another layout fails equals and reaches the
        // throw. Calling equals on the literal keeps a null tag from causing a
        // NullPointerException.
        if ("layout/fragment_profile_sellings_webview_0".equals(view.getTag())) {
            return new FragmentProfileSellingsWebviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
