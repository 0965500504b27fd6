/*
 * Pairs the onboarding view and presenter: the view forwards taps and the Facebook activity
 * result, and the presenter answers through navigation and finish calls on the view.
 */
package com.evdedex.agoraimages.presentation.login.agoraonboarding;

import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;

public interface AgoraOnBoardingContract {

    interface View extends BaseView {

        Fragment getFragmentInstance();

        void navigateToLoginView();

        /**
         * The presenter passes 0 from the sign-up button and 1 when a Facebook account is not yet
         * registered.
         */
        void navigateToSignUpView(int currentSignupFlow);

        void onAuthenticationFinished();

        void navigateToWebViewFragment(String url);
    }

    interface Presenter extends IBasePresenter {

        void performFacebookAuthentication();

        void launchAgoraSignUpFlow();

        void launchAgoraLoginFlow();

        void finishFacebookLogin(int requestCode, int resultCode, Intent data);

        void onTermsAndConditionsClicked();

        void onPrivacyPolicyClicked();
    }
}
