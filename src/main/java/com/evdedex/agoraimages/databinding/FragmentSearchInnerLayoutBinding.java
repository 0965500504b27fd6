/*
 * Gives callers a binding object for the search results layout. Every factory reaches the
 * constructor by one of two paths: through DataBindingUtil.inflate, or by inflating without a
 * parent and calling bind, which checks the root's layout tag first. The constructor maps the view
 * tree into a 4-slot array, stores each view by its slot and marks the binding dirty. No variables
 * or observable fields are bound, so a rebind only clears the flag.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;

/**
 * Binds the views of fragment_search_inner_layout by id: the results list, its progress bar and the
 * no-results text.
 */
public class FragmentSearchInnerLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView fragmentSearchImagesNoResultsTv;
    @NonNull
    public final ProgressBar fragmentSearchInnerLoadingPb;
    @NonNull
    public final RecyclerView fragmentSearchInnerRv;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with all bits set; the constructor replaces it with 1 through invalidateAll, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root frame layout; the list, progress bar and text take slots 1 to 3,
        // matching the size of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.fragment_search_inner_rv, 1);
        sViewsWithIds.put(R.id.fragment_search_inner_loading_pb, 2);
        sViewsWithIds.put(R.id.fragment_search_images_no_results_tv, 3);
    }

    public FragmentSearchInnerLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Example: the view with id fragment_search_inner_loading_pb lands in bindings[2] and is
        // cast to ProgressBar below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, FragmentSearchInnerLayoutBinding.sIncludes, FragmentSearchInnerLayoutBinding.sViewsWithIds);
        this.fragmentSearchImagesNoResultsTv = (TextView) bindings[3];
        this.fragmentSearchInnerLoadingPb = (ProgressBar) bindings[2];
        this.fragmentSearchInnerRv = (RecyclerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout-name tag from the root once mapping has read it.
        this.mboundView0.setTag((Object) null);
        // Records this binding on the root so the library can find it from the view.
        this.setRootTag(root);
        // Marks everything dirty and asks for a rebind, which ends in executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit flag whole and visible across threads.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing is stored; every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass was given 0 local fields, so no change is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Resets the flag; no value is pushed into the views.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentSearchInnerLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchInnerLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The library inflates the layout, attaches it to root only if attachToRoot is true, and
        // returns its binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_inner_layout, root, (boolean) attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSearchInnerLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchInnerLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.fragment_search_inner_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSearchInnerLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchInnerLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Example: a view inflated from another layout carries a different tag, or none, so equals
        // fails and the throw is reached. The literal on the left keeps a null tag from raising a
        // NullPointerException.
        if ("layout/fragment_search_inner_layout_0".equals(view.getTag())) {
            return new FragmentSearchInnerLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
