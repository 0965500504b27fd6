/*
 * Holds the pager and indicator of an inflated fragment_tutorial tree as typed fields. The inflate
 * overloads and bind all reach the constructor. There, mapBindings fills a three-slot array from
 * the id table, slots 1 and 2 are cast into fields, and the binding is marked dirty. The dirty
 * flag, read and written under the instance lock, is the only mutable state, and executeBindings
 * just clears it.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.PagerIndicatorView;

/**
 * Binds the views of fragment_tutorial by id: the pager of the tutorial pages and its page
 * indicator.
 */
public class FragmentTutorialBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so it needs no
     * entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPager fragmentTutorialContainerViewPager;
    @NonNull
    public final PagerIndicatorView fragmentTutorialPagerIndicator;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * All bits are set at first, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flag to 1 and a rebind zeroes it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_tutorial_container_view_pager, 1);
        sViewsWithIds.put(R.id.fragment_tutorial_pager_indicator, 2);
    }

    public FragmentTutorialBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 3 is the root in slot 0 plus the two mapped ids; the casts below must read the same
        // slots the table assigns.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentTutorialBinding.sIncludes, FragmentTutorialBinding.sViewsWithIds);
        this.fragmentTutorialContainerViewPager = (ViewPager) bindings[1];
        this.fragmentTutorialPagerIndicator = (PagerIndicatorView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag that bind checks, so binding the same view again finds null
        // and throws.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The 0 given to the super constructor registers no observed fields, so no field change ever
     * calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, root, (boolean) attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then relies on the tag check in bind rather than on
        // DataBindingUtil.
        return bind(inflater.inflate(R.layout.fragment_tutorial, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTutorialBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/fragment_tutorial_0".equals(view.getTag())) {
            return new FragmentTutorialBinding(bindingComponent, view);
        }
        // For example, a second bind on the same root throws with a message ending in null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
