/*
 * Drives the onboarding screen, chiefly Facebook sign-in. A tap starts the Facebook login through
 * the manager, the fragment later passes the activity result back through finishFacebookLogin, and
 * the manager reports success, cancel or error through the callback methods here. On success the
 * token, user id and Graph profile fields are stored in UserPrefs, then the data source is asked
 * whether the Facebook id is already registered: registered accounts are logged in and the
 * activity finished, unregistered ones go to sign-up flow 1. Other taps navigate or open
 * locale-specific legal pages.
 */
package com.evdedex.agoraimages.presentation.login.agoraonboarding;

import android.content.Intent;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.data.preferences.UserPrefs;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity;
import com.evdedex.agoraimages.entitites.auth.SessionEntity;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.facebook.FacebookLoginManager;
import com.evdedex.agoraimages.presentation.login.manager.facebook.FacebookLoginManagerContract;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.evdedex.agoraimages.utils.Logger;
import com.evdedex.agoraimages.utils.SnackbarUtils;
import com.evdedex.agoraimages.utils.URLs;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;

public class AgoraOnBoardingPresenter extends BasePresenter<AgoraOnBoardingContract.View> implements AgoraOnBoardingContract.Presenter,
        FacebookLoginManagerContract.FacebookLoginCallback {

    /**
     * One manager serves the login request, the activity result and the Graph request, so all
     * three go through the same instance.
     */
    private FacebookLoginManager mFacebookLoginManager = new FacebookLoginManager();

    public AgoraOnBoardingPresenter(AgoraOnBoardingContract.View onBoardingView) {
        super(onBoardingView);
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public void fetchRemoteData() {

    }

    @Override
    public void fillViews() {

    }

    @Override
    public void performFacebookAuthentication() {
        mFacebookLoginManager.performFacebookLoginWithReadPermissions(mView.getFragmentInstance(), this);
    }

    @Override
    public void launchAgoraSignUpFlow() {
        // Flow 0 marks a sign-up started from the button, unlike flow 1 used after an unregistered
        // Facebook login.
        mView.navigateToSignUpView(0);
    }

    @Override
    public void launchAgoraLoginFlow() {
        mView.navigateToLoginView();
    }

    @Override
    public void finishFacebookLogin(int requestCode, int resultCode, Intent data) {
        mFacebookLoginManager.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onFacebookLoginSuccess(String accessToken, String userId) {
        Logger.d("Facebook login", "Success");

        // Token and user id are written before the Graph request, so they stay stored even if that
        // request or a later step fails.
        UserPrefs.getInstance(mView.getActivity()).setFacebookAccessToken(accessToken);
        UserPrefs.getInstance(mView.getActivity()).setFacebookUserId(userId);

        mFacebookLoginManager.requestAdditionalGraphInformation((jsonObject) -> {
            String name = null;
            String email = null;
            String birthday = null;
            String gender = null;

            // Each field stays null when absent or when the object is null; a JSONException stops
            // reading the remaining fields, but the flow still continues with what was read.
            if (jsonObject != null) {
                try {
                    if (jsonObject.has("name")) {
                        name = jsonObject.getString("name");
                    }
                    if (jsonObject.has("email")) {
                        email = jsonObject.getString("email");
                    }
                    if (jsonObject.has("birthday")) {
                        birthday = jsonObject.getString("birthday");
                    }
                    if (jsonObject.has("gender")) {
                        gender = jsonObject.getString("gender");
                    }
                } catch (JSONException ex) {
                    ErrorReporter.getInstance().log(ex);
                }
            }

            UserPrefs.getInstance(mView.getActivity()).setFacebookName(name);
            UserPrefs.getInstance(mView.getActivity()).setFacebookEmail(email);
            // The birthday is expected as month/day/year and stored in ISO 8601 form; a parse
            // failure is logged and no birthday is written.
            if (!TextUtils.isEmpty(birthday)) {
                try {
                    UserPrefs.getInstance(mView.getActivity()).setFacebookBirthday(AgoraDateUtils.fromDateToISO8601(new SimpleDateFormat("MM/dd/yyyy").parse(birthday)));
                } catch (ParseException ex) {
                    ErrorReporter.getInstance().log(ex);
                }
            }
            UserPrefs.getInstance(mView.getActivity()).setFacebookGender(gender);

            // Runs whether or not the Graph data arrived, so email may be null here.
            checkFacebookUserIdAlreadyRegistered(accessToken, userId, email);
        });
    }

    private void checkFacebookUserIdAlreadyRegistered(String accessToken, String userId, String email) {
        mDataSource.checkFacebookIdAlreadyRegistered(userId, email, new AgoraDataSource.OnDataSourceCallback<AvailabilityEntity>() {
            @Override
            public void onDataSourceFetchSuccess(AvailabilityEntity availabilityEntity) {
                // Not available means an account already uses this Facebook id, so the user is
                // logged in; available means there is no account yet, so sign-up flow 1 opens.
                if (!availabilityEntity.isAvailable()) {
                    performFacebookLogin(accessToken, userId, email);
                } else {
                    mView.hideLoadingDialog();
                    mView.navigateToSignUpView(1);
                }
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.hideLoadingDialog();
                SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Login_ErrorMessageLabel));
            }
        });
    }

    private void performFacebookLogin(String accessToken, String userId, String email) {
        mDataSource.loginWithFacebook(accessToken, userId, email, new AgoraDataSource.OnDataSourceCallback<SessionEntity>() {
            @Override
            public void onDataSourceFetchSuccess(SessionEntity sessionEntity) {
                // A response with status false gets the same error snackbar as a failed request.
                if (sessionEntity.isStatus()) {
                    // Stores the session both in the Session instance and in preferences before
                    // the activity is finished.
                    Session.getInstance().saveSession(sessionEntity);
                    UserPrefs.getInstance(mView.getActivity()).saveSession(sessionEntity);
                    mView.hideLoadingDialog();
                    mView.onAuthenticationFinished();
                    // The profile request starts after the activity has been asked to finish; on
                    // success it only stores the profile and pushes its id, with no further UI.
                    requestUserProfile();
                } else {
                    mView.hideLoadingDialog();
                    SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Login_ErrorMessageLabel));
                }
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.hideLoadingDialog();
                SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Login_ErrorMessageLabel));
            }
        });
    }

    private void requestUserProfile() {
        mDataSource.getUserProfile(new AgoraDataSource.OnDataSourceCallback<UserProfileEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserProfileEntity userProfileEntity) {
                Session.getInstance().saveUserInformation(mView.getActivity(), userProfileEntity);
                mDataSource.pushUserIdToOneSignal(userProfileEntity.getId());
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
            }
        });
    }

    @Override
    public void onFacebookLoginCancelled() {
        // Cancellation only logs; no message is shown.
        Logger.d("Facebook login", "Cancel");
    }

    @Override
    public void onFacebookLoginError(String errorMessage) {
        SnackbarUtils.showErrorSnackbar(mView.getRootView(), getString(R.string.Login_ErrorMessageLabel));
        Logger.d("Facebook login", "Error: " + errorMessage);
    }

    @Override
    public void onTermsAndConditionsClicked() {
        // The choice depends on the device locale's country code, not its language: only country
        // ES gets the Spanish page, and every other country gets English.
        if (Locale.getDefault().getCountry().equals("ES")) {
            mView.navigateToWebViewFragment(URLs.TAC_ES.getUrl());
        } else {
            mView.navigateToWebViewFragment(URLs.TAC_EN.getUrl());
        }
    }

    @Override
    public void onPrivacyPolicyClicked() {
        // Same country rule as the terms link.
        if (Locale.getDefault().getCountry().equals("ES")) {
            mView.navigateToWebViewFragment(URLs.PRIVACY_POLICY_ES.getUrl());
        } else {
            mView.navigateToWebViewFragment(URLs.PRIVACY_POLICY_EN.getUrl());
        }
    }
}
