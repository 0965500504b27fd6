/*
 * Drives sign-up in two flows: a full account flow (username, email, password) and a Facebook flow
 * that asks only for a username. The view reports each step it shows through
 * onNewSignUpScreenLoaded, and the Next action is dispatched on that stored step to an
 * availability check or to the final sign-up request. Each data-source callback hides the loading
 * dialog and then advances the view, reveals an inline error or shows a generic snackbar. A
 * successful sign-up saves the session, finishes the screen and then fetches the profile to store
 * it and report the registration.
 */
package com.evdedex.agoraimages.presentation.login.agorasignup;

import android.support.annotation.IntDef;
import android.view.View;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.data.preferences.UserPrefs;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity;
import com.evdedex.agoraimages.entitites.auth.SessionEntity;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.tracking.AnalyticsTracker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AgoraSignUpPresenter extends BasePresenter<AgoraSignUpContract.View> implements AgoraSignUpContract.Presenter {

    /**
     * The account flow walks all three steps; the Facebook flow stops after the username and signs
     * up with stored Facebook data.
     */
    public static final int FLOW_AGORA_ACCOUNT =   0;
    public static final int FLOW_FACEBOOK_ACCOUNT =   1;

    /**
     * Source-only annotation that lets lint flag any int other than the two FLOW_ constants where
     * a flow is expected.
     */
    @IntDef({FLOW_AGORA_ACCOUNT,
            FLOW_FACEBOOK_ACCOUNT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CurrentSignUpFlow {
    }

    private int mCurrentSignUpFlow;
    /**
     * Step the view currently shows. It starts at the username step and changes only through
     * onNewSignUpScreenLoaded, which the fragment calls on each step change.
     */
    private int mCurrentSignUpView = AgoraSignupFragment.VIEW_USERNAME;

    public AgoraSignUpPresenter(AgoraSignUpContract.View view, @CurrentSignUpFlow int currentSignUpFlow){
        super(view);
        mCurrentSignUpFlow = currentSignUpFlow;
    }

    @Override
    public void fetchRemoteData() {
        /* no-op */
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public void fillViews() {
        // The Facebook flow uses only the username step, so the step dots are hidden; INVISIBLE
        // keeps their space in the layout. Any other flow value leaves the stepper untouched.
        if(mCurrentSignUpFlow == FLOW_FACEBOOK_ACCOUNT) {
            mView.setStepperVisibility(View.INVISIBLE);
        } else if (mCurrentSignUpFlow == FLOW_AGORA_ACCOUNT) {
            mView.setStepperVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNewSignUpScreenLoaded(int newView) {
        mCurrentSignUpView = newView;
    }

    @Override
    public void onSignupBackArrowPressed(){
        // Hands the arrow press to the activity's back handling instead of changing the step here.
        mView.getActivity().onBackPressed();
    }

    @Override
    public void onSignUpNextButtonPressed() {
        // Dispatches on the last step the view reported. For example, with step 1 (VIEW_EMAIL) the
        // typed email is checked for availability. An unknown step does nothing.
        switch (mCurrentSignUpView) {
            case AgoraSignupFragment.VIEW_USERNAME:
                checkUsername(mView.getUsername());
                break;
            case AgoraSignupFragment.VIEW_EMAIL:
                checkEmail(mView.getEmail());
               break;
            case AgoraSignupFragment.VIEW_PASSWORD:
                performAgoraAccountSignUp();
                break;
            default: //no-op
                break;
        }
    }

    /**
     *  Agora account SignUp logic
     */
    @Override
    public void checkUsername(String username) {
        // The username is passed exactly as the view returns it. A taken name reveals the inline
        // error; a free one either advances to the email step or, in the Facebook flow, signs up
        // at once.
        mDataSource.checkUsernameAvailable(username, new AgoraDataSource.OnDataSourceCallback<AvailabilityEntity>() {
            @Override
            public void onDataSourceFetchSuccess(AvailabilityEntity entity) {
                mView.hideLoadingDialog();
                if (entity.isAvailable()) {
                    if(mCurrentSignUpFlow == FLOW_AGORA_ACCOUNT){
                        mView.loadEmailView(false);
                    } else if (mCurrentSignUpFlow == FLOW_FACEBOOK_ACCOUNT){
                        performFacebookAccountSignUp();
                    }

                } else {
                    mView.showAlreadyUsedUsernameError();
                }
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
                // Request failures show a generic message; the error text from the data source is
                // not displayed.
                mView.showErrorSnackbar(getString(R.string.Generic_Error));
            }
        });
    }

    @Override
    public void checkEmail(String email) {
        mDataSource.checkEmailAvailable(email.toLowerCase(), new AgoraDataSource.OnDataSourceCallback<AvailabilityEntity>() {
            @Override
            public void onDataSourceFetchSuccess(AvailabilityEntity entity) {
                mView.hideLoadingDialog();
                if (entity.isAvailable()) {
                    mView.loadPasswordView(false);
                } else {
                    mView.showAlreadyUsedEmailError();
                }
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
                mView.showErrorSnackbar(getString(R.string.Generic_Error));
            }
        });
    }

    @Override
    public void performAgoraAccountSignUp() {
        mView.hideSoftKeyboard();
        // Username and email are lowercased for the request and the password is sent unchanged.
        // The locale string, such as en_US, comes from the activity's current configuration.
        String userName = mView.getUsername().toLowerCase();
        String email = mView.getEmail();
        String password = mView.getPassword();

        mDataSource.signUpWithAgoraAccount(userName,
                email.toLowerCase(),
                password,
                mView.getActivity().getResources().getConfiguration().locale.toString(),
                new AgoraDataSource.OnDataSourceCallback<SessionEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(SessionEntity entity) {
                        mView.hideLoadingDialog();
                        // Only a true status counts as a completed sign-up. The session is saved
                        // before the view finishes the screen, and the profile request follows.
                        // With a false status, only the loading dialog is hidden.
                        if (entity.isStatus()) {
                            Session.getInstance().saveSession(entity);
                            mView.onAuthenticationFinished();

                            requestUserProfile("agora");
                        }
                    }

                    @Override
                    public void onDataSourceFetchError(String error) {
                        mView.hideLoadingDialog();
                        mView.showErrorSnackbar(getString(R.string.Generic_Error));
                    }
                });
    }

    /**
     * Runs after a successful sign-up. method is the registration label sent to analytics, "agora"
     * or "facebook" depending on the caller.
     */
    private void requestUserProfile(String method){
        mDataSource.getUserProfile(new AgoraDataSource.OnDataSourceCallback<UserProfileEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserProfileEntity entity) {
                // On success the profile is stored, the registration is tracked with the user id
                // and method, and the id is pushed to OneSignal. A failed profile request is
                // dropped without any message.
                Session.getInstance().saveUserInformation(mView.getActivity(), entity);

                AnalyticsTracker.getInstance().trackUserRegistration(entity.getId(), method);

                mDataSource.pushUserIdToOneSignal(entity.getId());
            }

            @Override
            public void onDataSourceFetchError(String error) {

            }
        });
    }

    @Override
    public void performFacebookAccountSignUp(){
        // The username comes from the form; every other field comes from the Facebook data held in
        // UserPrefs.
        String username = mView.getUsername();
        String email = UserPrefs.getInstance(mView.getActivity()).facebookEmail();
        String name = UserPrefs.getInstance(mView.getActivity()).facebookName();
        String birthday = UserPrefs.getInstance(mView.getActivity()).facebookBirthday();
        String gender = UserPrefs.getInstance(mView.getActivity()).facebookGender();
        String facebookId = UserPrefs.getInstance(mView.getActivity()).facebookUserId();

        // The stored email may be null. It is lowercased only when present, and null is passed
        // through as is.
        mDataSource.signUpWithFacebookAccount( username,
                email != null?email.toLowerCase():null,
                facebookId,
                mView.getActivity().getResources().getConfiguration().locale.toString(),
                name,
                birthday,
                gender,
                new AgoraDataSource.OnDataSourceCallback<SessionEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(SessionEntity entity) {
                        mView.hideLoadingDialog();
                        // Same success handling as the account flow, but the registration is
                        // reported under the facebook label.
                        if (entity.isStatus()) {
                            Session.getInstance().saveSession(entity);
                            mView.onAuthenticationFinished();

                            requestUserProfile("facebook");

                        }
                    }

                    @Override
                    public void onDataSourceFetchError(String error) {
                        mView.hideLoadingDialog();
                        mView.showErrorSnackbar(getString(R.string.Generic_Error));
                    }
                });
    }

    @Override
    public int getCurrentSignUpView() {
        return mCurrentSignUpView;
    }

    @Override
    public void setSignUpFlow(@CurrentSignUpFlow int currentSignUpFlow) {
        // Changes the flow after construction. Later checkUsername and fillViews calls use the new
        // value.
        mCurrentSignUpFlow = currentSignUpFlow;
    }
}
