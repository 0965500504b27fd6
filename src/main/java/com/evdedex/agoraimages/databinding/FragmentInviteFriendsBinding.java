/*
 * Gives typed references to the views of the fragment_invite_friends layout, such as five
 * AgoraShareComponent entries, a close icon, a separator and a RecyclerView, under a root
 * CoordinatorLayout. A static id table drives one mapBindings pass in the constructor that fills
 * an 11-slot array, and each field is read from its slot. Instances come from the inflate
 * overloads, via DataBindingUtil, or from bind, which rejects views without this layout's tag. A
 * dirty flag guarded by the instance lock signals a pending rebind, and executeBindings clears it
 * without touching any view.
 */
package com.evdedex.agoraimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AgoraShareComponent;

public class FragmentInviteFriendsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child id to a slot from 1 to 10, matching the constructor's array reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AgoraShareComponent buttonInviteContacts;
    @NonNull
    public final AgoraShareComponent buttonInviteEmail;
    @NonNull
    public final AgoraShareComponent buttonInviteFb;
    @NonNull
    public final AgoraShareComponent buttonInviteLink;
    @NonNull
    public final AgoraShareComponent buttonInviteWhatsapp;
    @NonNull
    public final LinearLayout fragmentInviteFriendsShareList;
    @NonNull
    public final LinearLayout fragmentInviteFriendsShareTitleContainer;
    @NonNull
    public final ImageView inviteFriendsClose;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Initialized to all bits set so the new binding is pending; this field sits among the view
     * fields but is the only mutable state.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final View separatorGrayBottom;
    @NonNull
    public final RecyclerView topPhotographersRv;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_invite_friends_share_list, 1);
        sViewsWithIds.put(R.id.button_invite_fb, 2);
        sViewsWithIds.put(R.id.button_invite_whatsapp, 3);
        sViewsWithIds.put(R.id.button_invite_email, 4);
        sViewsWithIds.put(R.id.button_invite_contacts, 5);
        sViewsWithIds.put(R.id.button_invite_link, 6);
        sViewsWithIds.put(R.id.fragment_invite_friends_share_title_container, 7);
        sViewsWithIds.put(R.id.invite_friends_close, 8);
        sViewsWithIds.put(R.id.separator_gray_bottom, 9);
        sViewsWithIds.put(R.id.top_photographers_rv, 10);
    }

    public FragmentInviteFriendsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root plus ten ids. A mismatched cast, for example a view at
        // button_invite_fb that is not an AgoraShareComponent, throws ClassCastException here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, FragmentInviteFriendsBinding.sIncludes, FragmentInviteFriendsBinding.sViewsWithIds);
        this.buttonInviteContacts = (AgoraShareComponent) bindings[5];
        this.buttonInviteEmail = (AgoraShareComponent) bindings[4];
        this.buttonInviteFb = (AgoraShareComponent) bindings[2];
        this.buttonInviteLink = (AgoraShareComponent) bindings[6];
        this.buttonInviteWhatsapp = (AgoraShareComponent) bindings[3];
        this.fragmentInviteFriendsShareList = (LinearLayout) bindings[1];
        this.fragmentInviteFriendsShareTitleContainer = (LinearLayout) bindings[7];
        this.inviteFriendsClose = (ImageView) bindings[8];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Nulling the root's layout tag prevents it from being bound a second time.
        this.mboundView0.setTag((Object) null);
        this.separatorGrayBottom = (View) bindings[9];
        this.topPhotographersRv = (RecyclerView) bindings[10];
        this.setRootTag(root);
        // Requests the initial rebind once all fields are set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variables or observables exist to track separately.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are held; every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Reports no change for any field id, so nothing is rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // The read and reset happen under the same lock as invalidateAll; nothing else runs in
            // this pass.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentInviteFriendsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInviteFriendsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The result is cast to this class from the generic binding that DataBindingUtil returns
        // for this layout.
        return (FragmentInviteFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_invite_friends, root, (boolean) attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentInviteFriendsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInviteFriendsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs bind's tag check on the new root.
        return bind(inflater.inflate(R.layout.fragment_invite_friends, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentInviteFriendsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInviteFriendsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A tagless root, or one already consumed by an earlier binding, yields "view tag isn't
        // correct on view:null".
        if ("layout/fragment_invite_friends_0".equals(view.getTag())) {
            return new FragmentInviteFriendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
