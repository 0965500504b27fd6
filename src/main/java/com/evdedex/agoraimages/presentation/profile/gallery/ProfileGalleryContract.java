/*
 * Defines the profile gallery screen's view and presenter roles. The presenter takes an optional
 * user id, hands out the image click listener and a scroll pagination controller, and reloads on
 * request. The view shows two media lists, paging updates, an end-of-list state, empty text and
 * image-detail navigation.
 */
package com.evdedex.agoraimages.presentation.profile.gallery;

import android.support.v7.widget.RecyclerView;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.media.UserRecentSingleMediaEntity;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

import java.util.List;

public interface ProfileGalleryContract {

    interface Presenter extends IBasePresenter{

        void setUserId(String id);
        /**
         * The returned listener is attached to each adapter the view builds.
         */
        GalleryAdapter.OnGalleryImageClickedListener<UserRecentSingleMediaEntity> getOnGalleryImageClickedListener();

        RecyclerViewPaginationController getRecyclerViewPaginationController(RecyclerView.LayoutManager layoutManager);

        void onGalleryUpdated();
    }


    interface View extends BaseView<Presenter>{
        void loadGallery(List<UserRecentSingleMediaEntity> userTopStarred, List<UserRecentSingleMediaEntity> userRecentMedia);
        void navigateToImageDetail(String mediaId);
        void onDataSetChanged();

        void onGalleryFullyLoaded();

        void showEmptyGalleryText(String string);
    }


}
