/*
 * Declares the nominated tab. The presenter receives a status, a request id and an expiration
 * date, and from the status tells the view to show either a countdown or a media gallery whose
 * image clicks it handles itself.
 */
package com.evdedex.agoraimages.presentation.requests.detail.nominated;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.request.media.RequestSingleMediaItemEntity;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;

import java.util.Date;
import java.util.List;

public interface NominatedContract {
    interface View extends BaseView<Presenter> {

        void setNominatedImagesList(List<RequestSingleMediaItemEntity> imagesList);

        void navigateToImageDetails(String requestId, String mediaId);

        void showMediaLayout();

        void showTimerLayout();

        void setTimeLeft(String time);

        void setEndDate(String date);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The status is one of NominatedFragment's NominatedStatus values: the timer value selects
         * the countdown, and any other value selects media.
         */
        void setStatusData(int status, String requestId, Date expirationDate);

        GalleryAdapter.OnGalleryImageClickedListener<RequestSingleMediaItemEntity> getOnRequestGalleryImageClickedListener();
    }
}
