/*
 * Drives the winner panel of a request's detail screen. setStatusData must come first: it stores
 * the status, request id and end date, and shows either a countdown or the winner layout.
 * fetchRemoteData then works only for status 0. It loads the request's winner list, takes the
 * first item's media details, and then asks for that media's starred state and its author's follow
 * status at the same time. Every handler after that reads and changes the one cached details
 * entity, and star changes are shown at once and rolled back if the request fails.
 */
package com.evdedex.agoraimages.presentation.requests.detail.winner;

import android.content.Context;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.customviews.wall.images.ShortImageContentView;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity;
import com.evdedex.agoraimages.entitites.media.ImageDetailsEntity;
import com.evdedex.agoraimages.entitites.media.IsMediaStarredEntity;
import com.evdedex.agoraimages.entitites.media.ShortImageDetailsEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipResponseEntity;
import com.evdedex.agoraimages.utils.SnackbarUtils;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Also acts as the image content click listener, so the image content view's clicks come back to
 * this presenter.
 */
public class WinnerPresenter extends BasePresenter<WinnerContract.View>
        implements WinnerContract.Presenter, ShortImageContentView.OnImageContentClickListener {

    /**
     * Only 0 starts a remote fetch and only 1 shows the timer layout; any other value shows the
     * winner layout with nothing fetched.
     */
    private int mStatus;
    private Date mEndDate;
    private String mRequestId;

    /**
     * Kept only so isDataValid can tell whether the winner request has come back.
     */
    private RequestMediaListEntity mRequestWinnerList;
    /**
     * Holds an ImageDetailsEntity returned by getImageDetails, which the field's type accepts as a
     * ShortImageDetailsEntity. It stays null until that call succeeds, so the fill, click and
     * report methods need a successful load first.
     */
    private ShortImageDetailsEntity mShortImageDetailsEntity;

    public WinnerPresenter(WinnerContract.View view) {
        super(view);
    }

    @Override
    public boolean isDataValid() {
        // True only after both the winner list and the winner's media details have been stored.
        return mRequestWinnerList != null && mShortImageDetailsEntity != null;
    }

    @Override
    public void fetchRemoteData() {
        if (mStatus == 0) {
            getRequestWinner(mRequestId);
        }
    }

    private void getRequestWinner(String requestId) {
        mDataSource.getRequestWinner(requestId, new AgoraDataSource.OnDataSourceCallback<RequestMediaListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(RequestMediaListEntity requestMediaListEntity) {
                // Stored before the emptiness check, so an empty but non-null list is still kept
                // even though the fragment is then popped.
                mRequestWinnerList = requestMediaListEntity;
                if (requestMediaListEntity != null && !requestMediaListEntity.getItemsList().isEmpty()) {
                    // Only the first listed winner is shown; any further items are ignored.
                    getMediaDetailsForWinner(requestMediaListEntity.getItemsList().get(0).getMediaId());
                } else {
                    // A null or empty winner list closes the fragment with a cancel result and the
                    // generic error text.
                    mView.popFragmentWithResultCancel(getString(R.string.Generic_Error));
                }
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.popFragmentWithResultCancel(getString(R.string.Generic_Error));
            }
        });
    }

    private void getMediaDetailsForWinner(String mediaId) {
        mDataSource.getImageDetails(mediaId, new AgoraDataSource.OnDataSourceCallback<ImageDetailsEntity>() {
            @Override
            public void onDataSourceFetchSuccess(ImageDetailsEntity shortImageDetailsEntity) {
                // Must be stored before the three calls below, because each of them reads this
                // entity. The star and follow requests then run side by side, and their results
                // can arrive in any order.
                mShortImageDetailsEntity = shortImageDetailsEntity;
                fillImageDetailsView();
                fetchIsImageStarred();
                checkUserIsFollowingOtherUser();
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.popFragmentWithResultCancel(getString(R.string.Generic_Error));
            }
        });
    }

    private void fetchIsImageStarred() {
        // Star clicks stay blocked until the starred state is known. On error only a snackbar is
        // shown, and clicks are not enabled again here.
        mView.disableStarClick();
        mDataSource.isMediaStarred(mShortImageDetailsEntity.getMediaId(),
                new AgoraDataSource.OnDataSourceCallback<IsMediaStarredEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(IsMediaStarredEntity isMediaStarredEntity) {
                        // Writing the flag into the entity lets onStarClicked later choose
                        // correctly between adding and removing a star.
                        mShortImageDetailsEntity.setStarred(isMediaStarredEntity.isStarred());
                        mView.enableStarClick();
                        mView.setIsStarred(isMediaStarredEntity.isStarred());
                    }

                    @Override
                    public void onDataSourceFetchError(String errorMessage) {
                        mView.showErrorSnackbar(getString(R.string.Generic_Error));
                    }
                });
    }

    private void checkUserIsFollowingOtherUser() {
        // Looks up the current user's relationship with the media's author by author id. If the
        // lookup fails, the relationship layout is hidden.
        mDataSource.getUserRelationshipWithAnotherUser(mShortImageDetailsEntity.getAuthorId(),
                new AgoraDataSource.OnDataSourceCallback<UserFollowStatusEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(UserFollowStatusEntity userFollowStatusEntity) {
                        // Caching the status in the entity lets fillViews and onFollowIconClicked
                        // use it later without another request.
                        mShortImageDetailsEntity.setUserFollowStatusEntity(userFollowStatusEntity);
                        fillFollowView();
                    }

                    @Override
                    public void onDataSourceFetchError(String errorMessage) {
                        mView.setRelationshipHideLayout();
                    }
                });
    }

    @Override
    public void fillViews() {
        // Redraws the whole panel from the cached entity and makes no network calls, so the
        // details must already be loaded.
        fillImageDetailsView();
        fillFollowView();
    }

    private void fillFollowView() {
        // A null status and a "not following" status both show the follow option; only a confirmed
        // follow hides the layout.
        if (mShortImageDetailsEntity.getUserFollowStatusEntity() != null) {
            if (mShortImageDetailsEntity.getUserFollowStatusEntity().isUserFollowingOtherUser()) {
                mView.setRelationshipHideLayout();
            } else {
                mView.setAuthorRelationshipCanFollow();
            }
        } else {
            mView.setAuthorRelationshipCanFollow();
        }
    }

    private void fillImageDetailsView() {
        mView.setAuthorProfilePicture(mShortImageDetailsEntity.getAuthorPicture());

        // A null name skips setAuthorName entirely, while an empty name falls back to the
        // username. For example, name "" with username "ann" displays "ann".
        if (mShortImageDetailsEntity.getAuthorName() != null) {
            mView.setAuthorName(mShortImageDetailsEntity.getAuthorName().isEmpty() ?
                    mShortImageDetailsEntity.getAuthorUsername() :
                    mShortImageDetailsEntity.getAuthorName());
        }

        if (mShortImageDetailsEntity.getAuthorLevel() != null) {
            mView.setAuthorLevel(mShortImageDetailsEntity.getAuthorLevel());
        }

        if (mShortImageDetailsEntity.getImagesEntity() != null) {
            mView.setImage(mShortImageDetailsEntity.getImagesEntity().getStandardResolution());
        }

        // The star count and request name are always set, with no null check, unlike the fields
        // above.
        mView.setImageStars(mShortImageDetailsEntity.getStars());
        mView.setRequestWinner(mShortImageDetailsEntity.getRequestName());

    }

    @Override
    public void setStatusData(int status, String requestId, Date endDate) {
        mStatus = status;
        mRequestId = requestId;
        // The end date is used only by the timer layout.
        mEndDate = endDate;

        // Status 1 means the countdown view; any other status shows the winner view.
        if (status == 1) {
            showTimerLayout();
        } else {
            showMediaLayout();
        }
    }

    private void showTimerLayout() {
        mView.showTimerLayout();
        // The remaining time and end date are both derived from mEndDate. Locale.ENGLISH with
        // "MMMM dd yyyy" gives a full English month name, a two-digit day and a four-digit year,
        // whatever the device locale.
        mView.setTimeLeft(AgoraDateUtils.getTimeLeftInDDHHMMFormat(mEndDate));
        mView.setEndDate(AgoraDateUtils.formatDate(mEndDate, new SimpleDateFormat("MMMM dd yyyy", Locale.ENGLISH)));
    }

    private void showMediaLayout() {
        mView.showWinnerLayout();
    }

    @Override
    public void onAuthorLayoutClicked() {
        // A null or empty author id gives an error snackbar instead of navigating to the author's
        // profile.
        if (!TextUtils.isEmpty(mShortImageDetailsEntity.getAuthorId())) {
            mView.navigateToAuthorProfile(mShortImageDetailsEntity.getAuthorId());
        } else {
            mView.showErrorSnackbar(getString(R.string.Generic_Error));
        }
    }

    @Override
    public void onImageClicked() {
        // Full-screen viewing needs an images entity, a non-empty high-resolution URL and a
        // non-empty author name. Here there is no username fallback as there is in
        // fillImageDetailsView, so an author with an empty name takes the error path.
        if (mShortImageDetailsEntity.getImagesEntity() != null &&
                !TextUtils.isEmpty(mShortImageDetailsEntity.getImagesEntity().getHighResolution()) &&
                !TextUtils.isEmpty(mShortImageDetailsEntity.getAuthorName())) {
            mView.navigateToFullScreenImage(mShortImageDetailsEntity.getImagesEntity().getHighResolution(),
                    mShortImageDetailsEntity.getAuthorName());
        } else {
            mView.showErrorSnackbar(getString(R.string.Generic_Error));
        }
    }

    @Override
    public void onFollowIconClicked() {
        // Logged-out users are sent to login, both for following and for starring.
        if (Session.getInstance().isUserLoggedIn()) {
            // A missing follow status is shown as "can follow", so treat it as not following
            if (mShortImageDetailsEntity.getUserFollowStatusEntity() == null
                    || !mShortImageDetailsEntity.getUserFollowStatusEntity().isUserFollowingOtherUser()) {
                // Only the "not following" case sends a request. When the user already follows the
                // author, the click does nothing.
                mView.setRelationshipStatusLoading();
                mDataSource.postUserRelationshipWithAnotherUser(mShortImageDetailsEntity.getAuthorId(),
                        "follow",
                        new AgoraDataSource.OnDataSourceCallback<UserRelationshipResponseEntity>() {
                            @Override
                            public void onDataSourceFetchSuccess(
                                    UserRelationshipResponseEntity userRelationshipResponseEntity) {
                                // The followed state is shown on any successful response. The
                                // cached status is updated only if one exists, so a null status
                                // stays null and a later fillFollowView would show "can follow"
                                // again.
                                mView.setRelationshipStatusAlreadyFollowed();
                                if (mShortImageDetailsEntity.getUserFollowStatusEntity() != null) {
                                    mShortImageDetailsEntity.getUserFollowStatusEntity()
                                            .setUserFollowingOtherUser(userRelationshipResponseEntity
                                                    .isUserFollowingTheOtherUser());
                                }
                            }

                            @Override
                            public void onDataSourceFetchError(String errorMessage) {
                                // On failure the follow layout is rebuilt from the unchanged
                                // cached status before the error appears.
                                fillFollowView();
                                mView.showErrorSnackbar(getString(R.string.Generic_Error));
                            }
                        });
            }
        } else {
            mView.navigateToLogin();
        }
    }

    @Override
    public void onStarClicked(Context context) {
        if (Session.getInstance().isUserLoggedIn()) {
            // The cached starred flag decides the direction: starred removes a star, unstarred
            // adds one.
            if (mShortImageDetailsEntity.getStarred()) {
                removeOneStarFromImage();
            } else {
                addOneStarToImage();
            }
        } else {
            mView.navigateToLogin();
        }
    }

    private void addOneStarToImage() {
        // Optimistic update: the entity and view change before the request is sent. For example, 4
        // stars becomes 5 and starred; if the request fails or reports no success, it returns to 4
        // and unstarred.
        int newStarsCount = mShortImageDetailsEntity.getStars() + 1;
        mShortImageDetailsEntity.setStarred(true);
        mShortImageDetailsEntity.setStars(newStarsCount);
        // Blocking clicks until the reply arrives keeps a second toggle from acting on an
        // unconfirmed count.
        mView.disableStarClick();
        updateViewWithStarsChangesOnEntity();
        callAddStarToMediaWithRequest(newStarsCount);
    }

    /**
     * newStarsCount is captured so rollback computes newStarsCount - 1 directly rather than
     * re-reading the entity.
     */
    private void callAddStarToMediaWithRequest(final int newStarsCount) {
        mDataSource.addStarToImage(mShortImageDetailsEntity.getMediaId(),
                new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(SuccessOrNotEntity successOrNotEntity) {
                        onStarAddedSuccessfully(successOrNotEntity, newStarsCount);
                    }

                    @Override
                    public void onDataSourceFetchError(String errorMessage) {
                        onErrorAddingStar(newStarsCount);
                    }
                });
    }

    /**
     * Undoes addOneStarToImage using the captured count: starred becomes false and the count drops
     * back by one.
     */
    private void onErrorAddingStar(int newStarsCount) {
        mView.enableStarClick();
        mShortImageDetailsEntity.setStarred(false);
        mShortImageDetailsEntity.setStars(newStarsCount - 1);
        updateViewWithStarsChangesOnEntity();
        SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
    }

    private void onStarAddedSuccessfully(SuccessOrNotEntity successOrNotEntity, int newStarsCount) {
        mView.enableStarClick();
        // A reply whose isSuccess is false is handled like a network error, with the same rollback
        // and snackbar.
        if (!successOrNotEntity.isSuccess()) {
            mShortImageDetailsEntity.setStarred(false);
            mShortImageDetailsEntity.setStars(newStarsCount - 1);
            updateViewWithStarsChangesOnEntity();
            SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
        }
    }

    /**
     * Pushes the cached starred flag and count to the view. It is used by both the optimistic step
     * and the rollback.
     */
    private void updateViewWithStarsChangesOnEntity() {
        mView.setIsImageStarred(mShortImageDetailsEntity.getStarred());
        mView.setImageStarsCount(mShortImageDetailsEntity.getStars());
    }

    private void removeOneStarFromImage() {
        // The mirror of adding: 4 stars becomes 3 and unstarred, and a failure restores 4 and
        // starred.
        int newStarsCount = mShortImageDetailsEntity.getStars() - 1;
        mShortImageDetailsEntity.setStarred(false);
        mShortImageDetailsEntity.setStars(newStarsCount);
        mView.disableStarClick();
        updateViewWithStarsChangesOnEntity();
        removeStarFromMediaWithRequest(newStarsCount);
    }

    private void removeStarFromMediaWithRequest(final int newStarsCount) {
        mDataSource.removeStarFromImage(mShortImageDetailsEntity.getMediaId(),
                new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(SuccessOrNotEntity successOrNotEntity) {
                        onStarRemovedSuccessfully(successOrNotEntity, newStarsCount);
                    }

                    @Override
                    public void onDataSourceFetchError(String errorMessage) {
                        onErrorRemovingStar(newStarsCount);
                    }
                });
    }

    /**
     * Undoes removeOneStarFromImage: starred becomes true and the count goes up by one from the
     * captured value.
     */
    private void onErrorRemovingStar(int newStarsCount) {
        mView.enableStarClick();
        mShortImageDetailsEntity.setStarred(true);
        mShortImageDetailsEntity.setStars(newStarsCount + 1);
        updateViewWithStarsChangesOnEntity();
        SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
    }

    private void onStarRemovedSuccessfully(SuccessOrNotEntity successOrNotEntity, int newStarsCount) {
        mView.enableStarClick();
        // As with adding, a false isSuccess reverses the optimistic removal.
        if (!successOrNotEntity.isSuccess()) {
            mShortImageDetailsEntity.setStarred(true);
            mShortImageDetailsEntity.setStars(newStarsCount + 1);
            updateViewWithStarsChangesOnEntity();
            SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
        }
    }

    @Override
    public void onRequestNameClicked() {
        // Don't do anything
    }

    @Override
    public void onMenuClicked() {
        // Hands the loaded entity to the view's report dialog.
        mView.showReportImageDialog(mShortImageDetailsEntity);
    }

    @Override
    public void onShareClicked() {
        // Hands the same cached entity to the view for sharing.
        mView.shareImage(mShortImageDetailsEntity);
    }

    @Override
    public void onBuyBagClicked() {
        // Don't do anything
    }

    @Override
    public ShortImageContentView.OnImageContentClickListener getOnImageContentClickListener() {
        // Returns itself, since this presenter implements the click listener interface.
        return this;
    }

    @Override
    public void onReport() {
        // The loading dialog is hidden in both outcomes. A null reply or a false isSuccess shows
        // the generic error, and only a confirmed success shows the report-success message.
        mDataSource.reportMedia(mShortImageDetailsEntity.getMediaId(),
                new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(SuccessOrNotEntity successOrNotEntity) {
                        mView.hideLoadingDialog();
                        if (successOrNotEntity != null && successOrNotEntity.isSuccess()) {
                            SnackbarUtils.showMessage(mView.getRootView(), getString(R.string.Report_Success));
                        } else {
                            SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
                        }
                    }

                    @Override
                    public void onDataSourceFetchError(String errorMessage) {
                        mView.hideLoadingDialog();
                        SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
                    }
                });
    }

}
