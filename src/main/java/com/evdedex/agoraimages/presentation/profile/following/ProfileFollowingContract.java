/*
 * Defines the two halves of the screen listing the users a profile follows. The view shows rows,
 * empty-list text and the end-of-list state. The presenter owns the user id, the row click
 * listener and the pagination controller that the view attaches to its RecyclerView.
 */
package com.evdedex.agoraimages.presentation.profile.following;

import android.support.v7.widget.RecyclerView;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.presentation.profile.followers.FollowersListRecyclerViewAdapter;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

import java.util.List;

public interface ProfileFollowingContract {
    interface View extends BaseView<ProfileFollowingContract.Presenter> {

        void navigateToUserProfile(String userId);

        void onDataSetChanged();

        void onGalleryFullyLoaded();

        /**
         * isUserOwnProfile tells the adapter whether the rows belong to the logged-in user's own
         * list.
         */
        void setFollowingUsersList(List<UserRelationshipProfileEntity> userRelationshipProfileEntityList, boolean isUserOwnProfile);

        void showEmptyFollowingListText(String text);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The view adds the returned controller as a scroll listener, built on the list's layout
         * manager.
         */
        RecyclerViewPaginationController getOnScrollChangedListener(RecyclerView.LayoutManager layoutManager);

        FollowersListRecyclerViewAdapter.UserProfileRowClickedListener getUserProfileRowClickedListener();

        void setUserId(String userId);
    }
}
