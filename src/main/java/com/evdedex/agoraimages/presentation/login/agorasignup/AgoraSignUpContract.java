/*
 * Defines how the sign-up screen and its presenter talk to each other. The presenter moves the
 * view through a username, email and password sequence and tells it which step or inline error to
 * show. The view hands back the typed values and reports each step change through
 * onNewSignUpScreenLoaded.
 */
package com.evdedex.agoraimages.presentation.login.agorasignup;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;

public interface AgoraSignUpContract {
    interface View extends BaseView {
        /**
         * isBackwards is true when returning to an earlier step and false when advancing; it picks
         * the slide direction of the step animations.
         */
        void loadUserNameView(boolean isBackwards);

        void loadEmailView(boolean isBackwards);

        void loadPasswordView(boolean isBackwards);

        void showAlreadyUsedUsernameError();

        void showAlreadyUsedEmailError();

        String getUsername();

        String getEmail();

        String getPassword();

        void setStepperVisibility(int visibility);

        void onAuthenticationFinished();
    }

    interface Presenter extends IBasePresenter {
        void onSignupBackArrowPressed();

        void onSignUpNextButtonPressed();

        void onNewSignUpScreenLoaded(int newView);

        void checkUsername(String username);

        void checkEmail(String email);

        void performAgoraAccountSignUp();

        void performFacebookAccountSignUp();

        int getCurrentSignUpView();

        void setSignUpFlow(int currentSignUpFlow);
    }
}
