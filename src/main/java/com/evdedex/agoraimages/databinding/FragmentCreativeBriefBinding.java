/*
 * Holds typed references to the views of the fragment_creative_brief layout so callers reach them
 * without repeated lookups. The static id table gives each view a slot. The constructor passes it
 * to mapBindings, which walks the inflated tree once and fills a 12-slot array, with slot 0 taken
 * by the root LinearLayout. Every inflate overload ends in DataBindingUtil.inflate or in bind, and
 * bind builds the object only when the root carries the expected layout tag. One dirty-flag field,
 * guarded by locking on the instance, records whether a rebind is pending; executeBindings clears
 * it and sets no view properties.
 */
package com.evdedex.agoraimages.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedex.agoraimages.R;

public class FragmentCreativeBriefBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView fragmentCreativeBriefBriefTv;
    @NonNull
    public final LinearLayout fragmentCreativeBriefContactUsLayout;
    @NonNull
    public final TextView fragmentCreativeBriefDescriptionTv;
    @NonNull
    public final LinearLayout fragmentCreativeBriefLegalAgreementsLayout;
    @NonNull
    public final TextView fragmentCreativeBriefRequesterNameTv;
    @NonNull
    public final TextView fragmentCreativeBriefRewardTv;
    @NonNull
    public final TextView fragmentCreativeBriefSubmissionsEndDateTv;
    @NonNull
    public final TextView fragmentCreativeBriefTitleTv;
    @NonNull
    public final Toolbar fragmentCreativeBriefToolbar;
    @NonNull
    public final TextView fragmentCreativeBriefVotingEndDateTv;
    @NonNull
    public final TextView fragmentCreativeBriefWinnerEndDateTv;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; invalidateAll
     * narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers 1 to 11 must match the array indexes read in the constructor; slot 0 is
        // kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_creative_brief_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_creative_brief_title_tv, 2);
        sViewsWithIds.put(R.id.fragment_creative_brief_description_tv, 3);
        sViewsWithIds.put(R.id.fragment_creative_brief_requester_name_tv, 4);
        sViewsWithIds.put(R.id.fragment_creative_brief_reward_tv, 5);
        sViewsWithIds.put(R.id.fragment_creative_brief_submissions_end_date_tv, 6);
        sViewsWithIds.put(R.id.fragment_creative_brief_voting_end_date_tv, 7);
        sViewsWithIds.put(R.id.fragment_creative_brief_winner_end_date_tv, 8);
        sViewsWithIds.put(R.id.fragment_creative_brief_brief_tv, 9);
        sViewsWithIds.put(R.id.fragment_creative_brief_contact_us_layout, 10);
        sViewsWithIds.put(R.id.fragment_creative_brief_legal_agreements_layout, 11);
    }

    public FragmentCreativeBriefBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count, the root plus the eleven ids above. Each cast below assumes the
        // view with that id has the declared type; otherwise a ClassCastException is thrown during
        // construction.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, FragmentCreativeBriefBinding.sIncludes, FragmentCreativeBriefBinding.sViewsWithIds);
        this.fragmentCreativeBriefBriefTv = (TextView) bindings[9];
        this.fragmentCreativeBriefContactUsLayout = (LinearLayout) bindings[10];
        this.fragmentCreativeBriefDescriptionTv = (TextView) bindings[3];
        this.fragmentCreativeBriefLegalAgreementsLayout = (LinearLayout) bindings[11];
        this.fragmentCreativeBriefRequesterNameTv = (TextView) bindings[4];
        this.fragmentCreativeBriefRewardTv = (TextView) bindings[5];
        this.fragmentCreativeBriefSubmissionsEndDateTv = (TextView) bindings[6];
        this.fragmentCreativeBriefTitleTv = (TextView) bindings[2];
        this.fragmentCreativeBriefToolbar = (Toolbar) bindings[1];
        this.fragmentCreativeBriefVotingEndDateTv = (TextView) bindings[7];
        this.fragmentCreativeBriefWinnerEndDateTv = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings has already read, so the root cannot pass bind's
        // tag check again; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling does not hold this object's monitor.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing is stored; every variable id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a change notification never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flags under one lock means a concurrent invalidateAll either
            // lands before this read or leaves the flag set for the next pass.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentCreativeBriefBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreativeBriefBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only supplies layout params; the tag check happens
        // inside DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_creative_brief, root, (boolean) attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCreativeBriefBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreativeBriefBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes have nothing to resolve
        // against, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_creative_brief, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCreativeBriefBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreativeBriefBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag names this layout and variant 0. Example: calling bind twice on the same root
        // throws on the second call, because the constructor set the tag to null and the message
        // reads "view tag isn't correct on view:null".
        if ("layout/fragment_creative_brief_0".equals(view.getTag())) {
            return new FragmentCreativeBriefBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
