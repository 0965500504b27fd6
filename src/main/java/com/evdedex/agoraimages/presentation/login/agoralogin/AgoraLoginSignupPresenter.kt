/*
 * Connects the login/signup view and its interactor in both directions during initialize. Actions
 * the user takes on the view are forwarded to interactor calls, and interactor results are routed
 * back to the matching view methods. Facebook login success and ordinary login success both end in
 * view.onSuccessLogin.
 */
package com.evdedex.agoraimages.presentation.login.agoralogin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IAgoraLoginSignupInteractor

class AgoraLoginSignupPresenter(val view: IAgoraLoginSignupFragment,
                                val service : IAgoraLoginSignupInteractor ) : BasePresenter(view, service), LifecycleObserver{

    /**
     * The annotation runs this on ON_CREATE only once the presenter is registered as a lifecycle
     * observer.
     */
    @OnLifecycleEvent( Lifecycle.Event.ON_CREATE )
    override fun initialize() {
        super.initialize()

        view.apply {

            // The pair's first and second strings go to doLogin in that order.
            onPostLogin {service.doLogin( it.first, it.second ) }
            onGetMyProfile { service.onGetUserProfile( it ) }
            onPostFacebookLogin { service.doFacebookLogin() }
            onResultFacebookLogin { service.onResultFacebookLogin( it ) }
            updateTAC { service.updateGDPR() }
        }

        service.apply {

            onSuccessLogin { view.onSuccessLogin( it ) }
            onSuccessGetUserProfile { view.onSuccessGetMyProfile( it ) }
            onSuccessCheckFacebookId { view.onSuccessCheckFacebookId( it ) }
            onSuccessFacebookLogin { view.onSuccessLogin( it ) }
            onSuccessUpdateGDPR { view.onSuccessUpdateTAC() }
            onCancelFacebookLogin { view.onCancelLoginFacebook( it ) }
            onErrorFacebookLogin { view.onErrorLoginFacebook() }
            onErrorFacebookEmail { view.onFacebookEmailError() }
            onDomainError { view.onDomainError( it ) }
        }

    }
}
