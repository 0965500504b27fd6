/*
 * Defines the MVP contract for the followers screen: the presenter loads pages of relationship
 * profiles and tells the view to show rows, an empty text, the end of paging or another user's
 * profile.
 */
package com.evdedex.agoraimages.presentation.profile.followers;

import android.support.v7.widget.RecyclerView;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

import java.util.List;

public interface ProfileFollowersContract {

    interface View extends BaseView<Presenter> {
        void onDataSetChanged();

        void navigateToUserProfile(String userId);

        void setFollowersList(List<UserRelationshipProfileEntity> usersList, boolean isUserOwnProfile);

        void onGalleryFullyLoaded();

        void showEmptyFollowersListText(String emptyText);
    }

    interface Presenter extends IBasePresenter {
        FollowersListRecyclerViewAdapter.UserProfileRowClickedListener getUserProfileRowClickedListener();

        RecyclerViewPaginationController getOnScrollChangedListener(RecyclerView.LayoutManager layoutManager);

        /**
         * An id left unset or empty makes the presenter load the logged-in user's followers.
         */
        void setUserId(String userId);
    }
}
