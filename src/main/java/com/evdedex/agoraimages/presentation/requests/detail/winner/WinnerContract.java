/*
 * Defines the two sides of the winner screen. The View side has setters for author details, image,
 * stars, follow state, countdown text and end date, plus commands to switch layouts, share, report
 * and navigate. The Presenter side receives the starting status and supplies the click listener
 * for the image content. WinnerFragment is the View and fills in the presenter before returning
 * its layout.
 */
package com.evdedex.agoraimages.presentation.requests.detail.winner;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.customviews.wall.images.ShortImageContentView;
import com.evdedex.agoraimages.entitites.media.ShortImageDetailsEntity;

import java.util.Date;

public interface WinnerContract {

  interface View extends BaseView<Presenter> {

    void setAuthorProfilePicture(String url);

    void setAuthorName(String name);

    void setAuthorLevel(String number);

    void setImage(String url);

    void setImageStars(int numberStars);

    void setRequestWinner(String requestName);

    void setIsStarred(boolean isStarred);

    void setAuthorRelationshipCanFollow();

    void setAuthorRelationshipAlreadyFollowed();

    void setRelationshipHideLayout();

    void showTimerLayout();

    void showWinnerLayout();

    void setTimeLeft(String timeLeft);

    void setRelationshipStatusLoading();

    void setRelationshipStatusAlreadyFollowed();

    void disableStarClick();

    void setIsImageStarred(boolean alreadyStarred);

    void setImageStarsCount(int starCountInt);

    void enableStarClick();

    void shareImage(ShortImageDetailsEntity imageDetails);

    void showReportImageDialog(ShortImageDetailsEntity imageDetails);

    void navigateToAuthorProfile(String authorId);

    void navigateToFullScreenImage(String mediaId, String title);

    void setEndDate(String formattedDate);

    void navigateToLogin();
  }

  interface Presenter extends IBasePresenter {

    /**
     * WinnerFragment attaches the returned listener to its image content layout right after
     * setStatusData, so it should be ready by then.
     */
    ShortImageContentView.OnImageContentClickListener getOnImageContentClickListener();

    void onReport();

    /**
     * status is one of the WinnerFragment.WinnerStatus constants. requestId and endDate come
     * straight from the fragment arguments and may be null if they were never supplied.
     */
    void setStatusData(@WinnerFragment.WinnerStatus int status, String requestId, Date endDate);
  }
}
