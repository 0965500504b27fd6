/*
 * Requests guest tokens and refreshed access tokens from the session repository and forwards each
 * result into its own hot subject. Failures on both paths go to the inherited errorsStream through
 * its onNext. Callbacks registered through the onSuccess methods get only later emissions, since
 * the subjects don't replay, so register them before the request completes. Every subscription is
 * added to the inherited disposables.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.network.model.request.auth.RefreshTokenRequestModel
import com.evdedex.agoraimages.data.repository.SessionRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.auth.RefreshTokenEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class SessionInteractor(owner : LifecycleOwner , val sessionRepository : SessionRepository) : BaseInteractor(owner) , ISessionInteractor{

    private val guestTokenStream = PublishSubject.create<RefreshTokenEntity>()
    private val refreshTokenStream = PublishSubject.create<RefreshTokenEntity>()

    override fun requestGuestToken() {
        val requestBody = RefreshTokenRequestModel()
        requestBody.grantType = "guest"
        // The grant type is fixed to guest here, while the refresh path takes it from the caller.
        sessionRepository.getRequestGuestToken(requestBody).subscribe(guestTokenStream::onNext, errorsStream::onNext).addTo(disposables)
    }

    override fun refreshAccesToken(refreshToken: String, grantType: String) {
        val requestBody = RefreshTokenRequestModel()
        requestBody.grantType = grantType
        sessionRepository.getRefreshAccessToken(refreshToken , requestBody).subscribe(refreshTokenStream::onNext, errorsStream::onNext).addTo(disposables)
    }

    override fun onSuccessGuestToken(onSuccess: (RefreshTokenEntity) -> Unit) {
        guestTokenStream.subscribe { onSuccess(it) }.addTo(disposables)
    }

    override fun onSuccessRefreshToken(onSuccess: (RefreshTokenEntity) -> Unit) {
        refreshTokenStream.subscribe { onSuccess(it) }.addTo(disposables)
    }


}
