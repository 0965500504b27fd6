/*
 * Declares the MVP pair for the image detail screen. The presenter receives the media id, an
 * optional request id and the loaded ImageDetailsEntity, and it handles user actions such as
 * delete, report, share and opening the location. The view exposes setters for each displayed
 * detail, plus navigation and dialog hooks that take the entity or parts of it.
 */
package com.evdedex.agoraimages.presentation.imagedetail;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.customviews.wall.images.ShortImageContentView;
import com.evdedex.agoraimages.entitites.media.ImageDetailsEntity;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;

public interface ImageDetailContract {


    interface Presenter extends IBasePresenter {

        void setLocalEntity(ImageDetailsEntity entity);

        void onLocationPressed();

        String getEntityUsername();

        void onDeleteImage();

        void onReportImage();

        void onMediaShared();

        /**
         * Supplies the click listener that ShortImageContentView content reports to, so those
         * clicks are routed through the presenter.
         */
        ShortImageContentView.OnImageContentClickListener getOnImageContentClickListener();

        void setMediaId(String mediaId);

        void setRequestId(String requestId);

        ImageDetailsEntity getLocalEntity();

        void reloadInfo();
    }

    interface View extends BaseView<Presenter> {


        void setMainFromLocal(File image);

        void setMainImage(String imageUrl);

        void setImageAsWinner(String contestName);

        void setImageAsNominated(String contestName);

        void hideImageResolutionLayout();

        void setImageResolution(String resolution);

        void showImageDescription();

        void setImageDescription(String description);

        void hideImageDescription();

        /**
         * Stars are split into a count, a starred flag and an enable/disable pair for the click,
         * so the view can show count and state separately from whether tapping is allowed.
         */
        void setImageStarsCount(int starsCount);

        void setIsImageStarred(boolean isStarred);

        void disableStarClick();

        void enableStarClick();

        void hideImageDate();

        void setImageDate(String formattedDate);

        void setImageHashtags(String imageHashtags);

        void hideHashtagsList();

        void showHashtagsLoadingError();

        void openGoogleMapsIntent(LatLng latLng);

        void showImageLoadingError();

        /**
         * These four relationship methods are alternative states of the follow area: can follow,
         * already followed, loading, or hidden.
         */
        void setRelationshipStatusCanFollow();

        void setRelationshipStatusAlreadyFollowed();

        void setRelationshipStatusLoading();

        void setRelationshipStatusHideLayout();

        void navigateToLogin();

        void hideLocationView();

        void showBuyBag();

        void hideBuyBag();

        void setImageLocation(String formattedAddress);

        void reloadMenu(boolean reloadMenu);

        void setToolbarUsername();

        void navigateToUserProfile(String username);

        void showBuyDialog(ImageDetailsEntity localEntity);

        void showReportImageDialog(ImageDetailsEntity localEntity);

        void showDeleteImageDialog(ImageDetailsEntity localEntity);

        /**
         * The File and String overloads parallel the local-file and remote-image inputs that
         * FullScreenImageActivity accepts.
         */
        void navigateToFullScreenImage(File localEntity, String authorName);

        void navigateToFullScreenImage(String localEntity, String authorName);

        void shareImage(ImageDetailsEntity localEntity);


        void navigateToRequestDetails(String requestId);

        void setAuthorImage(String authorImage);


        void setAuthorName(String authorName);

        void setAuthorLevel(String level);
    }
}
