/*
 * Drives the edit-profile screen. It loads or receives a user profile, fills the view's fields
 * from it, and on save sends the edited fields; when the username changed, it also runs an
 * availability check followed by a rename. A picture change goes through a camera and storage
 * permission request, then a picker, then an upload that first fetches Amazon Cognito credentials
 * and then uploads the file to S3 with progress reports. mIsUploadingPicture links that upload to
 * saving and cancelling. mParallelRequestsCounter counts the save requests still pending.
 * mUserProfileEntity must be set, by setUserProfileToShow or fetchRemoteData, before fillViews,
 * saving or back handling run.
 */
package com.evdedex.agoraimages.presentation.profile.editprofile;

import android.content.Context;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.AgoraBaseEntity;
import com.evdedex.agoraimages.entitites.auth.AmazonCredentialsEntity;
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity;
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.utils.Logger;
import com.evdedex.agoraimages.utils.PermissionsRequester;
import com.evdedex.agoraimages.utils.SnackbarUtils;
import com.google.android.gms.location.places.Place;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EditProfilePresenter extends BasePresenter<EditProfileContract.View> implements EditProfileContract.Presenter {
    /**
     * Upload type values passed to requestStorageAndCameraPermissions to choose which picker opens
     * once permissions are granted: 0 for the profile picture, 1 for the cover picture.
     */
    private static final int UPLOAD_TYPE_PROFILE = 0;
    private static final int UPLOAD_TYPE_COVER = 1;
    /**
     * Annotation kept only in source; it marks int parameters that hold one of the upload type
     * values and has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadType {
    }

    /**
     * Baseline profile: fillViews reads it, saveNewInfoOnEntity writes the edited values into it,
     * and userHasUnsavedChanges compares the view against it; most methods use it without a null
     * check.
     */
    private UserProfileEntity mUserProfileEntity;
    /**
     * Number of save requests still pending. performPutUserInfo sets it to 1 or 2, and each
     * successful request decrements it through onParallelRequestFinished.
     */
    private int mParallelRequestsCounter;
    /**
     * Set when uploadPicture starts; the success and error callbacks of the upload and of the
     * credential request clear it.
     */
    private boolean mIsUploadingPicture;
    /**
     * -1 means no gender chosen; 0 maps to male and 1 to female, both here and in fillViews.
     */
    private int mGenderDialogSelectedPosition = -1;
    /**
     * Optional; it is notified only when the pending-request counter reaches zero.
     */
    private OnProfileUpdatedListener mOnProfileUpdatedListener;

    public interface OnProfileUpdatedListener {
        void onProfileUpdated();
    }

    public EditProfilePresenter(EditProfileContract.View view) {
        super(view);
    }

    @Override
    public void onChangeProfilePictureButtonPressed() {
        requestStorageAndCameraPermissions(UPLOAD_TYPE_PROFILE);
    }

    @Override
    public void onChangeCoverPictureButtonPressed() {
        requestStorageAndCameraPermissions(UPLOAD_TYPE_COVER);
    }

    private void requestStorageAndCameraPermissions(@UploadType final int uploadType) {
        PermissionsRequester.requestCameraAndStoragePermissions(mView.getActivity(), new PermissionsRequester.OnPermissionsRequestedListener() {
            @Override
            public void onPermissionsGranted() {
                Logger.d("Permissions", "Permissions granted");
                // Only the two upload type values open a picker; any other value does nothing
                // after permissions are granted.
                if (uploadType == UPLOAD_TYPE_COVER) {
                    mView.openCoverImagePicker();
                } else if (uploadType == UPLOAD_TYPE_PROFILE) {
                    mView.openProfileImagePicker();
                }
            }

            @Override
            public void onSomePermissionDenied() {
                Logger.d("Permissions", "Permissions denied");
                SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_NoCameraOrStoragePermissionsGranted));
            }
        });
    }

    @Override
    public void onNewUserProfilePictureSelected(final File image, final String imageKey) {
        // Shows the chosen local file at once, then disables the upload buttons until a callback
        // of the upload re-enables them.
        mView.setProfileImage(image);
        mView.disableUploadButtons();
        uploadPicture(image, imageKey);
    }

    @Override
    public void onNewUserCoverPictureSelected(final File image, final String imageKey) {
        mView.setCoverImage(image);
        mView.disableUploadButtons();
        uploadPicture(image, imageKey);
    }

    private void uploadPicture(final File file, final String imageKey) {
        mIsUploadingPicture = true;
        // Runs in two steps: the credential fetch supplies the identity id and token that the S3
        // upload needs, so the upload cannot start until the fetch succeeds.
        mDataSource.getAmazonCognitoIdentityId(new AgoraDataSource.OnDataSourceCallback<AmazonCredentialsEntity>() {
            @Override
            public void onDataSourceFetchSuccess(final AmazonCredentialsEntity entity) {
                Context context = mView.getApplicationContextOrCurrentContext();
                // With no context the upload is not attempted and the screen closes with a cancel
                // result.
                if (context != null) {
                    mDataSource.uploadProfileOrCoverPictureToS3(context, file, imageKey, entity.getIdentityId(), entity.getAmazonToken(), new AgoraDataSource.OnDataSourceCallbackWithProgress<AgoraBaseEntity>() {
                        @Override
                        public void onProgressUpdate(int percentage) {
                            mView.publishProgress(percentage);
                        }

                        @Override
                        public void onDataSourceFetchSuccess(AgoraBaseEntity entity) {
                            mIsUploadingPicture = false;
                            mView.enableUploadButtons();
                            // Resets the progress indicator to 0 so the next upload starts from
                            // empty.
                            mView.publishProgress(0);
                            mView.onImageFinishedUploading();
                            // The local file is deleted after both success and failure, once the
                            // upload no longer needs it.
                            if (file.exists()) {
                                file.delete();
                            }
                        }

                        @Override
                        public void onDataSourceFetchError(String error) {
                            mIsUploadingPicture = false;
                            SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
                            mView.publishProgress(0);
                            mView.enableUploadButtons();
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    });
                } else {
                    mView.popFragmentWithResultCancel(getString(R.string.Generic_Error));
                }
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mIsUploadingPicture = false;
                mView.enableUploadButtons();
                SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
            }
        });
    }

    @Override
    public boolean isDataValid() {
        // Checks only that a profile is present, not its content.
        return mUserProfileEntity != null;
    }

    @Override
    public void setUserProfileToShow(UserProfileEntity userProfile) {
        mUserProfileEntity = userProfile;
    }

    @Override
    public void onLocationEditTextClicked() {
        mView.openPlacesPicker();
    }

    @Override
    public void fetchRemoteData() {
        // On success it stores the profile, then fills the views; on failure it closes the screen
        // with a cancel result, because every other method needs the entity.
        mDataSource.getUserProfile(new AgoraDataSource.OnDataSourceCallback<UserProfileEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserProfileEntity entity) {
                mUserProfileEntity = entity;
                mView.hideLoadingDialog();
                fillViews();
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
                mView.popFragmentWithResultCancel(getString(R.string.Generic_Error));
            }
        });
    }

    @Override
    public void cancelUpload() {
        // Cancels the S3 transfer only while an upload runs, but always navigates back.
        if (mIsUploadingPicture) {
            mDataSource.cancelUploadToS3();
        }
        mView.navigateBackToUserProfile();
    }

    @Override
    public void onPlaceSelected(Place place) {
        // Both the place and its address must be non-null; otherwise only an error is shown and
        // the location field is left as it was.
        if (place != null && place.getAddress() != null) {
            mView.setLocation(place.getAddress().toString());
        } else {
            mView.showErrorSnackbar(getString(R.string.Generic_Error));
        }
    }

    @Override
    public void onSaveChangesClicked() {
        if (validateFields()) {
            // While a picture is uploading, saving shows a progress dialog instead of sending any
            // data.
            if (mIsUploadingPicture) {
                mView.showUploadingPictureProgressDialog();
            } else {
                performPutUserInfo();
            }
        } else {
            SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_ValidationError));
        }
    }

    @Override
    public void performPutUserInfo() {
        // With an unchanged username one request runs and the counter is 1. With a changed one,
        // for example "anna" to "anna2", the counter is 2: the profile put and the rename must
        // both succeed before the screen closes.
        if (mView.getUsername().equals(mUserProfileEntity.getUserName())) {
            mParallelRequestsCounter = 1;
            putUserProfileInformation();
        } else {
            mParallelRequestsCounter = 2;
            putUserProfileInformation();
            checkUsernameNotExists();
        }
    }

    private void putUserProfileInformation() {
        // Copies the edits into the cached entity before the request is sent, so the entity holds
        // them even if the request fails.
        saveNewInfoOnEntity();
        mDataSource.putUserProfileInfo(mView.getName(), mView.getBio(), mView.getLocation(), mView.getTrademark(), getGenderFromAdapterPosition(mGenderDialogSelectedPosition), mView.getPhone(), new AgoraDataSource.OnDataSourceCallback<AgoraBaseEntity>() {
            @Override
            public void onDataSourceFetchSuccess(AgoraBaseEntity entity) {
                onParallelRequestFinished();
            }

            @Override
            public void onDataSourceFetchError(final String error) {
                // A failure does not decrement the counter, so the screen stays open and the user
                // can save again.
                mView.hideLoadingDialog();
                SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Generic_Error));
            }
        });
    }

    private String getGenderFromAdapterPosition(int selectedPosition) {
        // 0 gives "male", 1 gives "female", and anything else, including the initial -1, gives an
        // empty string.
        return selectedPosition == 0 ? "male" : selectedPosition == 1 ? "female" : "";
    }

    private void checkUsernameNotExists() {
        // The rename counts as the second pending request; it is attempted only when the server
        // reports the new name as available.
        mDataSource.checkUsernameAvailable(mView.getUsername(), new AgoraDataSource.OnDataSourceCallback<AvailabilityEntity>() {
            @Override
            public void onDataSourceFetchSuccess(AvailabilityEntity entity) {
                if (entity.isAvailable()) {
                    putUserNewUsername();
                } else {
                    mView.hideLoadingDialog();
                    SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Edit_UserAlreadyExists));
                }
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
                SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Edit_CanNotUpdateUsernamePleaseTryAgainLater));
            }
        });
    }

    private void putUserNewUsername() {
        // The old name comes from the entity, which still holds it because saveNewInfoOnEntity
        // never sets the username.
        mDataSource.changeUsername(mUserProfileEntity.getUserName(), mView.getUsername(), new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
            @Override
            public void onDataSourceFetchSuccess(SuccessOrNotEntity entity) {
                if (entity.isSuccess()) {
                    onParallelRequestFinished();
                } else {
                    mView.hideLoadingDialog();
                    SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Edit_CanNotUpdateUsernamePleaseTryAgainLater));
                }
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
                SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Edit_CanNotUpdateUsernamePleaseTryAgainLater));
            }
        });
    }

    // Leaves the screen only once every pending save request has succeeded
    private synchronized void onParallelRequestFinished() {
        // Synchronized so that the two callbacks cannot interleave their decrement and test. For
        // example, 2 becomes 1 after the profile put and 0 after the rename; only that last step
        // navigates and notifies the listener.
        mParallelRequestsCounter--;
        if (mParallelRequestsCounter == 0) {
            mView.hideLoadingDialog();
            mView.navigateBackToUserProfile();
            if (mOnProfileUpdatedListener != null) {
                mOnProfileUpdatedListener.onProfileUpdated();
            }
        }
    }

    @Override
    public void onGenderClicked() {
        mView.showGenderPicker();
    }

    @Override
    public void onGenderSelected(String genderString, int selectedPosition) {
        // Keeps the dialog position; it is converted to the gender string that is sent on save.
        mGenderDialogSelectedPosition= selectedPosition;
        mView.setGender(genderString);
    }

    private void saveNewInfoOnEntity() {
        mUserProfileEntity.setName(mView.getName());
        mUserProfileEntity.setBio(mView.getBio());
        mUserProfileEntity.setLocation(mView.getLocation());
        mUserProfileEntity.setTrademark(mView.getTrademark());
        // The entity receives the lowercased display text, while the request sends the value
        // derived from the selected position.
        mUserProfileEntity.setGender(mView.getGender().toLowerCase());
        mUserProfileEntity.setPhone(mView.getPhone());
    }

    private boolean validateFields() {
        // Uses the non-short-circuit &=, so every check runs. Username is required and must not
        // start with a digit; name and trademark may be empty, but if filled they must not start
        // with a digit. For example, username "9lives" fails.
        boolean isValid = true;
        isValid &= !TextUtils.isEmpty(mView.getUsername());
        isValid &= TextUtils.isEmpty(mView.getUsername()) || !Character.isDigit(mView.getUsername().charAt(0));
        isValid &= TextUtils.isEmpty(mView.getName()) || !Character.isDigit(mView.getName().charAt(0));
        isValid &= TextUtils.isEmpty(mView.getTrademark()) || !Character.isDigit(mView.getTrademark().charAt(0));
        return isValid;
    }

    @Override
    public void fillViews() {
        // TextUtils.isEmpty treats both null and "" as no image, and either case shows a
        // placeholder.
        if (TextUtils.isEmpty(mUserProfileEntity.getCoverImage())) {
            mView.showCoverImagePlaceholder();
        } else {
            mView.setCoverImage(mUserProfileEntity.getCoverImage());
        }
        if (TextUtils.isEmpty(mUserProfileEntity.getProfileImage())) {
            mView.showProfileImagePlaceholder();
        } else {
            mView.setProfileImage(mUserProfileEntity.getProfileImage());
        }
        mView.setUserName(mUserProfileEntity.getUserName());
        mView.setName(mUserProfileEntity.getName());
        // A null gender, "unknown" or any value other than "male" or "female" leaves both the
        // gender field and the selected position unchanged.
        if (mUserProfileEntity.getGender() != null && !mUserProfileEntity.getGender().equals("unknown")) {
            if (mUserProfileEntity.getGender().equals("male")) {
                mGenderDialogSelectedPosition = 0;
                mView.setGender(getString(R.string.Generic_Male));
            } else if (mUserProfileEntity.getGender().equals("female")) {
                mGenderDialogSelectedPosition = 1;
                mView.setGender(getString(R.string.Generic_Female));
            }
        }
        mView.setPhone(mUserProfileEntity.getPhone());
        mView.setLocation(mUserProfileEntity.getLocation());
        mView.setTrademark(mUserProfileEntity.getTrademark());
        mView.setBio(mUserProfileEntity.getBio());
        mView.setEmail(mUserProfileEntity.getEmail());
    }

    @Override
    public void setOnProfileUpdatedListener(OnProfileUpdatedListener onProfileUpdatedListener) {
        this.mOnProfileUpdatedListener = onProfileUpdatedListener;
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only if a text field differs from the entity: Ok leaves the screen
        // and No just closes the dialog.
        if (userHasUnsavedChanges()) {
            mView.showAlertDialog(getString(R.string.Generic_Cancel), getString(R.string.Edit_ExitUnsavedChangesAction),
                    getString(R.string.Generic_Ok), (dialogInterface, i) -> mView.navigateBackToUserProfile(),
                    getString(R.string.Generic_No), (dialogInterface, i) -> dialogInterface.dismiss());
        } else {
            mView.navigateBackToUserProfile();
        }
    }

    private boolean userHasUnsavedChanges() {
        boolean userHasUnsavedChanges = false;
        // Treats a null entity field as "", so an empty field the user never touched is not
        // counted as a change. The method compares name, username, trademark, location, bio and
        // phone, and any one difference makes the result true.
        userHasUnsavedChanges |= !mView.getName().equals(mUserProfileEntity.getName() == null ? "" : mUserProfileEntity.getName());
        userHasUnsavedChanges |= !mView.getUsername().equals(mUserProfileEntity.getUserName() == null ? "" : mUserProfileEntity.getUserName());
        userHasUnsavedChanges |= !mView.getTrademark().equals(mUserProfileEntity.getTrademark() == null ? "" : mUserProfileEntity.getTrademark());
        userHasUnsavedChanges |= !mView.getLocation().equals(mUserProfileEntity.getLocation() == null ? "" : mUserProfileEntity.getLocation());
        userHasUnsavedChanges |= !mView.getBio().equals(mUserProfileEntity.getBio() == null ? "" : mUserProfileEntity.getBio());
        userHasUnsavedChanges |= !mView.getPhone().equals(mUserProfileEntity.getPhone() == null ? "" : mUserProfileEntity.getPhone());
        return userHasUnsavedChanges;
    }
}
