/*
 * Wraps the wall video row layout and exposes a user header, a video view and the LinearLayout
 * named parent, which is the row's root. The inflate and bind overloads all resolve to
 * inflateInternal or bind with R.layout.view_holder_wall_video_agora_item. The overloads without a
 * component argument use DataBindingUtil's default component. The constructor stores the three
 * views after the superclass records the root and field count.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIUserView;
import com.evdedex.agoraimages.customviews.media.AIVideoView;

public abstract class ViewHolderWallVideoAgoraItemBinding extends ViewDataBinding {
    /**
     * Video view inside the row; it fills slot 2 of the implementation's bindings array.
     */
    @NonNull
    public final AIVideoView aiMediaViewVideo;
    /**
     * Same view as the binding's root: the implementation passes slot 0, the root, for this field.
     */
    @NonNull
    public final LinearLayout parent;
    /**
     * User header at the top of the row, from slot 1 of the bindings array.
     */
    @NonNull
    public final AIUserView userViewHeader;

    /**
     * The views arrive in field declaration order: video view, root LinearLayout, then the header.
     */
    protected ViewHolderWallVideoAgoraItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AIVideoView aiMediaViewVideo, LinearLayout parent,
        AIUserView userViewHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiMediaViewVideo = aiMediaViewVideo;
        this.parent = parent;
        this.userViewHeader = userViewHeader;
    }

    @NonNull
    public static ViewHolderWallVideoAgoraItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one has been registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHolderWallVideoAgoraItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; with false, root only lends layout
        // params.
        return ViewDataBinding.<ViewHolderWallVideoAgoraItemBinding>inflateInternal(inflater, R.layout.view_holder_wall_video_agora_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHolderWallVideoAgoraItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHolderWallVideoAgoraItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so no container layout params are applied.
        return ViewDataBinding.<ViewHolderWallVideoAgoraItemBinding>inflateInternal(inflater, R.layout.view_holder_wall_video_agora_item, null, false, component);
    }

    @NonNull
    public static ViewHolderWallVideoAgoraItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHolderWallVideoAgoraItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the view was inflated from the wall video item layout.
        return (ViewHolderWallVideoAgoraItemBinding)bind(component, view, R.layout.view_holder_wall_video_agora_item);
    }
}
