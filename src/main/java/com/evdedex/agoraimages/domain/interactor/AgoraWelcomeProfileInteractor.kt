/*
 * Connects signup and profile actions to the login-signup repository: it builds signup requests
 * for email, Facebook and Google registration, checks whether a username is available and loads
 * the current user's profile. Each request method subscribes to a repository call and pushes the
 * result into a private PublishSubject, while failures go to the inherited errorsStream. The
 * matching onSuccess methods attach callbacks to those subjects. A PublishSubject does not replay,
 * so a callback must be registered before its request emits or the result is missed. Every
 * subscription is added to the shared disposables.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.network.model.request.auth.SignupRequestModel
import com.evdedex.agoraimages.data.repository.IAgoraLoginSignupRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.domain.mapper.user.UserEntitiesMapper
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.user.SimpleUserEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.tracking.AnalyticsTracker

import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Takes the lifecycle owner only to pass it to BaseInteractor, and keeps the repository public as
 * service.
 */
class AgoraWelcomeProfileInteractor(
    owner: LifecycleOwner,
    val service: IAgoraLoginSignupRepository
) : BaseInteractor(owner), IAgoraWelcomeProfileInteractor {

    /**
     * These subjects separate request from delivery: request methods call onNext, and subscribers
     * added by the onSuccess methods receive the values. Facebook and Google results get their own
     * subjects, so each signup path has its own callback.
     */
    private val signupObservable = PublishSubject.create<SessionEntity>()
    private val facebookSignupObservable = PublishSubject.create<SessionEntity>()
    private val googleSignupObservable = PublishSubject.create<SessionEntity>()
    private val usernameObservable = PublishSubject.create<AvailabilityEntity>()
    private val userProfileObservable = PublishSubject.create<UserProfileEntity>()

    override fun onSignup(user: SimpleUserEntity) {
        val userRequest: SignupRequestModel
        // The referral token is passed only when it is not empty. Otherwise the argument is left
        // out and SignupRequestModel's default value for referralToken applies.
        if (user.referralToken != "") {
            userRequest = SignupRequestModel(
                userName = user.username,
                email = user.email,
                password = user.password,
                locale = user.locale,
                acceptTerms = user.acceptTerms,
                acceptMarketing = user.acceptMails,
                referralToken = user.referralToken,
                socialNetworks = UserEntitiesMapper.getSocialNetworksModel(user.socialNetworks)
            )
        } else {
            // Same request as the referral branch, except referralToken is left out.
            userRequest = SignupRequestModel(
                userName = user.username,
                email = user.email,
                password = user.password,
                locale = user.locale,
                acceptTerms = user.acceptTerms,
                acceptMarketing = user.acceptMails,
                socialNetworks = UserEntitiesMapper.getSocialNetworksModel(user.socialNetworks)
            )
        }

        // A success is routed to signupObservable and a failure to errorsStream. Either way the
        // subscription is added to disposables.
        service.signup(userRequest)
            .subscribe(Consumer {
                signupObservable.onNext(it)
            }, Consumer {
                errorsStream.onNext(it)
            }).addTo(disposables)
    }

    /**
     * Builds the same request as onSignup but with no password; facebookId identifies the account
     * instead.
     */
    override fun onSignupFacebook(user: SimpleUserEntity) {
        val userRequest: SignupRequestModel
        if (user.referralToken != "") {
            userRequest = SignupRequestModel(
                userName = user.username,
                email = user.email,
                locale = user.locale,
                acceptTerms = user.acceptTerms,
                acceptMarketing = user.acceptMails,
                referralToken = user.referralToken,
                facebookId = user.facebookId,
                socialNetworks = UserEntitiesMapper.getSocialNetworksModel(user.socialNetworks)
            )
        } else {
            userRequest = SignupRequestModel(
                userName = user.username,
                email = user.email,
                locale = user.locale,
                acceptTerms = user.acceptTerms,
                acceptMarketing = user.acceptMails,
                facebookId = user.facebookId,
                socialNetworks = UserEntitiesMapper.getSocialNetworksModel(user.socialNetworks)
            )
        }

        // Uses the same service.signup call as email signup, but emits on facebookSignupObservable
        // so only Facebook callbacks run.
        service.signup(userRequest)
            .subscribe(Consumer {
                facebookSignupObservable.onNext(it)
            }, Consumer {
                errorsStream.onNext(it)
            }).addTo(disposables)
    }

    /**
     * Like the Facebook path, but the request carries googleAuthToken in place of a password.
     */
    override fun onSignupGoogle(user: SimpleUserEntity) {
        val userRequest: SignupRequestModel
        if (user.referralToken != "") {
            userRequest = SignupRequestModel(
                userName = user.username,
                email = user.email,
                locale = user.locale,
                acceptTerms = user.acceptTerms,
                acceptMarketing = user.acceptMails,
                referralToken = user.referralToken,
                googleAuthToken = user.googleAuthToken,
                socialNetworks = UserEntitiesMapper.getSocialNetworksModel(user.socialNetworks)
            )
        } else {
            userRequest = SignupRequestModel(
                userName = user.username,
                email = user.email,
                locale = user.locale,
                acceptTerms = user.acceptTerms,
                acceptMarketing = user.acceptMails,
                googleAuthToken = user.googleAuthToken,
                socialNetworks = UserEntitiesMapper.getSocialNetworksModel(user.socialNetworks)
            )
        }

        service.signup(userRequest)
            .subscribe(Consumer {
                googleSignupObservable.onNext(it)
            }, Consumer {
                errorsStream.onNext(it)
            }).addTo(disposables)
    }

    /**
     * The profile is delivered only to callbacks already registered through onSuccessGetMyProfile.
     */
    override fun onGetMyProfile() {
        service.getMyProfile()
            .subscribe(Consumer {
                userProfileObservable.onNext(it)
            }, Consumer {
                errorsStream.onNext(it)
            }).addTo(disposables)
    }

    /**
     * Each call adds one more subscriber, so calling it twice runs onSuccess twice for each signup
     * and tracks REGISTER twice.
     */
    override fun onSuccessSignup(onSuccess: (SessionEntity) -> Unit) {
        signupObservable.subscribe(Consumer {
            onSuccess(it)
            // The REGISTER event is tracked only after onSuccess returns normally.
            AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.REGISTER)
        }, Consumer {
            errorsStream.onNext(it)
        }).addTo(disposables)
    }

    /**
     * Receives only results from onSignupFacebook, even though the request goes through the same
     * repository method as email signup.
     */
    override fun onSuccessFacebookSignup(onSuccess: (SessionEntity) -> Unit) {
        facebookSignupObservable.subscribe(Consumer {
            onSuccess(it)
            AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.REGISTER)
        }, Consumer {
            errorsStream.onNext(it)
        }).addTo(disposables)
    }

    override fun onSuccessGoogleSignup(onSuccess: (SessionEntity) -> Unit) {
        googleSignupObservable.subscribe(Consumer {
            onSuccess(it)
            AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.REGISTER)
        }, Consumer {
            errorsStream.onNext(it)
        }).addTo(disposables)
    }

    /**
     * Each call makes a separate request, and its result goes to every registered username
     * callback.
     */
    override fun onCheckUsername(username: String) {
        service.checkUsername(username)
            .subscribe(Consumer {
                usernameObservable.onNext(it)
            }, Consumer {
                errorsStream.onNext(it)
            }).addTo(disposables)
    }

    /**
     * Unlike the signup callbacks, this subscription passes no error consumer to the subject.
     */
    override fun onSuccessCheckUsername(onSuccess: (AvailabilityEntity) -> Unit) {
        usernameObservable.subscribe(Consumer {
            onSuccess(it)
        }).addTo(disposables)
    }

    /**
     * Like the username callback, this registers only a success consumer, so request failures
     * reach callers only through errorsStream.
     */
    override fun onSuccessGetMyProfile(onSuccess: (UserProfileEntity) -> Unit) {
        userProfileObservable.subscribe(Consumer {
            onSuccess(it)
        }).addTo(disposables)
    }
}
