/*
 * Shows an editable profile form and acts as the view half of an edit-profile presenter. Clicks,
 * the save menu item and picker results go to the presenter, which calls back through the setters,
 * the image loaders and the upload-progress methods. An optional profile in the arguments bundle
 * is handed to the presenter when the view is created. Picked images are saved to cache files and
 * passed on with a remote name built from the session user id and the current time. Upload
 * progress is mirrored on a circular bar and a modal dialog, and the app bar's collapse state
 * drives the toolbar colours and the save icon.
 */
package com.evdedex.agoraimages.presentation.profile.editprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.databinding.FragmentEditProfileBinding;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.utils.ImageLoader;
import com.evdedex.agoraimages.utils.ImageUtils;
import com.evdedex.agoraimages.utils.InputFiltersUtils;
import com.evdedex.agoraimages.utils.SnackbarUtils;
import com.evdedex.agoraimages.utils.ViewUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;

import java.io.File;

public class EditProfileFragment extends BaseFragment<EditProfileContract.Presenter> implements EditProfileContract
        .View {

    /**
     * The three request codes are distinct, and onActivityResult relies on that to route each
     * returning result to the profile picker, the cover picker or the place picker.
     */
    private static final int IMAGE_PICKER_USER_PICTURE_REQUEST_CODE = 1001;
    private static final int IMAGE_PICKER_COVER_PICTURE_REQUEST_CODE = 1002;
    private static final int PLACES_PICKER_REQUEST_CODE = 1003;
    private static String EXTRA_USER_PROFILE_TO_LOAD_KEY = "extraUserProfileToLoadKey";
    private FragmentEditProfileBinding mBinding;
    private EditProfilePresenter.OnProfileUpdatedListener mOnProfileEditedListener;
    private ProgressDialog mUploadingPictureProgressDialog;
    /**
     * Written by the app bar offset listener and read by onPrepareOptionsMenu to pick the save
     * icon's colour.
     */
    private boolean mIsAppbarLayoutCollapsed = false;

    /**
     * Puts the profile in the arguments bundle, so fillPresenterData can find it when the view is
     * created.
     */
    public static EditProfileFragment newInstance(UserProfileEntity userProfile) {

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_PROFILE_TO_LOAD_KEY, userProfile);
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments, fillPresenterData passes nothing to the presenter.
     */
    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Order matters: the toolbar becomes the support action bar before the options menu is
        // requested. fillPresenterData and the listeners call mPresenter, so the presenter must
        // already exist when this runs.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        getBaseActivity().setSupportActionBar(mBinding.fragmentEditProfileToolbar);
        mBinding.fragmentEditProfileToolbar.setNavigationIcon(R.drawable.ic_back);
        setHasOptionsMenu(true);
        setupListeners();
        setupFormValidation();
        fillPresenterData();
        initializeProgressDialog();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog when the view goes away, so a visible, non-cancelable dialog is not
        // left on a torn-down screen.
        if (mUploadingPictureProgressDialog != null && mUploadingPictureProgressDialog.isShowing()) {
            mUploadingPictureProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    private void initializeProgressDialog() {
        mUploadingPictureProgressDialog = new ProgressDialog(getContext());
        // Not cancelable, so the dialog can only be closed by its Cancel button, which also
        // cancels the upload, or by code.
        mUploadingPictureProgressDialog.setCancelable(false);
        mUploadingPictureProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With a maximum of 100, progress values are read as percentages: publishProgress(45)
        // shows 45 of 100.
        mUploadingPictureProgressDialog.setMax(100);
        mUploadingPictureProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Generic_Cancel),
                (dialogInterface, i) -> {
                    mPresenter.cancelUpload();
                });
        mUploadingPictureProgressDialog.setTitle(getString(R.string.Generic_UploadingImage));
    }

    private void setupFormValidation() {
        // The username field gets two filters, lower case only and alphanumerics with underscores,
        // and all three text fields are capped at 30 characters.
        mBinding.fragmentEditProfileUsernameEt.addInputFilter(InputFiltersUtils.getOnlyLowerCaseInputFilter());
        mBinding.fragmentEditProfileNameEt.addInputFilter(InputFiltersUtils
                .getAlphanumericInputFilterWithSpacesAndUnderscores());
        mBinding.fragmentEditProfileUsernameEt.addInputFilter(InputFiltersUtils.getAlphanumericInputFilterWithUnderscores
                ());
        mBinding.fragmentEditProfileTrademarkEt.addInputFilter(InputFiltersUtils
                .getAlphanumericInputFilterWithSpacesAndUnderscores());
        mBinding.fragmentEditProfileNameEt.setMaxLengthInputFilter(30);
        mBinding.fragmentEditProfileUsernameEt.setMaxLengthInputFilter(30);
        mBinding.fragmentEditProfileTrademarkEt.setMaxLengthInputFilter(30);
        mBinding.fragmentEditProfileNumberEt.addInputFilter(InputFiltersUtils.getPhoneInputFilter());
    }

    private void fillPresenterData() {
        if (getArguments() != null && getArguments().containsKey(EXTRA_USER_PROFILE_TO_LOAD_KEY)) {
            // Runs only when newInstance(UserProfileEntity) supplied the profile; otherwise the
            // presenter is given nothing to show.
            mPresenter.setUserProfileToShow(getArguments().getParcelable(EXTRA_USER_PROFILE_TO_LOAD_KEY));
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EditProfilePresenter(this);
        // The listener field is read only here, so a listener set through
        // setOnProfileUpdatedListener after this runs never reaches the presenter.
        mPresenter.setOnProfileUpdatedListener(mOnProfileEditedListener);
    }

    private void setupListeners() {
        ViewUtils.setOnClickListener(mBinding.fragmentEditProfileUserPictureLayout, view -> mPresenter
                .onChangeProfilePictureButtonPressed());
        ViewUtils.setOnClickListener(mBinding.fragmentEditProfileEditCoverIv, view -> mPresenter
                .onChangeCoverPictureButtonPressed());
        ViewUtils.setOnClickListener(mBinding.fragmentEditProfileLocationTv, view -> mPresenter
                .onLocationEditTextClicked());
        ViewUtils.setOnClickListener(mBinding.fragmentEditProfileGenderTv, view -> {
            showGenderPicker();
        });
        mBinding.fragmentEditProfileToolbar.setNavigationOnClickListener(view -> mPresenter.onBackPressed());
        mBinding.fragmentEditProfileBioEt.addOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field's whole text instead of the callback arguments. Typing a
                // 12-character bio shows "12/140".
                mBinding.fragmentEditProfileBioCountTv.setText(String.format("%d/140", mBinding
                        .fragmentEditProfileBioEt
                        .getText().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.fragmentEditProfileAppbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The bar counts as collapsed only when the absolute offset equals the total scroll
            // range. With a range of 300, an offset of -300 is collapsed, while -299 or any
            // partial scroll counts as expanded.
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                mBinding.fragmentEditProfileToolbar.setNavigationIcon(R.drawable.ic_back_inverse);
                mBinding.fragmentEditProfileToolbarTitleTv.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.agora_dark_grey));
                mIsAppbarLayoutCollapsed = true;
                // Invalidating the menu on every offset change makes onPrepareOptionsMenu run
                // again, so the save icon's colour follows the toolbar.
                getActivity().supportInvalidateOptionsMenu();
            } else {
                mBinding.fragmentEditProfileToolbar.setNavigationIcon(R.drawable.ic_back);
                mBinding.fragmentEditProfileToolbarTitleTv.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.agora_white));
                mIsAppbarLayoutCollapsed = false;
                getActivity().supportInvalidateOptionsMenu();
            }
        });
    }

    @Override
    public void showGenderPicker() {
        // Builds a dialog listing two labels. Choosing one passes both the displayed label and its
        // position, 0 for male and 1 for female, to the presenter.
        AlertDialog.Builder genderPicker = new AlertDialog.Builder(getContext());
        genderPicker.setTitle(getString(R.string.Edit_genderPlaceholder));

        ArrayAdapter<String> genderAdapter = new ArrayAdapter<String>(getContext(), android.R.layout
                .select_dialog_item);
        genderAdapter.add(getString(R.string.Generic_Male));
        genderAdapter.add(getString(R.string.Generic_Female));

        genderPicker.setNegativeButton(getString(R.string.Generic_Cancel), (dialogInterface, i) -> {
            // Cancel only closes the dialog; the presenter is not told.
            dialogInterface.dismiss();
        });
        genderPicker.setAdapter(genderAdapter, (dialog, which) -> {
            mPresenter.onGenderSelected(genderAdapter.getItem(which), which);
        });

        genderPicker.show();
    }

    @Override
    public void openPlacesPicker() {
        // The place picker is launched only when Google Play services report SUCCESS. Any other
        // status shows an error snackbar instead.
        int isPlayServiceAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable
                (getContext());
        if (isPlayServiceAvailable == ConnectionResult.SUCCESS) {
            ((BaseNavigationActivity) getActivity()).getNavigator().launchPlacePickerView(this,
                    PLACES_PICKER_REQUEST_CODE);
        } else {
            SnackbarUtils.showErrorSnackbar(mBinding.getRoot(), getString(R.string
                    .Generic_NoGooglePlayServicesInstalled));
        }
    }

    /**
     * Like the other launchers, this casts the host activity to BaseNavigationActivity, so the
     * fragment must be hosted by one.
     */
    @Override
    public void openProfileImagePicker() {
        ((BaseNavigationActivity) getActivity()).getNavigator()
                .launchImagePickerIntent(this, IMAGE_PICKER_USER_PICTURE_REQUEST_CODE);
    }

    @Override
    public void openCoverImagePicker() {
        ((BaseNavigationActivity) getActivity()).getNavigator()
                .launchImagePickerIntent(this, IMAGE_PICKER_COVER_PICTURE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch acts only on RESULT_OK. Cancelled or failed picks are silently ignored.
        if (requestCode == IMAGE_PICKER_USER_PICTURE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The timestamp gives each pick its own cache file. The remote name is built
                // inside the callback, once the image has been written.
                ImageUtils.getImageFromIntentAndSaveToFile(getContext(), resultCode, data, new File(getContext()
                        .getCacheDir(), "profile" + System.currentTimeMillis() + ".jpg"), file -> {
                    hideLoadingDialog();
                    mPresenter.onNewUserProfilePictureSelected(file, getProfileImageName());
                });
            }
        } else if (requestCode == IMAGE_PICKER_COVER_PICTURE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                ImageUtils.getImageFromIntentAndSaveToFile(getContext(), resultCode, data, new File(getContext()
                        .getCacheDir(), "cover" + System.currentTimeMillis() + ".jpg"), file -> {
                    hideLoadingDialog();
                    mPresenter.onNewUserCoverPictureSelected(file, getCoverImageName());
                });
            }
        } else if (requestCode == PLACES_PICKER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Decodes the chosen place from the returned intent and hands it to the presenter.
                Place place = PlacePicker.getPlace(getActivity(), data);
                mPresenter.onPlaceSelected(place);
            }
        }
    }

    /**
     * Builds the remote path from the session user's id and the current time in milliseconds, e.g.
     * id 42 at time 1234 gives "profile/42/1234.jpg".
     */
    private String getProfileImageName() {
        return "profile/" + Session.getInstance().getUserInformation(getContext()).getId() + "/" + System
                .currentTimeMillis() + ".jpg";
    }

    /**
     * Same scheme as the profile name under a "cover/" prefix, e.g. "cover/42/1234.jpg".
     */
    private String getCoverImageName() {
        return "cover/" + Session.getInstance().getUserInformation(getContext()).getId() + "/" + System
                .currentTimeMillis() + ".jpg";
    }

    @Override
    public void setProfileImage(File image) {
        // Shows the placeholder before loading the local file, so the earlier picture is not
        // displayed while the new one loads. It is shown again if loading fails.
        mBinding.fragmentEditProfileUserPictureIv.setImageDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.avatar_placeholder));
        ImageLoader.loadImageFittingImageView(getContext(), image, mBinding.fragmentEditProfileUserPictureIv, new
                ImageLoader.OnImageLoadedCallback() {
                    @Override
                    public void onImageLoadedSuccessfully() {
                    }

                    @Override
                    public void onErrorLoadingImage() {
                        showProfileImagePlaceholder();
                    }
                });
    }

    @Override
    public void setCoverImage(File image) {
        mBinding.fragmentEditProfileCoverIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable
                .cover_image_placeholder));
        ImageLoader.loadImageFittingImageView(getContext(), image, mBinding.fragmentEditProfileCoverIv, new
                ImageLoader.OnImageLoadedCallback() {
                    @Override
                    public void onImageLoadedSuccessfully() {
                    }

                    @Override
                    public void onErrorLoadingImage() {
                        showCoverImagePlaceholder();
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu first keeps items already in it from sitting beside, or being
        // duplicated by, this fragment's menu.
        menu.clear();
        inflater.inflate(R.menu.menu_edit_profile, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The icon changes only once a presenter exists: black on the collapsed light toolbar,
        // white on the expanded cover.
        if (mPresenter != null) {
            MenuItem done = menu.findItem(R.id.menu_profile_save);
            if (done != null) {
                done.setIcon(mIsAppbarLayoutCollapsed ? R.drawable.ic_check_black : R.drawable.ic_check_white);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_profile_save:
                // Saving is delegated to the presenter, and the item is still passed to the
                // superclass for its return value.
                mPresenter.onSaveChangesClicked();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setProfileImage(String url) {
        // Unlike the File overload, this keeps the current image until the URL loads, falling back
        // to the placeholder only on error.
        ImageLoader.loadImage(getContext(), url, mBinding.fragmentEditProfileUserPictureIv, new ImageLoader
                .OnImageLoadedCallback() {
            @Override
            public void onImageLoadedSuccessfully() {
            }

            @Override
            public void onErrorLoadingImage() {
                showProfileImagePlaceholder();
            }
        });
    }

    @Override
    public void setCoverImage(String url) {
        ImageLoader.loadImage(getContext(), url, mBinding.fragmentEditProfileCoverIv, new ImageLoader
                .OnImageLoadedCallback() {
            @Override
            public void onImageLoadedSuccessfully() {
            }

            @Override
            public void onErrorLoadingImage() {
                showCoverImagePlaceholder();
            }
        });
    }

    @Override
    public void disableUploadButtons() {
        // Makes the profile picture area and the cover edit icon ignore taps.
        mBinding.fragmentEditProfileEditCoverIv.setClickable(false);
        mBinding.fragmentEditProfileUserPictureLayout.setClickable(false);
    }

    @Override
    public void enableUploadButtons() {
        mBinding.fragmentEditProfileEditCoverIv.setClickable(true);
        mBinding.fragmentEditProfileUserPictureLayout.setClickable(true);
    }

    @Override
    public void publishProgress(int progress) {
        // The circular bar is always updated. The dialog is updated only while visible, so
        // progress reaching a hidden dialog is dropped.
        mBinding.fragmentEditProfileUploadCircularPb.setProgress(progress);
        if (mUploadingPictureProgressDialog != null && mUploadingPictureProgressDialog.isShowing()) {
            mUploadingPictureProgressDialog.setProgress(progress);
        }
    }

    @Override
    public void showUploadingPictureProgressDialog() {
        if (mUploadingPictureProgressDialog != null && !mUploadingPictureProgressDialog.isShowing()) {
            mUploadingPictureProgressDialog.show();
            // Seeds the newly shown dialog with the circular bar's current value, e.g. 60 if the
            // bar already shows 60, cast to int and dropping any fraction.
            mUploadingPictureProgressDialog.setProgress((int) mBinding.fragmentEditProfileUploadCircularPb
                    .getProgress());
        }
    }

    @Override
    public void onImageFinishedUploading() {
        // The profile update is sent from here only when the dialog is visible. If the upload ends
        // while the dialog is hidden, this method does nothing.
        if (mUploadingPictureProgressDialog.isShowing()) {
            mUploadingPictureProgressDialog.dismiss();
            mPresenter.performPutUserInfo();
        }
    }

    @Override
    public String getName() {
        // These fields' getText returns a String directly, whereas location and gender come from
        // TextViews and need toString.
        return mBinding.fragmentEditProfileNameEt.getText();
    }

    @Override
    public void setName(String name) {
        mBinding.fragmentEditProfileNameEt.setText(name);
    }

    @Override
    public String getUsername() {
        return mBinding.fragmentEditProfileUsernameEt.getText();
    }

    @Override
    public String getBio() {
        return mBinding.fragmentEditProfileBioEt.getText();
    }

    @Override
    public void setBio(String bio) {
        mBinding.fragmentEditProfileBioEt.setText(bio);
    }

    @Override
    public String getPhone() {
        return mBinding.fragmentEditProfileNumberEt.getText();
    }

    @Override
    public void setPhone(String phone) {
        mBinding.fragmentEditProfileNumberEt.setText(phone);
    }

    @Override
    public String getLocation() {
        // Holds the text last set by setLocation, not the raw place object.
        return mBinding.fragmentEditProfileLocationTv.getText().toString();
    }

    @Override
    public void setLocation(String location) {
        mBinding.fragmentEditProfileLocationTv.setText(location);
    }

    @Override
    public String getTrademark() {
        return mBinding.fragmentEditProfileTrademarkEt.getText();
    }

    @Override
    public void setTrademark(String trademark) {
        mBinding.fragmentEditProfileTrademarkEt.setText(trademark);
    }

    @Override
    public String getGender() {
        // Returns the displayed label, not the position that was passed to the presenter on
        // selection.
        return mBinding.fragmentEditProfileGenderTv.getText().toString();
    }

    @Override
    public void setGender(String gender) {
        mBinding.fragmentEditProfileGenderTv.setText(gender);
    }

    @Override
    public void navigateBackToUserProfile() {
        // Relies on the host being a BaseNavigationActivity and removes this fragment from its
        // stack.
        BaseNavigationActivity activity = (BaseNavigationActivity) getActivity();
        activity.popFragment();
    }

    @StringRes
    @Override
    protected int getScreenName() {
        return R.string.edit_fragment;
    }

    @Override
    public void setUserName(String userName) {
        mBinding.fragmentEditProfileUsernameEt.setText(userName);
    }

    @Override
    public void setEmail(String email) {
        mBinding.fragmentEditProfileEmailTv.setText(email);
    }

    @Override
    public void showProfileImagePlaceholder() {
        mBinding.fragmentEditProfileUserPictureIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R
                .drawable.avatar_placeholder));
    }

    @Override
    public void showCoverImagePlaceholder() {
        mBinding.fragmentEditProfileCoverIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable
                .cover_image_placeholder));
    }

    /**
     * Returns true for every back press without consulting the presenter.
     */
    @Override
    public boolean onFragmentBackButtonPressed() {
        return true;
    }

    public void setOnProfileUpdatedListener(EditProfilePresenter.OnProfileUpdatedListener listener) {
        // Only stores the listener. It reaches the presenter when createPresenter runs, so it has
        // to be set before then.
        mOnProfileEditedListener = listener;
    }
}
