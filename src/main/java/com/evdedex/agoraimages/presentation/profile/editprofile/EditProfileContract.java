/*
 * Declares the edit-profile screen's MVP pair. The View exposes getters so that the presenter can
 * read edited fields on save, and setters so that it can fill them from a UserProfileEntity.
 * Picker, upload-progress and upload-button calls run the picture change flow. The Presenter
 * receives the user's choices and reports success through OnProfileUpdatedListener.
 */
package com.evdedex.agoraimages.presentation.profile.editprofile;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.google.android.gms.location.places.Place;

import java.io.File;

public interface EditProfileContract {

    /**
     * Each editable field has a getter and a setter; email has only a setter, and the username
     * setter has no matching getter.
     */
    interface View extends BaseView<Presenter> {

        void showProfileImagePlaceholder();

        void setProfileImage(String profileImageUrl);

        /**
         * File overloads show a locally picked image before or while it uploads, and the String
         * overloads show a remote one.
         */
        void setProfileImage(File imageFile);

        void openProfileImagePicker();

        void showCoverImagePlaceholder();

        void setCoverImage(String coverImageUrl);

        void setCoverImage(File imageFile);

        void openCoverImagePicker();

        void setUserName(String userName);

        String getUsername();

        String getName();

        void setName(String name);

        String getTrademark();

        void setTrademark(String trademark);

        String getBio();

        void setBio(String bio);

        void setEmail(String email);

        String getPhone();

        void setPhone(String phone);

        String getGender();

        void setGender(String gender);

        void showGenderPicker();

        String getLocation();

        void setLocation(String location);

        void openPlacesPicker();

        void disableUploadButtons();

        void enableUploadButtons();

        /**
         * Receives a percentage while a picture upload is in progress.
         */
        void publishProgress(int percentage);

        void navigateBackToUserProfile();

        void showUploadingPictureProgressDialog();

        void onImageFinishedUploading();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Supplies the profile that fills the form; ProfileActivity's one-argument
         * navigateToEditProfile creates the fragment without one.
         */
        void setUserProfileToShow(UserProfileEntity userProfileToShow);

        void setOnProfileUpdatedListener(EditProfilePresenter.OnProfileUpdatedListener onProfileUpdatedListener);

        void onGenderClicked();

        void onLocationEditTextClicked();

        /**
         * Place comes from the Google Play services places API and results from openPlacesPicker.
         */
        void onPlaceSelected(Place place);

        /**
         * The gender arrives together with its index in the picker list.
         */
        void onGenderSelected(String gender, int position);

        void onSaveChangesClicked();

        void performPutUserInfo();

        void onBackPressed();

        /**
         * The fileKey accompanies each picked file for the upload.
         */
        void onNewUserProfilePictureSelected(File imageFile,String fileKey);

        void onNewUserCoverPictureSelected(File imageFile,String fileKey);

        void onChangeCoverPictureButtonPressed();

        void onChangeProfilePictureButtonPressed();

        /**
         * Lets the user abort an upload that is in progress, for example from the progress dialog.
         */
        void cancelUpload();
    }
}
