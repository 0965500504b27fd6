/*
 * Signs a user in with a Google token. checkAuthToken asks the sign-in repository whether the
 * token already maps to an account. If it does, login runs; if not, the email is stored and a
 * not-logged result is returned. login exchanges the token for a session, saves it in both Session
 * and UserPrefs, then fetches the profile paired with a GDPR check, and pushes the user id to
 * Braze and RevenueCat before calling succesFunc. All subscriptions share one CompositeDisposable,
 * and login errors go to errorLoginStream rather than a callback.
 */
package com.evdedex.agoraimages.domain.interactor

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.data.repository.IAgoraLoginSignupRepository
import com.evdedex.agoraimages.data.repository.ISignInRepository
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.checkers.CheckGDPREntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.zendesk.ZendeskManager
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class SigninGoogleInteractor(
    val lifeCycleOwner: LifecycleOwner,
    val signinRepository: ISignInRepository,
    val profileRepository: IAgoraLoginSignupRepository,
    val userPrefs: UserPrefs
) : ISigninGoogleInteractor {


    val disposable = CompositeDisposable()
    /**
     * A PublishSubject only delivers to observers already subscribed, so a listener must subscribe
     * before login is called or it will miss the error.
     */
    val errorLoginStream = PublishSubject.create<Throwable>()

    fun login(
        tokenId: String,
        email: String,
        succesFunc: (Pair<Boolean, CheckGDPREntity>) -> Unit
    ) {

        signinRepository.loginGoogle(tokenId)
            .flatMap {
                // The session is saved before the profile request because that request uses its
                // userId; a null userId throws inside flatMap and arrives on errorLoginStream.
                Session.getInstance().saveSession(it)
                userPrefs.saveSession(session = it)

                profileRepository.getUserData(
                    it.userId!!,
                    TextUtils.isEmpty(userPrefs.getUserBrazeAttrs())
                )
            }
            .subscribeBy(
                onNext = { user ->
                    val ctx = (lifeCycleOwner as Fragment).context
                   Session.getInstance().saveUserInformation(ctx, user.first)
                    setBrazeManagerAttributes(user, ctx, email)
                    setUserIdForRevenueCat(user.first.id)
                    succesFunc(Pair(true, user.second))
                },
                onError = {
                    errorLoginStream.onNext(it)
                }
            ).addTo(disposable)
    }


    private fun setBrazeManagerAttributes(
        it: Pair<UserProfileEntity, CheckGDPREntity>,
        ctx: Context?,
        loginEmail: String
    ) {
        // Braze is updated only when both the profile id and the context are present; otherwise
        // nothing is sent.
        if (it.first.id != null && ctx != null) {
            BrazeManager.setUserId(ctx, it.first.id!!)
            // The email recorded is the one passed to login, not one taken from the profile.
            BrazeManager.setUserEmail(ctx, loginEmail)
            BrazeManager.syncUserAttributes(ctx,  it.first)
        }
    }

    private fun setUserIdForRevenueCat(userId: String?) {
        if(userId != null) {
            // Neither callback acts, so the RevenueCat outcome never changes the sign-in result.
            Purchases.sharedInstance.logIn(userId, object :LogInCallback{
                override fun onError(error: PurchasesError) {
                }
                override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                }
            } )
        }
    }

    private fun setZendeskIdentity() {
        val userProfile = Session.getInstance().profileEntity
        ZendeskManager.setIdentity(userProfile.id)
    }

    override fun checkAuthToken(
        googleAuthToken: String,
        email: String,
        succesFunc: (Pair<Boolean, CheckGDPREntity>) -> Unit,
        errorFunc: () -> Unit
    ) {
        signinRepository.checkTokenGoogle(googleAuthToken).subscribeBy(
            onError = { errorFunc() },
            onNext = { isLogged ->
                if (isLogged)
                    performGoogleLogin(googleAuthToken, email, succesFunc)
                else {
                    // No session is created on this path; the result is Pair(false,
                    // CheckGDPREntity(false)).
                    userPrefs.setGoogleEmail(email)
                    succesFunc(Pair(isLogged, CheckGDPREntity(false)))
                }
            }
        ).addTo(disposable)
    }

    private fun performGoogleLogin(
        googleAuthToken: String,
        email: String,
        succesFunc: (Pair<Boolean, CheckGDPREntity>) -> Unit
    ) {
        login(googleAuthToken, email, succesFunc)
    }
}
