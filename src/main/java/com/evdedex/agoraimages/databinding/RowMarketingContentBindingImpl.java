/*
 * Data-binding implementation for the marketing content row, which has no layout variables and no
 * observable fields. The public constructor has mapBindings collect the root and five ID'd views
 * into an array, and the private constructor hands them to the superclass in its own argument
 * order. A single dirty-flag word tracks pending work: invalidateAll sets it, requestRebind
 * schedules a pass, and executeBindings only clears it. hasPendingBindings reports true between
 * those two calls.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class RowMarketingContentBindingImpl extends RowMarketingContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, which
        // is why mapBindings is asked for 6 slots while only indices 1 to 5 appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_marketing_content_background_image, 1);
        sViewsWithIds.put(R.id.custom_short_mkt_image_layout, 2);
        sViewsWithIds.put(R.id.row_marketing_content_subtitle_tv, 3);
        sViewsWithIds.put(R.id.row_marketing_content_title_tv, 4);
        sViewsWithIds.put(R.id.row_marketing_content_read_more_btn, 5);
    }

    public RowMarketingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with ID row_marketing_content_read_more_btn lands at bindings[5]
        // and is cast to Button below, while the root CardView sits at bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowMarketingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.customShortRequestParentLayout.setTag(null);
        // Stores this binding as a tag on the root, so the binding can later be fetched from the
        // view.
        setRootTag(root);
        // Marks everything dirty once at construction, so an initial binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. Setting it makes hasPendingBindings
                // return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable ID and value, stores nothing, and still reports success.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass amounts to clearing the
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
