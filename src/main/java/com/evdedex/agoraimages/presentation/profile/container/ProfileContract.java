/*
 * Declares the two halves of the profile screen's MVP pair. The presenter drives the View by
 * setting texts, pictures, counters and icons, and by requesting navigation. The View reports
 * picture-load results and button presses back through the Presenter. Each picture has paired
 * show/hide loading calls plus a fallback to a default image.
 */
package com.evdedex.agoraimages.presentation.profile.container;

import android.graphics.Bitmap;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.presentation.profile.editprofile.EditProfilePresenter;

/**
 * Contract between the profile view and its presenter
 */

public interface ProfileContract {

    /**
     * Mostly passive setters; the presenter decides what to show and when.
     */
    interface View extends BaseView<Presenter> {

        void showCoverPictureLoading();

        void hideCoverPictureLoading();

        void showUserPictureLoading();

        void hideUserPictureLoading();

        void setCoverPicture(String url);

        void showDefaultCoverPicture();

        /**
         * Two overloads let the presenter supply either an already decoded image or a URL for the
         * view to load.
         */
        void setProfilePicture(Bitmap bitmap);

        void setProfilePicture(String url);

        void showDefaultUserPicture();

        /**
         * Same parameters as ProfileActivity.navigateToEditProfile, so an implementation can
         * delegate to the host activity.
         */
        void navigateToEditProfile(UserProfileEntity userProfile, EditProfilePresenter.OnProfileUpdatedListener onProfileUpdatedListener);

        void setName(String name);

        void setUsername(String username);

        /**
         * Follow and unfollow icons are alternatives; the presenter picks one based on the
         * relationship state.
         */
        void showFollowIcon();

        void showUnfollowIcon();

        void setBio(String bio);

        void setUserProgress(int userProgress);

        void setCurrentLevel(String currentLevel);

        void setNextLevel(String nextLevel);

        /**
         * Paired with disableRelationshipIconClick to block repeat taps.
         */
        void enableRelationshipIconClick();

        void disableRelationshipIconClick();

        void setStarsMaxCount(int starsMaxCount);

        void setUserStarsCount(int starsCount);

        void navigateToUploadPicture();

        void navigateToLogin();

        void navigateToSettings(UserProfileEntity userProfile);

        void setFollowVisibility();

        void setupViewPagerAdapter();
    }

    /**
     * Methods named on...Loaded and onErrorLoading... are the view's callbacks after it tries a
     * picture URL.
     */
    interface Presenter extends IBasePresenter {

        boolean isSettingsButtonVisible();

        boolean isEditProfileButtonVisible();

        void onCoverPictureLoaded();

        void onErrorLoadingCoverPicture();

        void onUserProfilePictureLoaded();

        void onErrorLoadingProfilePicture();

        void onEditButtonPressed();

        void followUser();

        void unfollowUser();

        void onShareClicked();

        /**
         * Lets the presenter know which user to show; per ProfileActivity, no id means the own
         * profile.
         */
        void setUserId(String userId);

        void onSettingsButtonPressed();
    }
}
