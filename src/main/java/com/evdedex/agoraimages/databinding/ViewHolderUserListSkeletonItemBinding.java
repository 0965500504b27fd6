/*
 * Wraps the skeleton placeholder row layout and exposes its inner frame as a non-null field. The
 * static inflate and bind overloads all resolve to inflateInternal or bind with
 * R.layout.view_holder_user_list_skeleton_item. The overloads without a component argument use
 * DataBindingUtil's default component, and the returned instance is the binding class that the
 * data binding runtime maps to that layout.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderUserListSkeletonItemBinding extends ViewDataBinding {
    /**
     * Inner frame of the row; the root layout itself is a separate FrameLayout and is not exposed
     * here.
     */
    @NonNull
    public final FrameLayout viewHolderUserListSkeletonItemFrame;

    protected ViewHolderUserListSkeletonItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout viewHolderUserListSkeletonItemFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewHolderUserListSkeletonItemFrame = viewHolderUserListSkeletonItemFrame;
    }

    @NonNull
    public static ViewHolderUserListSkeletonItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless the app has set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHolderUserListSkeletonItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // params.
        return ViewDataBinding.<ViewHolderUserListSkeletonItemBinding>inflateInternal(inflater, R.layout.view_holder_user_list_skeleton_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHolderUserListSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHolderUserListSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and no attach, so no container layout params are applied.
        return ViewDataBinding.<ViewHolderUserListSkeletonItemBinding>inflateInternal(inflater, R.layout.view_holder_user_list_skeleton_item, null, false, component);
    }

    @NonNull
    public static ViewHolderUserListSkeletonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHolderUserListSkeletonItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects a view that was inflated from the skeleton item layout, and casts the result to
        // this type.
        return (ViewHolderUserListSkeletonItemBinding)bind(component, view, R.layout.view_holder_user_list_skeleton_item);
    }
}
