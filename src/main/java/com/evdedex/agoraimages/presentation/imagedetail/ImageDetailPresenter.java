/*
 * Drives the image detail screen: it loads an image's details from the data source, or reuses an
 * entity handed in with setLocalEntity, and pushes every field into the view. After a remote load
 * it chains further calls for the starred status, the follow relationship and the hashtags, and on
 * the plain path the buy availability. All of these write into or read from the shared
 * mImageDetailsEntity, and many click handlers dereference it without a null check, so they assume
 * details have already loaded. Star and follow toggles are optimistic: the entity and view change
 * first, and a failed call rolls them back. Most remote calls pick a request-scoped data source
 * method when mRequestId is non-empty.
 */
package com.evdedex.agoraimages.presentation.imagedetail;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.customviews.wall.images.ShortImageContentView;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.data.preferences.UserPrefs;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity;
import com.evdedex.agoraimages.entitites.content.DeleteMediaResponseEntity;
import com.evdedex.agoraimages.entitites.media.HashtagsListEntity;
import com.evdedex.agoraimages.entitites.media.ImageDetailsEntity;
import com.evdedex.agoraimages.entitites.media.IsMediaStarredEntity;
import com.evdedex.agoraimages.entitites.media.MarketStatus;
import com.evdedex.agoraimages.entitites.media.UserStatusEntity;
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipResponseEntity;
import com.evdedex.agoraimages.entitites.user.UserShortProfileEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.presentation.profile.gallery.ProfileGalleryFragment;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.evdedex.agoraimages.utils.AgoraLocationManager;
import com.evdedex.agoraimages.utils.SnackbarUtils;
import com.evdedex.agoraimages.utils.UserLevelUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * Image detail screen presenter.
 */
