/*
 * Defines both sides of the login screen's MVP pair: the presenter receives the user's actions
 * (login, back, forgot password, reset request) and answers through the view's three result
 * callbacks.
 */
package com.evdedex.agoraimages.presentation.login.agoralogin;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;

public interface AgoraLoginContract {
    interface View extends BaseView {
        void onAuthenticationFinished();

        void showForgotPasswordDialog();

        void showInvalidUsernameOrPasswordView();
    }

    interface Presenter extends IBasePresenter {
        void performAgoraLogin(String username, String password);

        void onLoginBackArrowPressed();

        void onForgotPasswordButtonPressed();

        void onResetPasswordInsideDialogButtonPressed(String userEmail);
    }
}
