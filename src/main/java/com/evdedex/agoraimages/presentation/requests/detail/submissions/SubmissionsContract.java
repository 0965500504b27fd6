/*
 * Defines the contract between the submissions gallery screen and its presenter. The presenter
 * holds the request id and an optional preloaded top-starred list, fetches media, and hands both
 * lists to the view. It also supplies the pagination scroll listener and the image click listener,
 * and asks the view to redraw, drop its footer or navigate.
 */
package com.evdedex.agoraimages.presentation.requests.detail.submissions;

import android.support.v7.widget.RecyclerView;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestSingleMediaItemEntity;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;

import java.util.List;

public interface SubmissionsContract {

    interface View extends BaseView<Presenter> {
        /**
         * Both lists feed one gallery; the view treats both being null or empty as nothing to
         * show.
         */
        void loadGallery(List<RequestSingleMediaItemEntity> topStarredImages,
                         List<RequestSingleMediaItemEntity> imagesList);

        void onGalleryFullyLoaded();

        void navigateToImageDetails(String requestId, String mediaId);

        void onDataSetChanged();
    }

    interface Presenter extends IBasePresenter {
        void refreshContent();

        RecyclerView.OnScrollListener getRecyclerViewPaginationController(RecyclerView.LayoutManager layoutManager, int viewTypeFooter);

        GalleryAdapter.OnGalleryImageClickedListener<RequestSingleMediaItemEntity> getOnRequestGalleryImageClickedListener();

        /**
         * Lets the caller pass in a top-starred list it already has, so the presenter does not
         * fetch that list itself.
         */
        void setTopStarredImages(RequestMediaListEntity entity);

        void setRequestId(String requestId);
    }
}
