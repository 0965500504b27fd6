/*
 * Wraps the navigation bar layout and exposes nine views as non-null fields: a Toolbar, a title,
 * and left and right slots. Each slot holds an ImageView and a ComposeView, and the right slot
 * also has a text view and a second image view. The left slot also has a text view,
 * vieWNavigationBarLeftIconText. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.view_navigation_bar, and both bind overloads end in ViewDataBinding.bind with that
 * id. The overloads without a component fill in DataBindingUtil's default component. This class
 * sets no content on the views; callers change them directly through the fields.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class ViewNavigationBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView vieWNavigationBarLeftIconText;
    /**
     * Compose host in the left slot; content is set on it by callers, not by this binding.
     */
    @NonNull
    public final ComposeView viewNavigationBarLeftComposeView;
    @NonNull
    public final ImageView viewNavigationBarLeftIv;
    /**
     * Compose host in the right slot, filled by callers like the left one.
     */
    @NonNull
    public final ComposeView viewNavigationBarRightComposeView;
    @NonNull
    public final ImageView viewNavigationBarRightIv;
    @NonNull
    public final ImageView viewNavigationBarRightSecondayIv;
    @NonNull
    public final TextView viewNavigationBarRightText;
    @NonNull
    public final TextView viewNavigationBarTitle;
    /**
     * Toolbar for the bar; this class does not install it as an activity's action bar.
     */
    @NonNull
    public final Toolbar viewNavigationBarToolbar;

    /**
     * The nine views arrive in the same order as the field declarations, and each is assigned to
     * the field of the same name.
     */
    protected ViewNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView vieWNavigationBarLeftIconText, ComposeView viewNavigationBarLeftComposeView,
        ImageView viewNavigationBarLeftIv, ComposeView viewNavigationBarRightComposeView,
        ImageView viewNavigationBarRightIv, ImageView viewNavigationBarRightSecondayIv,
        TextView viewNavigationBarRightText, TextView viewNavigationBarTitle,
        Toolbar viewNavigationBarToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vieWNavigationBarLeftIconText = vieWNavigationBarLeftIconText;
        this.viewNavigationBarLeftComposeView = viewNavigationBarLeftComposeView;
        this.viewNavigationBarLeftIv = viewNavigationBarLeftIv;
        this.viewNavigationBarRightComposeView = viewNavigationBarRightComposeView;
        this.viewNavigationBarRightIv = viewNavigationBarRightIv;
        this.viewNavigationBarRightSecondayIv = viewNavigationBarRightSecondayIv;
        this.viewNavigationBarRightText = viewNavigationBarRightText;
        this.viewNavigationBarTitle = viewNavigationBarTitle;
        this.viewNavigationBarToolbar = viewNavigationBarToolbar;
    }

    @NonNull
    public static ViewNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one has been registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the bar is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ViewNavigationBarBinding>inflateInternal(inflater, R.layout.view_navigation_bar, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and no attach mean that no container layout params are applied to the
        // bar's root.
        return ViewDataBinding.<ViewNavigationBarBinding>inflateInternal(inflater, R.layout.view_navigation_bar, null, false, component);
    }

    @NonNull
    public static ViewNavigationBarBinding bind(@NonNull View view) {
        // Uses the default component for a view that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNavigationBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from view_navigation_bar; the binding the
        // runtime returns for that id must be this type.
        return (ViewNavigationBarBinding)bind(component, view, R.layout.view_navigation_bar);
    }
}
