package com.evdedex.agoraimages.presentation.upload;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.media.UploadPictureEntity;
import com.evdedex.agoraimages.utils.ImageLoader;
import com.google.android.gms.location.places.Place;
import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Upload Presenter / View Contract
 */

public interface UploadContract {

    /**
     * Implemented by the upload screen. It is typed with this contract's Presenter, so view and
     * presenter each depend only on the other's interface.
     */
    interface View extends BaseView<Presenter> {
        void openImagePicker();

        void setImage(File imageFile, ImageLoader.OnImageLoadedCallback listener);

        void showLoadingImageProgressBar();

        void hideLoadingImageProgressBar();

        /**
         * Show date and time picker dialog
         *
         * @param title                   the date & time picker dialog title
         * @param okText                  the OK button text
         * @param cancelText              the Cancel button text
         * @param defaultDateTime         the initial Date of the dialog
         * @param dateTimeFormatter       the default SimpleDateFormat that will be used for return the date.
         * @param onButtonClickListener - advanced button click listener
         */
        void showDateAndTimePickerDialog(String title, String okText, String cancelText, Calendar defaultDateTime, SimpleDateFormat dateTimeFormatter, SwitchDateTimeDialogFragment.OnButtonClickListener onButtonClickListener);

        void setNewDate(Date chosenDate);

        void startUpload(UploadPictureEntity uploadPictureEntity);

        /**
         * Sets up the category selector with a list of valid categories
         *
         * @param validCategoryIds the list a valid category ids
         */
        void setupCategoriesWithList(List<String> validCategoryIds);

        /**
         * Sets the location text.
         *
         * @param location the location to show in the text view.
         */
        void setLocationText(String location);

        void onImageFinishedUploading();

        /**
         * Publish a percentage-based upload progress
         *
         * @param percentage the current percentage
         */
        void publishProgress(int percentage);

        void showPictureStillUploadingDialog();

        void setNewPlace(String locationText);

        /**
         * Retrieves the current title
         *
         * @return the title as a String
         */
        String getPictureTitle();

        /**
         * Retrieves the current selected category
         *
         * @return the category as a String
         */
        String getCategory();

        /**
         * Takes an int rather than a boolean, so callers pass an Android view visibility constant.
         */
        void setCategoryMustNotBeEmptyValidationErrorVisibility(int visibility);

        void showLocationPermissionsErrorSnackbar();

        void openPlacesView();

        /**
         * Hashtags, like the title and category, are pulled from the View when needed rather than
         * pushed to the presenter on each edit.
         */
        List<String> getHashtags();
    }

    /**
     * Receives the user's actions from the View and pushes state back through the View methods.
     */
    interface Presenter extends IBasePresenter {
        /**
         * The picked image arrives as a File, the same type setImage takes, so it can be handed
         * back to the View as is.
         */
        void onFilePicked(File file);

        void onNextButtonPressed();

        void onValidCategorySelected(String validCategoryId);

        void onSelectDatePressed();

        void onSelectLocationPressed();

        void onToolbarCrossClicked();

        void onBackPressed();

        void cancelUpload();

        void onPlaceSelected(Place place);

        void setPictureUploaded(boolean isUploaded);

        void onAmazonLoginFailedWhenUploading();

        void setPreselectedRequestInformation(String title, String category);

        void performSubmitImageInformation();
    }
}
