/*
 * Holds typed references to the login layout's toolbar, two AgoraEditText inputs, forgot-password
 * and error text views, and login button, resolved once from the inflated fragment_agora_login
 * tree. Every inflate overload reaches the constructor, either through DataBindingUtil.inflate or
 * through bind, which rejects a view lacking the layout's tag. Construction maps views by the
 * sViewsWithIds slot table, clears the root tag, then marks mDirtyFlags dirty and requests a
 * rebind. executeBindings merely resets the flag under the instance lock, so nothing is pushed
 * into the views.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AgoraEditText;

public class FragmentAgoraLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Table from view id to slot for mapBindings; slots 1 to 6, with 0 left for the root
     * LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView fragmentAgoraLoginErrorTv;
    @NonNull
    public final TextView fragmentAgoraLoginForgotPasswordTv;
    @NonNull
    public final AgoraEditText fragmentAgoraLoginPasswordEt;
    @NonNull
    public final Button fragmentAgoraLoginPerformLoginButton;
    @NonNull
    public final Toolbar fragmentAgoraLoginToolbar;
    @NonNull
    public final AgoraEditText fragmentAgoraLoginUsernameEt;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind bits, accessed only under synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        FragmentAgoraLoginBinding.sViewsWithIds.put(R.id.fragment_agora_login_toolbar, 1);
        FragmentAgoraLoginBinding.sViewsWithIds.put(R.id.fragment_agora_login_forgot_password_tv, 2);
        FragmentAgoraLoginBinding.sViewsWithIds.put(R.id.fragment_agora_login_error_tv, 3);
        FragmentAgoraLoginBinding.sViewsWithIds.put(R.id.fragment_agora_login_username_et, 4);
        FragmentAgoraLoginBinding.sViewsWithIds.put(R.id.fragment_agora_login_password_et, 5);
        FragmentAgoraLoginBinding.sViewsWithIds.put(R.id.fragment_agora_login_perform_login_button, 6);
    }

    public FragmentAgoraLoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 7 is the six mapped slots plus the root. For example,
        // R.id.fragment_agora_login_password_et maps to 5, so fragmentAgoraLoginPasswordEt is read
        // from bindings[5] and cast to AgoraEditText.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, FragmentAgoraLoginBinding.sIncludes, FragmentAgoraLoginBinding.sViewsWithIds);
        this.fragmentAgoraLoginErrorTv = (TextView) bindings[3];
        this.fragmentAgoraLoginForgotPasswordTv = (TextView) bindings[2];
        this.fragmentAgoraLoginPasswordEt = (AgoraEditText) bindings[5];
        this.fragmentAgoraLoginPerformLoginButton = (Button) bindings[6];
        this.fragmentAgoraLoginToolbar = (Toolbar) bindings[1];
        this.fragmentAgoraLoginUsernameEt = (AgoraEditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After mapping, the root's layout tag is removed, which is why a second bind on this view
        // throws.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // The -1 above marks all bits dirty during mapping; invalidateAll narrows this to 1 and
        // requests a rebind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings run resets the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because there are no observed fields whose changes need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Consumes the pending flags in one step, with the same lock invalidateAll uses.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentAgoraLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAgoraLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentAgoraLoginBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_agora_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAgoraLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAgoraLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, attachToRoot false), so layout params that depend on a
        // parent are not applied to the root.
        return bind(inflater.inflate(R.layout.fragment_agora_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAgoraLoginBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAgoraLoginBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects a view of another layout or a root that is already bound. The message includes
        // the tag actually found, which is null after a previous bind.
        if (!"layout/fragment_agora_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAgoraLoginBinding(bindingComponent, view);
    }
}
