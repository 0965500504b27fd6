/*
 * Binds the web view layout's views to FragmentWebViewBinding through the same two-step
 * constructor used by the other binding classes: mapBindings fills a six-slot array, then the
 * views are cast and passed to the superclass. Slots 1 and 2 are not listed in sViewsWithIds. Slot
 * 1 becomes fragmentWebviewEmptyViewFrame, and slot 2, when filled, is wrapped in its own
 * EmptyViewInfoAwardBinding. Without variables, executeBindings only clears the dirty flag.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 3 to 5, leaving slot 0 for the root and slots 1 and 2 for the frame
        // and the empty view.
        sViewsWithIds.put(R.id.fragment_webView_navbar, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.fragment_webview_progress, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.evdedex.agoraimages.databinding.EmptyViewInfoAwardBinding emptyViewBinding;

    public FragmentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the navigation bar from slot 3, the
        // frame from slot 1, the ProgressBar from slot 5 and the WebView from slot 4.
        super(bindingComponent, root, 0
            , (com.evdedex.agoraimages.customviews.AINavigationBar) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.webkit.WebView) bindings[4]
            );
        // The superclass has already assigned this field from slot 1, so its tag can be cleared
        // here.
        this.fragmentWebviewEmptyViewFrame.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object emptyView = bindings[2];
        // If slot 2 was left empty, emptyViewBinding stays null, which matches its @Nullable
        // annotation.
        this.emptyViewBinding = emptyView != null ? com.evdedex.agoraimages.databinding.EmptyViewInfoAwardBinding.bind((View) emptyView) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty and schedules executeBindings instead of running it now.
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
        // Reports any id as set and ignores the value, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates are needed. Resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
