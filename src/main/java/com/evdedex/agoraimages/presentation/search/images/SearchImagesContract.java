/*
 * Defines the two sides of the image search screen: the view exposes gallery, header, list and
 * empty-state toggles plus navigation, while the presenter runs searches and hands the view a
 * click listener and a scroll-driven pagination controller for its grid.
 */
package com.evdedex.agoraimages.presentation.search.images;

import android.support.v7.widget.RecyclerView;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.media.UserRecentSingleMediaEntity;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

import java.util.List;

public interface SearchImagesContract {
    // contract for view support
    interface View extends BaseView<Presenter>{

        void fillGallery(List<UserRecentSingleMediaEntity> mediaList);
        void setHeader(String header);
        void showHeader();
        void hideHeader();
        void hideList();
        void showList();
        void onListFullyLoaded();
        void onDataSetChanged();
        void navigateToImageDetail(String mediaId);
        void showEmptyGalleryView(String text);
        void hideEmptyGalleryView();
    }

    // contract for presenter support
    interface Presenter extends IBasePresenter{

        void performSearch(String query);
        GalleryAdapter.OnGalleryImageClickedListener<UserRecentSingleMediaEntity> getOnGalleryImageClickedListener();
        /**
         * Takes the layout manager the view has just installed, so the returned controller watches
         * the same grid the user scrolls.
         */
        RecyclerViewPaginationController getOnScrollListener(RecyclerView.LayoutManager layoutManager);
    }
}
