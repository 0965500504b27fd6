/*
 * Wraps the single-user row layout, exposing its user view as a non-null field. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with R.layout.view_holder_user.
 * The overloads without a component argument use DataBindingUtil's default component, and the cast
 * in bind assumes that this layout id resolves to this type.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIUserView;

public abstract class ViewHolderUserBinding extends ViewDataBinding {
    @NonNull
    public final AIUserView viewHolderUserView;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the implementation
     * for this layout passes 0.
     */
    protected ViewHolderUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AIUserView viewHolderUserView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewHolderUserView = viewHolderUserView;
    }

    @NonNull
    public static ViewHolderUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHolderUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params and the caller must add the view later.
        return ViewDataBinding.<ViewHolderUserBinding>inflateInternal(inflater, R.layout.view_holder_user, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHolderUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHolderUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the root view gets no layout params from a
        // container.
        return ViewDataBinding.<ViewHolderUserBinding>inflateInternal(inflater, R.layout.view_holder_user, null, false, component);
    }

    @NonNull
    public static ViewHolderUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHolderUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from view_holder_user; the result is cast to this type.
        return (ViewHolderUserBinding)bind(component, view, R.layout.view_holder_user);
    }
}
