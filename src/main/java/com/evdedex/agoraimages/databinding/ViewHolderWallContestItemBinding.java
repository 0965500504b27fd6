/*
 * Wraps the wall contest row layout and exposes a title TextView and a RecyclerView as non-null
 * fields. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.view_holder_wall_contest_item, and each bind overload reaches ViewDataBinding.bind with
 * the same id. The two-argument and four-argument inflate, and the one-argument bind, fill in
 * DataBindingUtil's default component. The constructor stores the two views after the superclass
 * has recorded the root and the local field count.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;

public abstract class ViewHolderWallContestItemBinding extends ViewDataBinding {
    /**
     * The list inside the row; its adapter and layout manager are not set by this class.
     */
    @NonNull
    public final RecyclerView viewHolderWallContestItemRv;
    @NonNull
    public final TextView viewHolderWallContestItemTitle;

    /**
     * Views are passed in the field declaration order, RecyclerView first; the implementation's
     * casts follow this order.
     */
    protected ViewHolderWallContestItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView viewHolderWallContestItemRv,
        TextView viewHolderWallContestItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewHolderWallContestItemRv = viewHolderWallContestItemRv;
        this.viewHolderWallContestItemTitle = viewHolderWallContestItemTitle;
    }

    @NonNull
    public static ViewHolderWallContestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one has been registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHolderWallContestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.<ViewHolderWallContestItemBinding>inflateInternal(inflater, R.layout.view_holder_wall_contest_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHolderWallContestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHolderWallContestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the row gets no container layout params.
        return ViewDataBinding.<ViewHolderWallContestItemBinding>inflateInternal(inflater, R.layout.view_holder_wall_contest_item, null, false, component);
    }

    @NonNull
    public static ViewHolderWallContestItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHolderWallContestItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the view came from the wall contest item layout.
        return (ViewHolderWallContestItemBinding)bind(component, view, R.layout.view_holder_wall_contest_item);
    }
}
