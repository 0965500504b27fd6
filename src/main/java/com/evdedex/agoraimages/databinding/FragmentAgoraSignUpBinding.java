/*
 * Exposes typed, final references to the sign-up layout's views: a toolbar, a stepper of three
 * progress ImageViews, and username, email and password sections. Each section has its own
 * AgoraEditText, username and email also have error text views, and a CircleRightArrow serves as
 * the next button. Every inflate and bind path ends in the constructor, which resolves fourteen
 * id-carrying views plus the root in one mapBindings pass over the sViewsWithIds table and then
 * requests a rebind. mDirtyFlags, shared by invalidateAll, hasPendingBindings and executeBindings
 * under the instance lock, records pending work. executeBindings only clears it, so callers set
 * view content themselves through the public fields.
 */
package com.evdedex.agoraimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AgoraEditText;
import com.evdedex.agoraimages.customviews.CircleRightArrow;

public class FragmentAgoraSignUpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings. The stepper and its three progress images take 2 to 5, then each
     * section layout comes before its edit text and error view, for example username at 6, 7 and
     * 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView fragmentAgoraSignUpEmailErrorTv;
    @NonNull
    public final AgoraEditText fragmentAgoraSignUpEmailEt;
    @NonNull
    public final LinearLayout fragmentAgoraSignUpEmailLayout;
    @NonNull
    public final CircleRightArrow fragmentAgoraSignUpNextBtn;
    @NonNull
    public final AgoraEditText fragmentAgoraSignUpPasswordEt;
    @NonNull
    public final LinearLayout fragmentAgoraSignUpPasswordLayout;
    @NonNull
    public final ImageView fragmentAgoraSignUpProgressFirstIv;
    @NonNull
    public final ImageView fragmentAgoraSignUpProgressSecondIv;
    @NonNull
    public final ImageView fragmentAgoraSignUpProgressThirdIv;
    @NonNull
    public final LinearLayout fragmentAgoraSignUpStepperLayout;
    @NonNull
    public final Toolbar fragmentAgoraSignUpToolbar;
    @NonNull
    public final TextView fragmentAgoraSignUpUsernameErrorTv;
    @NonNull
    public final AgoraEditText fragmentAgoraSignUpUsernameEt;
    @NonNull
    public final LinearLayout fragmentAgoraSignUpUsernameLayout;
    /**
     * Root LinearLayout at slot 0; used only to clear its tag in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; touched only inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        // Each slot from 1 to 14 is used once, and every slot must stay below the 15 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_toolbar, 1);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_stepper_layout, 2);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_progress_first_iv, 3);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_progress_second_iv, 4);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_progress_third_iv, 5);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_username_layout, 6);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_username_et, 7);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_username_error_tv, 8);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_email_layout, 9);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_email_et, 10);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_email_error_tv, 11);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_password_layout, 12);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_password_et, 13);
        FragmentAgoraSignUpBinding.sViewsWithIds.put(R.id.fragment_agora_sign_up_next_btn, 14);
    }

    public FragmentAgoraSignUpBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Returns 15 slots. For example, R.id.fragment_agora_sign_up_next_btn maps to 14, so
        // bindings[14] is cast to CircleRightArrow, which throws ClassCastException if the layout
        // declares a different view class under that id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, FragmentAgoraSignUpBinding.sIncludes, FragmentAgoraSignUpBinding.sViewsWithIds);
        this.fragmentAgoraSignUpEmailErrorTv = (TextView) bindings[11];
        this.fragmentAgoraSignUpEmailEt = (AgoraEditText) bindings[10];
        this.fragmentAgoraSignUpEmailLayout = (LinearLayout) bindings[9];
        this.fragmentAgoraSignUpNextBtn = (CircleRightArrow) bindings[14];
        this.fragmentAgoraSignUpPasswordEt = (AgoraEditText) bindings[13];
        this.fragmentAgoraSignUpPasswordLayout = (LinearLayout) bindings[12];
        this.fragmentAgoraSignUpProgressFirstIv = (ImageView) bindings[3];
        this.fragmentAgoraSignUpProgressSecondIv = (ImageView) bindings[4];
        this.fragmentAgoraSignUpProgressThirdIv = (ImageView) bindings[5];
        this.fragmentAgoraSignUpStepperLayout = (LinearLayout) bindings[2];
        this.fragmentAgoraSignUpToolbar = (Toolbar) bindings[1];
        this.fragmentAgoraSignUpUsernameErrorTv = (TextView) bindings[8];
        this.fragmentAgoraSignUpUsernameEt = (AgoraEditText) bindings[7];
        this.fragmentAgoraSignUpUsernameLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout/fragment_agora_sign_up_0 tag that bind checks, so the same root
        // cannot be bound twice.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Replaces the all-dirty -1 with 1 and asks the base class to schedule executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the synchronized block, since only the flag write needs the lock.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses for its reset, so this 64-bit
            // read cannot interleave with that write.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true whatever the id, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is bound, so no field change is reported as relevant.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Takes and zeroes the flags in one locked step; the snapshot drives no view updates.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentAgoraSignUpBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Falls through to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAgoraSignUpBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates fragment_agora_sign_up under root, attaching only when attachToRoot is true,
        // and returns the binding DataBindingUtil builds for it.
        return (FragmentAgoraSignUpBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_agora_sign_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAgoraSignUpBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAgoraSignUpBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag-checked bind.
        return bind(inflater.inflate(R.layout.fragment_agora_sign_up, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAgoraSignUpBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAgoraSignUpBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the unbound root of fragment_agora_sign_up carries this tag. Anything else throws
        // with the tag it found, including a view whose tag the constructor already cleared.
        if (!"layout/fragment_agora_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAgoraSignUpBinding(bindingComponent, view);
    }
}
