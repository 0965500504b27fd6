/*
 * Provides direct references to the views of the fragment_inner_tutorial layout: images, several
 * text lines and a start button, all inside a root FrameLayout. The constructor hands a static id
 * table to mapBindings, which fills a 9-slot array that the fields are read from by index. Callers
 * get an instance through the inflate overloads, which delegate to DataBindingUtil or to bind.
 * bind accepts only a view whose tag names this layout. A dirty flag, read and written under the
 * instance lock, tells the framework whether a rebind is pending, and executeBindings just resets
 * it.
 */
package com.evdedex.agoraimages.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdedex.agoraimages.R;

public class FragmentInnerTutorialBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids 1 to 8 here line up with the bindings[] indexes below; changing one without the other
     * puts the wrong view in a field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView fragmentInnerTutorialAgoraLogoIv;
    @NonNull
    public final TextView fragmentInnerTutorialAuthorTv;
    @NonNull
    public final ImageView fragmentInnerTutorialMainImageIv;
    @NonNull
    public final TextView fragmentInnerTutorialPrizeTv;
    @NonNull
    public final Button fragmentInnerTutorialStartButton;
    @NonNull
    public final TextView fragmentInnerTutorialSubSubtitleTv;
    @NonNull
    public final TextView fragmentInnerTutorialSubtitleTv;
    @NonNull
    public final TextView fragmentInnerTutorialTitleTv;
    /**
     * The root FrameLayout is kept private; only its children are exposed.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1 sets all bits, so the binding reports pending work before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_inner_tutorial_main_image_iv, 1);
        sViewsWithIds.put(R.id.fragment_inner_tutorial_title_tv, 2);
        sViewsWithIds.put(R.id.fragment_inner_tutorial_subtitle_tv, 3);
        sViewsWithIds.put(R.id.fragment_inner_tutorial_sub_subtitle_tv, 4);
        sViewsWithIds.put(R.id.fragment_inner_tutorial_agora_logo_iv, 5);
        sViewsWithIds.put(R.id.fragment_inner_tutorial_prize_tv, 6);
        sViewsWithIds.put(R.id.fragment_inner_tutorial_author_tv, 7);
        sViewsWithIds.put(R.id.fragment_inner_tutorial_start_button, 8);
    }

    public FragmentInnerTutorialBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 9 slots: root plus eight ids. Each cast assumes the matching view type; the button in
        // slot 8 must be a Button or a subclass.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, FragmentInnerTutorialBinding.sIncludes, FragmentInnerTutorialBinding.sViewsWithIds);
        this.fragmentInnerTutorialAgoraLogoIv = (ImageView) bindings[5];
        this.fragmentInnerTutorialAuthorTv = (TextView) bindings[7];
        this.fragmentInnerTutorialMainImageIv = (ImageView) bindings[1];
        this.fragmentInnerTutorialPrizeTv = (TextView) bindings[6];
        this.fragmentInnerTutorialStartButton = (Button) bindings[8];
        this.fragmentInnerTutorialSubSubtitleTv = (TextView) bindings[4];
        this.fragmentInnerTutorialSubtitleTv = (TextView) bindings[3];
        this.fragmentInnerTutorialTitleTv = (TextView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removing the layout tag marks the root as consumed, so bind on it again throws.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Queues the first rebind right after construction.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, then requestRebind runs outside it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is pending; this holds after construction and after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no tracked observables, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock pairs with invalidateAll's write, so a concurrent
            // invalidation is not lost.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentInnerTutorialBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInnerTutorialBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflation and the layout tag check both happen inside DataBindingUtil for this layout
        // id.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_inner_tutorial, root, (boolean) attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentInnerTutorialBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInnerTutorialBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.fragment_inner_tutorial, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentInnerTutorialBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInnerTutorialBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Example: a view inflated from a different layout carries that layout's tag, so equals is
        // false and a RuntimeException is thrown.
        if ("layout/fragment_inner_tutorial_0".equals(view.getTag())) {
            return new FragmentInnerTutorialBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
