/*
 * Login presenter that turns view actions into data source calls and reports the results to the
 * view. A successful login stores the session in both the Session singleton and UserPrefs and
 * tells the view to finish. It then fetches the user profile, stores it and registers the user id
 * with OneSignal. A password reset posts the typed email and shows a success or error snackbar.
 */
package com.evdedex.agoraimages.presentation.login.agoralogin;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.data.preferences.UserPrefs;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.auth.SessionEntity;
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.utils.SnackbarUtils;

public class AgoraLoginPresenter extends BasePresenter<AgoraLoginContract.View> implements AgoraLoginContract.Presenter {

    public AgoraLoginPresenter(AgoraLoginContract.View view) {
        super(view);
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
    public void onForgotPasswordButtonPressed() {
        mView.showForgotPasswordDialog();
    }

    @Override
    public void onResetPasswordInsideDialogButtonPressed(String userEmail) {
        // Both callbacks hide the loading dialog. A response whose isSuccess is false shows the
        // same generic error as a fetch failure.
        mDataSource.postEditUserPassword(userEmail, new AgoraDataSource.OnDataSourceCallback<SuccessOrNotEntity>() {
            @Override
            public void onDataSourceFetchSuccess(SuccessOrNotEntity successOrNotEntity) {
                mView.hideLoadingDialog();
                if (successOrNotEntity.isSuccess()) {
                    SnackbarUtils.showMessage(
                            mView.getRootView(),
                            getString(R.string.Login_PasswordResetSuccess));
                } else {
                    SnackbarUtils.showErrorSnackbar(
                            mView.getRootView(),
                            getString(R.string.Generic_Error));
                }
            }

            @Override
            public void onDataSourceFetchError(String message) {
                mView.hideLoadingDialog();
                SnackbarUtils.showErrorSnackbar(
                        mView.getRootView(),
                        getString(R.string.Generic_Error));
            }
        });
    }

    @Override
    public void performAgoraLogin(String username, String password) {
        mDataSource.login(username, password, new AgoraDataSource.OnDataSourceCallback<SessionEntity>() {
            @Override
            public void onDataSourceFetchSuccess(SessionEntity sessionEntity) {
                mView.hideLoadingDialog();

                // A response whose status is false is handled like wrong credentials, and no
                // session is stored.
                if (sessionEntity.isStatus()) {
                    //Save session
                    Session.getInstance().saveSession(sessionEntity);
                    // Stored in both places before the view is told, so the session exists by the
                    // time the activity finishes.
                    UserPrefs.getInstance(mView.getActivity()).saveSession(sessionEntity);

                    mView.onAuthenticationFinished();

                    // Request information about user
                    requestUserProfile();
                } else {
                    mView.showInvalidUsernameOrPasswordView();
                }
            }

            @Override
            public void onDataSourceFetchError(String message) {
                mView.hideLoadingDialog();
                // The error message is ignored, and every failure shows the same
                // invalid-credentials view.
                mView.showInvalidUsernameOrPasswordView();
            }
        });
    }

    private void requestUserProfile() {
        // Runs after onAuthenticationFinished has finished the activity. Errors are ignored, so
        // the profile and the OneSignal id stay unset when this fetch fails.
        mDataSource.getUserProfile(new AgoraDataSource.OnDataSourceCallback<UserProfileEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserProfileEntity userProfileEntity) {
                Session.getInstance().saveUserInformation(mView.getActivity(), userProfileEntity);
                mDataSource.pushUserIdToOneSignal(userProfileEntity.getId());
            }

            @Override
            public void onDataSourceFetchError(String message) {

            }
        });
    }

    @Override
    public void onLoginBackArrowPressed() {
        // The back arrow behaves like the system back button of the host activity.
        mView.getActivity().onBackPressed();
    }
}
