/*
 * Declares the view and presenter roles for the people search screen. The presenter loads users
 * and tells the view to fill, refresh, mark as fully loaded or navigate. The view gets its
 * row-click listener and its scroll-driven pagination listener back from the presenter.
 */
package com.evdedex.agoraimages.presentation.search.people;

import android.support.v7.widget.RecyclerView;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.presentation.profile.followers.FollowersListRecyclerViewAdapter;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

import java.util.List;

public interface SearchPeopleContract {
    interface View extends BaseView<Presenter> {
        void fillGallery(List<UserRelationshipProfileEntity> usersList);

        void showEmptyGalleryView(String emptyMessage);

        void hideEmptyGalleryView();

        void navigateToUserProfile(String userId);

        void navigateToLogin();

        void onListFullyLoaded();

        void onDataSetChanged();

        void setHeader(String text);

        void hideHeader();

        void showHeader();
    }

    /**
     * Every call to performSearch replaces the current results. An empty query falls back to the
     * default user list.
     */
    interface Presenter extends IBasePresenter {

        void performSearch(String query);

        FollowersListRecyclerViewAdapter.UserProfileRowClickedListener getOnUserProfileRowClickedListener();

        /**
         * Returns a scroll listener that asks for the next page. The view attaches it to the
         * RecyclerView that uses the given layout manager.
         */
        RecyclerViewPaginationController getOnScrollListener(RecyclerView.LayoutManager layoutManager);
    }
}