public class ImageDetailPresenter extends BasePresenter<ImageDetailContract.View>
        implements ImageDetailContract.Presenter, ShortImageContentView.OnImageContentClickListener {

    /**
     * The media id of the image that is showing.
     */
    private String mMediaId;

    /**
     * If the fragment was called from a request.
     */
    private String mRequestId;

    /**
     * The image entity that is being displayed.
     */
    private ImageDetailsEntity mImageDetailsEntity;

    private String userId;

    /**
     * Hashtags for this entity.
     */
    private HashtagsListEntity mHashtagsListEntity;

    /**
     * Star count before the last star toggle, restored if that toggle fails.
     */
    private int mStarsBeforeToggle;

    /**
     * Creates the presenter.
     * @param imageDetailView The view for the presenter to communicate.
     */
    public ImageDetailPresenter(ImageDetailContract.View imageDetailView) {
        // mView and mDataSource, used throughout, are not declared here and come from the base
        // presenter this constructor initialises.
        super(imageDetailView);
    }

    @Override
    public void setMediaId(String mediaId) {
        // The id is read by the details fetch, the hashtags fetch and deleteImage, so it must be
        // set before fetchRemoteData or reloadInfo.
        mMediaId = mediaId;
    }

    @Override
    public void setRequestId(String requestId) {

    }

    @Override
    public void setLocalEntity(ImageDetailsEntity imageDetailsEntity) {
        // An entity set here makes isDataValid true and makes fetchRemoteData only redraw from it,
        // with no network call.
        mImageDetailsEntity = imageDetailsEntity;
    }

    @Override
    public ImageDetailsEntity getLocalEntity() {
        return mImageDetailsEntity;
    }

    @Override
    public String getEntityUsername() {
        // Needs the entity to be loaded; with no entity this throws a NullPointerException.
        return mImageDetailsEntity.getAuthorUsername();
    }

    /**
     * Call the DataSource to fetch all the image details.
     */
    private void fetchImageDetails() {
        // TextUtils.isEmpty treats null and "" alike, so a null request id takes the plain,
        // non-request path.
        if (TextUtils.isEmpty(mRequestId)) {
            fetchImageDetailsWithoutRequest();
        }
        else {
            fetchImageDetailsWithRequest();
        }
    }

    /**
     * Call the DataSource to fetch all the image details.
     */
    private void fetchImageDetailsWithoutRequest() {
        mDataSource.getImageDetails(mMediaId, new AgoraDataSource.OnDataSourceCallback<ImageDetailsEntity>() {
            @Override
            public void onDataSourceFetchSuccess(ImageDetailsEntity entity) {
                // A response whose media id is null counts as a failure, so a half-empty entity
                // never reaches the view.
                if (entity.getMediaId() != null) {
                    onImageDetailsLoaded(entity);
                    // Only this plain path runs the buy-bag check; the request path relies on
                    // fillImageDetailsView alone for the bag.
                    checkUserStatus(entity.getMediaId(), entity.getAuthorId());

                }
                else {
                    onErrorLoadingImageDetails();
                }
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                onErrorLoadingImageDetails();
            }
        });
    }

    /**
     * Call the DataSource to fetch all the image details.
     */
    private void fetchImageDetailsWithRequest() {
        mDataSource.getImageDetailsForMediaInRequest(mRequestId, mMediaId,
                new AgoraDataSource.OnDataSourceCallback<ImageDetailsEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(ImageDetailsEntity entity) {
                        // Unlike the plain path, this result is used without checking its media
                        // id.
                        onImageDetailsLoaded(entity);
                    }

                    @Override
                    public void onDataSourceFetchError(String errorMessage) {
                        onErrorLoadingImageDetails();
                    }
                });
    }

    /**
     * To be called when the image details are loaded correctly.
     * @param result The content of the response.
     */
    private void onImageDetailsLoaded(ImageDetailsEntity result) {
        // The entity is stored first because the fill and every follow-up check below read
        // mImageDetailsEntity rather than the parameter.
        mImageDetailsEntity = result;
        fillImageDetailsView();
        // The loading dialog is hidden by this call's callbacks, so it stays up until the starred
        // status is known.
        checkMediaIsStarred(mImageDetailsEntity.getMediaId());
        checkIsFollowingUser(mImageDetailsEntity.getAuthorId());
        fetchHashtagsList();
    }

    /**
     * To be called when the image details call returns an error.
     */
    private void onErrorLoadingImageDetails() {
        // Hides the dialog before showing the error so the two do not overlap.
        mView.hideLoadingDialog();
        mView.showImageLoadingError();
    }

    private void checkMediaIsStarred(String mediaId) {
        if (TextUtils.isEmpty(mRequestId)) {
            checkMediaStarredWithoutRequest(mediaId);
        }
        else {
            checkMediaStarredOnRequest(mediaId, mRequestId);
        }
    }

    /**
     * The parameter shadows the field of the same name, and the passed value is the one sent.
     */
    private void checkMediaStarredOnRequest(String mediaId, String mRequestId) {
        mDataSource.getIsMediaStarredInRequest(mRequestId, mediaId, new AgoraDataSource.OnDataSourceCallback<IsMediaStarredEntity>() {
            @Override
            public void onDataSourceFetchSuccess(IsMediaStarredEntity result) {
                // Both the view and the entity get the flag, because onStarClicked reads the
                // entity to choose between adding and removing a star.
                mView.setIsImageStarred(result.isStarred());
                mImageDetailsEntity.setStarred(result.isStarred());
                mView.hideLoadingDialog();
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.hideLoadingDialog();
                // A failed starred check closes the screen with a cancel result and the generic
                // error text instead of showing partial data.
                mView.popFragmentWithResultCancel(getString(R.string.Generic_Error));
            }
        });
    }

    private void checkMediaStarredWithoutRequest(String mediaId) {
        mDataSource.isMediaStarred(mediaId, new AgoraDataSource.OnDataSourceCallback<IsMediaStarredEntity>() {
            @Override
            public void onDataSourceFetchSuccess(IsMediaStarredEntity result) {
                mView.setIsImageStarred(result.isStarred());
                mImageDetailsEntity.setStarred(result.isStarred());
                mView.hideLoadingDialog();
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.hideLoadingDialog();
                mView.popFragmentWithResultCancel(getString(R.string.Generic_Error));
            }
        });
    }

    /**
     * Two steps: the media status decides whether the bag can apply at all, then the author's
     * short payment profile decides whether it is shown. Both error callbacks do nothing, leaving
     * the bag as fillImageDetailsView set it. The userId parameter shadows the field of the same
     * name and is the one read inside the callbacks.
     */
    private void checkUserStatus(String mediaId, String userId) {

        mDataSource.getUserStatus(mediaId, new AgoraDataSource.OnDataSourceCallback<UserStatusEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserStatusEntity result) {

                // The bag is hidden only when the media is both not sellable and outside any
                // request; for example sellable false with a request id still goes on to the
                // profile check.
                if (!result.getSellable() && result.getRequestId() == null) {
                    mView.hideBuyBag();
                } else {

                    mDataSource.getShortProfilePayment(userId, new AgoraDataSource.OnDataSourceCallback<UserShortProfileEntity>() {
                        @Override
                        public void onDataSourceFetchSuccess(UserShortProfileEntity result) {


                                // The current user's own image never shows the bag, even when
                                // their profile is a seller.
                                if (!Session.isUserOwnId(mView.getApplicationContextOrCurrentContext(), userId)) {

                                    if (result.getSeller()) {

                                        // This is the only place in the presenter that shows the
                                        // bag; every other path only hides it.
                                        mView.showBuyBag();

                                    } else {

                                        mView.hideBuyBag();
                                    }


                                } else {

                                    mView.hideBuyBag();
                                }

                        }

                        @Override
                        public void onDataSourceFetchError(String errorMessage) {

                        }
                    });
                }
                }

            @Override
            public void onDataSourceFetchError(String errorMessage) {

            }
        });


    }

    /**
     * Call the DataSource to fetch the hashtags for this entity.
     */
    private void fetchHashtagsList() {

        // Uses mMediaId rather than the loaded entity's id, so it queries whatever id was set on
        // the presenter.
        mDataSource.getImageHashtags(mMediaId, new AgoraDataSource.OnDataSourceCallback<HashtagsListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(HashtagsListEntity entity) {
                // Kept in a field so fillViews can redraw the hashtags later without a new
                // request.
                mHashtagsListEntity = entity;
                fillHashtagsListView();
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                // On failure the list is hidden and an error is shown, rather than keeping stale
                // tags.
                mView.hideHashtagsList();
                mView.showHashtagsLoadingError();
            }
        });
    }

    @Override
    public boolean isDataValid() {
        return mImageDetailsEntity != null;
    }

    @Override
    public void fetchRemoteData() {
        // With an entity already present, only the details view is redrawn; the starred, follow
        // and hashtag calls are not made on this path.
        if (mImageDetailsEntity != null) {
            fillImageDetailsView();
        }
        else {
            fetchImageDetails();
        }
    }

    /**
     * If the user is logged in, check whether they already follow the author; if not logged in, show the follow option.
     * @param authorId The id of the author of the content
     */
    private void checkIsFollowingUser(String authorId) {
        // Logged-out users see the can-follow state; tapping it then leads to login through
        // onFollowIconClicked.
        if (Session.getInstance().isUserLoggedIn()) {
            if (mImageDetailsEntity != null) {
                // The user's own image hides the follow layout and makes no relationship request.
                if (Session.isUserOwnId(mView.getActivity(), mImageDetailsEntity.getAuthorId())) {
                    mView.setRelationshipStatusHideLayout();
                }
                else {
                    mDataSource.getUserRelationshipWithAnotherUser(authorId,
                            new AgoraDataSource.OnDataSourceCallback<UserFollowStatusEntity>() {
                                @Override
                                public void onDataSourceFetchSuccess(UserFollowStatusEntity entity) {
                                    // Stored on the entity so fillFollowView and
                                    // onFollowIconClicked read the same status later.
                                    mImageDetailsEntity.setUserFollowStatusEntity(entity);
                                    fillFollowView();
                                }

                                @Override
                                public void onDataSourceFetchError(String errorMessage) {
                                    // A failed lookup hides the follow control instead of guessing
                                    // a state.
                                    mView.setRelationshipStatusHideLayout();
                                }
                            });
                }
            }
        }
        else {
            mView.setRelationshipStatusCanFollow();
        }
    }

    @Override
    public void fillViews() {
        // Redraws from stored state without network calls; fillFollowView dereferences the entity,
        // so it must be loaded.
        fillImageDetailsView();
        fillHashtagsListView();
        fillFollowView();
    }

    @Override
    public void onLocationPressed() {
        // The coordinates are unboxed here, so this suits only entities with both values;
        // fillImageDetailsView hides the location view when either is null.
        mView.openGoogleMapsIntent(new LatLng(mImageDetailsEntity.getLatitude(), mImageDetailsEntity.getLongitude()));
    }

    /**
     * Check the hashtags for this entity. If it hasn't hashtags, hide the view and if it has fill with the info.
     */
    private void fillHashtagsListView() {
        // A null entity or null list leaves the view as it is, while an empty list hides it.
        if (mHashtagsListEntity != null) {
            if (mHashtagsListEntity.getHashtagsList() != null) {
                if (!mHashtagsListEntity.getHashtagsList().isEmpty()) {
                    mView.setImageHashtags(getStringFromList(mHashtagsListEntity.getHashtagsList()));
                }
                else {
                    mView.hideHashtagsList();
                }
            }
        }
    }

    /**
     * Prefixes each tag with "#" and follows it with a space, for example ["sky", "sea"] gives
     * "#sky #sea " with a trailing space; a null list gives an empty string.
     */
    private String getStringFromList(List<String> hashtagsList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (hashtagsList != null) {
            for (String singleTag : hashtagsList) {
                stringBuilder.append("#").append(singleTag).append(" ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Fill the view with the following status view if needed.
     */
    private void fillFollowView() {
        // Without a follow status, for example before the relationship call returns, the
        // can-follow state is shown.
        if (mImageDetailsEntity.getUserFollowStatusEntity() != null) {
            if (mImageDetailsEntity.getUserFollowStatusEntity().isUserFollowingOtherUser()) {
                mView.setRelationshipStatusAlreadyFollowed();
            }
            else {
                mView.setRelationshipStatusCanFollow();
            }
        }
        else {
            mView.setRelationshipStatusCanFollow();
        }
    }

    /**
     * Fill all the view with the image details content.
     */
    private void fillImageDetailsView() {
        // Does nothing when no entity is loaded, so it is harmless to call early.
        if (mImageDetailsEntity != null) {
            mView.setToolbarUsername();

            // Remote images use the standard resolution; otherwise the entity's local image is
            // shown.
            if (mImageDetailsEntity.getImagesEntity() != null) {
                mView.setMainImage(mImageDetailsEntity.getImagesEntity().getStandardResolution());
            } else {
                mView.setMainFromLocal(mImageDetailsEntity.getLocalImage());
            }

            // Only a null title hides the description; an empty title is still shown.
            if (mImageDetailsEntity.getTitle() != null) {
                mView.showImageDescription();
                mView.setImageDescription(mImageDetailsEntity.getTitle());
            } else {
                mView.hideImageDescription();
            }

            // Both coordinates must be present before any address lookup is tried.
            if (mImageDetailsEntity.getLatitude() != null && mImageDetailsEntity.getLongitude() != null) {

                // The string is only the provider label that the Location constructor requires;
                // the coordinates are set just after.
                Location location = new Location("gps");
                location.setLongitude(mImageDetailsEntity.getLongitude());
                location.setLatitude(mImageDetailsEntity.getLatitude());
                try {

                    // The address lookup needs a context, so without one the location row is
                    // hidden.
                    if (mView.getApplicationContextOrCurrentContext() != null) {

                        String address = AgoraLocationManager.getAddressFromLocation(mView.getApplicationContextOrCurrentContext(), location);


                        // A null address neither sets nor hides the location row, leaving its
                        // previous state.
                        if (address != null) {

                            mView.setImageLocation(address);
                        }
                    }
                    else {

                        mView.hideLocationView();
                    }
                } catch (IOException e) {

                    // Lookup I/O failures are logged and the row is hidden instead of failing the
                    // whole fill.
                    ErrorReporter.getInstance().log(e);
                    mView.hideLocationView();
                }
            } else {
                mView.hideLocationView();
            }

            mView.setImageStarsCount(mImageDetailsEntity.getStars());
            // The menu is rebuilt with a flag for whether the current user is the author, matching
            // the delete-or-report choice in onMenuClicked.
            mView.reloadMenu(Session.isUserOwnId(mView.getActivity(), mImageDetailsEntity.getAuthorId()));
            // Falls back to the username when the author name is null or empty.
            mView.setAuthorName((!TextUtils.isEmpty(mImageDetailsEntity.getAuthorName())) ? mImageDetailsEntity.getAuthorName() : mImageDetailsEntity.getAuthorUsername());
            mView.setAuthorLevel(mImageDetailsEntity.getAuthorLevel());

            if (mImageDetailsEntity.getAuthorPicture() != null) {
                mView.setAuthorImage(mImageDetailsEntity.getAuthorPicture());
            } else {
                mView.setAuthorImage("");
            }
            // Both sizes must be non-zero; for example 1920 by 1080 shows "1920px 1080px", and a
            // zero in either hides the row.
            if (mImageDetailsEntity.getWidth() != 0 && mImageDetailsEntity.getHeight() != 0) {
                mView.setImageResolution(mImageDetailsEntity.getWidth() + "px " + mImageDetailsEntity.getHeight() + "px");
            }
            else {
                mView.hideImageResolutionLayout();
            }

            if (mImageDetailsEntity.getMarketStatus() != null) {
                // Only nominated and winner statuses change the view; any other status leaves it
                // untouched.
                if (mImageDetailsEntity.getMarketStatus() == MarketStatus.REQUEST_NOMINATED) {
                    mView.setImageAsNominated("");
                }
                else if (mImageDetailsEntity.getMarketStatus() == MarketStatus.REQUEST_WINNER) {
                    mView.setImageAsWinner("");
                }
            }

            if (mImageDetailsEntity.getShotDate() != null) {
                mView.setImageDate(mImageDetailsEntity.getShotDate());
            }
            else {
                mView.hideImageDate();
            }

            // Each fill resets the star icon to unstarred; the real state comes from the starred
            // check, which onImageDetailsLoaded starts after this fill.
            mView.setIsImageStarred(false);

            // The bag is hidden for the user's own image or when no amount is set.
            if (Session.isUserOwnId(mView.getActivity(), mImageDetailsEntity.getAuthorId()) ||
                    mImageDetailsEntity.getAmount() == null) {
                mView.hideBuyBag();
            }
        }
    }





    @Override
    public void onShareClicked() {
        // Sharing needs a login; the view shares first, then the share is reported to the data
        // source and its result ignored.
        if (Session.getInstance().isUserLoggedIn()) {
            mView.shareImage(mImageDetailsEntity);
            callShareImage(mImageDetailsEntity.getMediaId());
        }
        else {
            mView.navigateToLogin();
        }
    }

    @Override
    public void onBuyBagClicked() {

        if (Session.getInstance().isUserLoggedIn()) {
            // Buying also needs a login; the dialog gets the whole entity.
            mView.showBuyDialog(mImageDetailsEntity);
        }
        else {
            mView.navigateToLogin();
        }

    }


    @Override
    public void onMediaShared() {

        // Passes null as the callback, so nothing in this presenter reacts to the result.
        mDataSource.onMediaShared(mImageDetailsEntity.getMediaId(), null);
    }

    @Override
    public void onImageClicked() {
        if (mImageDetailsEntity != null) {
            // A local image wins over the remote one and is always credited to the author's
            // username.
            if (mImageDetailsEntity.getLocalImage() != null) {
                mView.navigateToFullScreenImage(mImageDetailsEntity.getLocalImage(), mImageDetailsEntity.getAuthorUsername());
            }
            else {
                // Remote images are credited with the trademark when it is non-empty, otherwise
                // with the username.
                String copyright = TextUtils.isEmpty(mImageDetailsEntity.getTrademark()) ? mImageDetailsEntity.getAuthorUsername() : mImageDetailsEntity.getTrademark();
                mView.navigateToFullScreenImage(mImageDetailsEntity.getImagesEntity().getHighResolution(), copyright);
            }
        }
    }

    @Override
    public void onStarClicked(Context context) {

        if (Session.getInstance().isUserLoggedIn()) {
            // Taps are ignored while the entity or its starred flag is null, so no toggle happens
            // before the status is known.
            if (mImageDetailsEntity != null && mImageDetailsEntity.getStarred() != null) {
                if (mImageDetailsEntity.getStarred()) {
                    removeOneStarFromImage(context);
                } else {
                    addOneStarToImage(context);
                }
            }
        }
        else {
            mView.navigateToLogin();
        }
    }

    /**
     * When a star is clicked and the image isn't starred, add the stars to the view and then call the datasource to
     * send the request that will star the image.
     */
    private void addOneStarToImage(Context context) {

        // The amount added depends on who stars: the author adds 1, anyone else adds the amount
        // given for their stored level. For example 10 stars become 11 for the author, or 13 if
        // the level gives 3.
        String usrLv = UserPrefs.getInstance(mView.getApplicationContextOrCurrentContext()).getUserLevel();
        int newStarsCount;
        if (Session.isUserOwnId(context, mImageDetailsEntity.getAuthorId()))
            newStarsCount = mImageDetailsEntity.getStars() + 1;
        else
            newStarsCount = mImageDetailsEntity.getStars() + UserLevelUtils.getGivenStarsForLevel(usrLv);

        // The old count is saved so the callbacks can restore it if the call fails.
        mStarsBeforeToggle = mImageDetailsEntity.getStars();
        mImageDetailsEntity.setStarred(true);
        mImageDetailsEntity.setStars(newStarsCount);
        // Star clicks stay disabled until a callback re-enables them, so a second toggle cannot
        // overwrite mStarsBeforeToggle mid-call.
        mView.disableStarClick();
        updateViewWithStarsChangesOnEntity();

        if (TextUtils.isEmpty(mRequestId)) {
            callAddStarToMediaWithoutRequest(newStarsCount);
        }
        else {
            callAddStarToMediaWithRequest(newStarsCount);
        }
    }


    private void callAddStarToMediaWithoutRequest(final int newStarsCount) {
        mDataSource.addStarToImage(mImageDetailsEntity.getMediaId(),
                new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(SuccessOrNotEntity result) {
                        // The new count is passed along, but only the rollback value in
                        // mStarsBeforeToggle is used on failure.
                        onStarAddedSuccessfully(result, newStarsCount);
                    }

                    @Override
                    public void onDataSourceFetchError(String errorMessage) {
                        onErrorAddingStar(newStarsCount);
                    }
                });
    }

    private void callAddStarToMediaWithRequest(final int newStarsCount) {
        mDataSource.addStarToMediaInRequest(mRequestId, mImageDetailsEntity.getMediaId(),
                new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(SuccessOrNotEntity result) {
                        onStarAddedSuccessfully(result, newStarsCount);
                    }

                    @Override
                    public void onDataSourceFetchError(String errorMessage) {
                        onErrorAddingStar(newStarsCount);
                    }
                });
    }

    private void onStarAddedSuccessfully(SuccessOrNotEntity result, int newStarsCount) {
        // Clicks are re-enabled whatever the outcome.
        mView.enableStarClick();
        // A response that arrives but reports no success is rolled back just like a transport
        // error.
        if (!result.isSuccess()) {
            mImageDetailsEntity.setStarred(false);
            mImageDetailsEntity.setStars(mStarsBeforeToggle);
            updateViewWithStarsChangesOnEntity();
            SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
        }
    }

    private void onErrorAddingStar(int newStarsCount) {
        // Restores the unstarred flag and the saved count, then redraws both.
        mView.enableStarClick();
        mImageDetailsEntity.setStarred(false);
        mImageDetailsEntity.setStars(mStarsBeforeToggle);
        updateViewWithStarsChangesOnEntity();
        SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
    }

    /**
     * When a star is clicked and the image is starred, remove the stars from the view and then call the datasource to
     * send the request that will unstar the image.
     */
    private void removeOneStarFromImage(Context context) {

        // Mirrors the add: the author removes 1, anyone else removes the amount for the level
        // stored now, not the level used when the star was added. For example 13 stars drop to 10
        // if the level gives 3.
        String usrLv = UserPrefs.getInstance(mView.getApplicationContextOrCurrentContext()).getUserLevel();
        int newStarsCount;

        if (Session.isUserOwnId(context, mImageDetailsEntity.getAuthorId()))
            newStarsCount = mImageDetailsEntity.getStars() - 1;
        else
            newStarsCount = mImageDetailsEntity.getStars() - UserLevelUtils.getGivenStarsForLevel(usrLv);

        // Saved before the change so a failed removal can put the count back.
        mStarsBeforeToggle = mImageDetailsEntity.getStars();
        mImageDetailsEntity.setStarred(false);
        mImageDetailsEntity.setStars(newStarsCount);
        mView.disableStarClick();
        updateViewWithStarsChangesOnEntity();

        if (TextUtils.isEmpty(mRequestId)) {
            removeStarFromMediaWithoutRequest(newStarsCount);
        }
        else {
            removeStarFromMediaWithRequest(newStarsCount);
        }
    }

    private void removeStarFromMediaWithoutRequest(final int newStarsCount) {
        mDataSource.removeStarFromImage(mImageDetailsEntity.getMediaId(),
                new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(SuccessOrNotEntity result) {
                        onStarRemovedSuccessfully(result, newStarsCount);
                    }

                    @Override
                    public void onDataSourceFetchError(String errorMessage) {
                        onErrorRemovingStar(newStarsCount);
                    }
                });
    }

    private void removeStarFromMediaWithRequest(final int newStarsCount) {
        mDataSource.deleteStarFromMediaInRequest(mRequestId, mImageDetailsEntity.getMediaId(),
                new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(SuccessOrNotEntity result) {
                        onStarRemovedSuccessfully(result, newStarsCount);
                    }

                    @Override
                    public void onDataSourceFetchError(String errorMessage) {
                        onErrorRemovingStar(newStarsCount);
                    }
                });
    }

    private void onStarRemovedSuccessfully(SuccessOrNotEntity result,  int newStarsCount) {
        // Clicks come back on in both outcomes; a response without success restores the starred
        // flag and saved count.
        mView.enableStarClick();
        if (!result.isSuccess()) {
            mImageDetailsEntity.setStarred(true);
            mImageDetailsEntity.setStars(mStarsBeforeToggle);
            updateViewWithStarsChangesOnEntity();
            SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
        }
    }

    private void onErrorRemovingStar(int newStarsCount) {
        // Transport failure undoes the removal the same way.
        mView.enableStarClick();
        mImageDetailsEntity.setStarred(true);
        mImageDetailsEntity.setStars(mStarsBeforeToggle);
        updateViewWithStarsChangesOnEntity();
        SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
    }

    /**
     * If something changed the star count or the star status on the local entity, update the view.
     */
    private void updateViewWithStarsChangesOnEntity() {
        // Redraws both values from the entity, so the view always matches it after a toggle or
        // rollback.
        mView.setIsImageStarred(mImageDetailsEntity.getStarred());
        mView.setImageStarsCount(mImageDetailsEntity.getStars());
    }

    @Override
    public void onRequestNameClicked() {
        // Navigation uses the request id on the entity; a null or empty one shows the generic
        // error.
        if (!TextUtils.isEmpty(mImageDetailsEntity.getRequestId())) {
            mView.navigateToRequestDetails(mImageDetailsEntity.getRequestId());
        }
        else {
            mView.showErrorSnackbar(getString(R.string.Generic_Error));
        }
    }

    @Override
    public void onMenuClicked() {
        // The menu needs a login; the author gets the delete dialog and anyone else the report
        // dialog.
        if (Session.getInstance().isUserLoggedIn()) {
            if (Session.isUserOwnId(mView.getApplicationContextOrCurrentContext(), mImageDetailsEntity.getAuthorId())) {
                mView.showDeleteImageDialog(mImageDetailsEntity);
            } else {
                mView.showReportImageDialog(mImageDetailsEntity);
            }
        }
        else {
            mView.navigateToLogin();
        }
    }

    @Override
    public ShortImageContentView.OnImageContentClickListener getOnImageContentClickListener() {
        // The presenter itself handles clicks from the short image content view.
        return this;
    }

    @Override
    public void onFollowIconClicked() {
        // Follow toggling is optimistic: the view flips at once, success writes the server's
        // following flag back into the entity, and an error only reverts the view. Nothing happens
        // while the follow status is still null.
        if (Session.getInstance().isUserLoggedIn()) {
            if (mImageDetailsEntity != null) {
                if (mImageDetailsEntity.getUserFollowStatusEntity() != null) {
                    if (mImageDetailsEntity.getUserFollowStatusEntity().isUserFollowingOtherUser()) {
                        mView.setRelationshipStatusCanFollow();
                        // The action is sent as the literal "unfollow" or "follow" string.
                        mDataSource.postUserRelationshipWithAnotherUser(mImageDetailsEntity.getAuthorId(), "unfollow",
                                new AgoraDataSource.OnDataSourceCallback<UserRelationshipResponseEntity>() {
                                    @Override
                                    public void onDataSourceFetchSuccess(UserRelationshipResponseEntity entity) {
                                        // Updates only the entity, so the next toggle reads the
                                        // state the server returned; the view keeps its optimistic
                                        // state.
                                        mImageDetailsEntity.getUserFollowStatusEntity().setUserFollowingOtherUser(entity.isUserFollowingTheOtherUser());
                                    }

                                    @Override
                                    public void onDataSourceFetchError(String errorMessage) {
                                        mView.setRelationshipStatusAlreadyFollowed();
                                    }
                                });
                    } else {
                        mView.setRelationshipStatusAlreadyFollowed();
                        mDataSource.postUserRelationshipWithAnotherUser(mImageDetailsEntity.getAuthorId(), "follow",
                                new AgoraDataSource.OnDataSourceCallback<UserRelationshipResponseEntity>() {
                                    @Override
                                    public void onDataSourceFetchSuccess(UserRelationshipResponseEntity entity) {
                                        mImageDetailsEntity.getUserFollowStatusEntity().setUserFollowingOtherUser(entity.isUserFollowingTheOtherUser());
                                    }

                                    @Override
                                    public void onDataSourceFetchError(String errorMessage) {
                                        mView.setRelationshipStatusCanFollow();
                                    }
                                });
                    }
                }
            }
        }
        else {
            mView.navigateToLogin();
        }
    }

    @Override
    public void onReportImage() {
        // Reports straight away, without a confirmation step.
        reportImage();
    }

    @Override
    public void onDeleteImage() {
        // Deletion goes through a confirmation dialog first.
        showDeleteImageConfirmationDialog();
    }

    /**
     * Report the image.
     */
    private void reportImage() {
        // A null response or one without success shows the generic error; success shows the report
        // confirmation.
        mDataSource.reportMedia(mImageDetailsEntity.getMediaId(),
                new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(SuccessOrNotEntity entity) {
                        mView.hideLoadingDialog();
                        if (entity != null && entity.isSuccess()) {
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

    private void showDeleteImageConfirmationDialog() {
        // Yes runs deleteImage and No only dismisses the dialog.
        mView.showAlertDialog(getString(R.string.Generic_DeleteImage),
                getString(R.string.Generic_DeleteImageConfirmation),
                getString(R.string.Generic_Yes),
                (dialog, which) -> deleteImage(),
                getString(R.string.Generic_No),
                (dialog, which) -> dialog.dismiss());
    }

    private void deleteImage() {
        // Deletes by mMediaId, and the screen is closed only when the response echoes that same
        // id; any other id counts as failure.
        mDataSource.deleteMedia(mMediaId, new AgoraDataSource.OnDataSourceCallback<DeleteMediaResponseEntity>() {
            @Override
            public void onDataSourceFetchSuccess(DeleteMediaResponseEntity deleteMediaResponseEntity) {
                mView.hideLoadingDialog();
                if (deleteMediaResponseEntity.getMediaId().equals(mMediaId)) {
                    Intent i = new Intent();
                    i.putExtra(ProfileGalleryFragment.EXTRA_REFRESH_GALLERY_KEY, "");
                    ((BaseNavigationActivity) mView.getActivity()).popFragment();
                }
                else {
                    mView.showErrorSnackbar(getString(R.string.Generic_Error));
                }
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.hideLoadingDialog();
                mView.showErrorSnackbar(getString(R.string.Generic_Error));
            }
        });
    }

    private void callShareImage(String mediaId) {
        // Both outcomes are ignored, so a failed share report changes nothing on screen.
        mDataSource.onMediaShared(mediaId, new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
            @Override
            public void onDataSourceFetchSuccess(SuccessOrNotEntity entity) {
                //do nothing
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                //do nothing
            }
        });
    }

    @Override
    public void reloadInfo() {

        // Same as fetchRemoteData, so with an entity already loaded this only redraws and does not
        // fetch again.
        fetchRemoteData();
    }

    @Override
    public void onAuthorLayoutClicked() {
        // Needs the entity to be loaded, since the author id comes from it.
        mView.navigateToUserProfile(mImageDetailsEntity.getAuthorId());
    }
}
