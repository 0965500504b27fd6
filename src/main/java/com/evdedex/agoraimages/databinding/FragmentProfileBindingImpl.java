/*
 * Binds the fragment_profile layout. A static table gives each of 22 view ids a slot from 1 to 22.
 * mapBindings fills a 23-slot array in one traversal of the inflated tree, and the constructor
 * casts each slot to its view type and hands all of them to the parent in the parent's parameter
 * order. With no layout variables, the only state is a dirty flag: invalidateAll raises it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Worked example: fragment_profile_name_tv maps to slot 8. The private constructor then
        // passes bindings[8] as the tenth argument, which the parent stores in
        // fragmentProfileNameTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_profile_navigation_bar, 1);
        sViewsWithIds.put(R.id.fragment_profile_swipe_refresh, 2);
        sViewsWithIds.put(R.id.fragment_profile_nested_scrollview, 3);
        sViewsWithIds.put(R.id.fragment_profile_processing_videos_banner, 4);
        sViewsWithIds.put(R.id.fragment_profile_user_header, 5);
        sViewsWithIds.put(R.id.fragment_profile_user_picture_iv, 6);
        sViewsWithIds.put(R.id.fragment_profile_user_premium_badge, 7);
        sViewsWithIds.put(R.id.fragment_profile_name_tv, 8);
        sViewsWithIds.put(R.id.fragment_profile_location_tv, 9);
        sViewsWithIds.put(R.id.fragment_profile_bio_tv, 10);
        sViewsWithIds.put(R.id.compose_view, 11);
        sViewsWithIds.put(R.id.fragment_profile_user_followers_layout, 12);
        sViewsWithIds.put(R.id.fragment_profile_followers_tv, 13);
        sViewsWithIds.put(R.id.fragment_profile_following_layout, 14);
        sViewsWithIds.put(R.id.fragment_profile_following_tv, 15);
        sViewsWithIds.put(R.id.fragment_profile_user_stars_count, 16);
        sViewsWithIds.put(R.id.fragment_profile_user_thankyous_count, 17);
        sViewsWithIds.put(R.id.fragment_profile_counters_compose_view, 18);
        sViewsWithIds.put(R.id.fragment_profile_edit_profile_btn, 19);
        sViewsWithIds.put(R.id.fragment_profile_follow_btn, 20);
        sViewsWithIds.put(R.id.fragment_profile_tabs_tab_layout, 21);
        sViewsWithIds.put(R.id.fragment_profile_view_pager, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is the highest slot in the table, 22, plus one. The array is indexed by
        // those slots, and slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers jump around (11, 10, 18, 19, …) because the arguments follow the
        // parent's alphabetical parameter order. Moving a view to another slot means updating both
        // the table and the matching cast here.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.evdedex.agoraimages.customviews.AINavigationBar) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.evdedex.agoraimages.customviews.AIBlueMessageBanner) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.evdedex.agoraimages.customviews.AITabView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (com.evdedex.agoraimages.customviews.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[22]
            );
        // The root LinearLayout has no field in the parent, so it is kept privately. Its tag is
        // cleared before setRootTag stores this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set. It sets the dirty flag to 1 and schedules a rebind,
        // so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. No view is written, because nothing is bound from variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
