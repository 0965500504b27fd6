/*
 * Wraps the profile repository's Rx calls so that a lifecycle-bound caller can start requests and
 * get their results through callbacks. Each request method subscribes to a repository call and
 * pushes its success or failure into a PublishSubject, and the matching onSuccess or onError
 * methods attach the caller's callbacks to those subjects. A PublishSubject replays nothing, so
 * callbacks must be registered before the request starts, or its result is lost. Every
 * subscription is added to the inherited disposables. Failures with no dedicated subject go to the
 * inherited errorsStream.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.repository.UserMediaRepository
import com.evdedex.agoraimages.data.repository.UserProfileRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.tracking.AnalyticsTracker

import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class UserProfileInteractor(owner: LifecycleOwner, private val editProfileRepository: UserProfileRepository, private val userMediaRepository: UserMediaRepository) : BaseInteractor(owner), IUserProfileInteractor {

    /**
     * Only this class's request methods feed these subjects. Each value reaches every callback
     * registered so far, so registering the same callback twice runs it twice.
     */
    private val checkUsernameObservable = PublishSubject.create<AvailabilityEntity>()
    private val putUserProfileObservable = PublishSubject.create<UserProfileEntity>()
    private val errorPutUserProfileObservable = PublishSubject.create<Throwable>()
    private val getUserProfileObservable = PublishSubject.create<UserProfileEntity>()
    private val errorGetUserProfileObservable = PublishSubject.create<Throwable>()
    private val errorUsernameAlreadyExistsObservable = PublishSubject.create<Throwable>()
    private val errorTooManyRequestsObservable = PublishSubject.create<Throwable>()
    private val sendVerificationEmailObservable = PublishSubject.create<Any>()
    private val getProcessingVideosObservable = PublishSubject.create<ProcessingVideosEntity>()
    private val errorGetProcessingVideosObservable = PublishSubject.create<Throwable>()

    /**
     * A successful result goes to onSuccessCheckUsername callbacks. Any failure goes to
     * errorsStream, because this check has no error subject of its own.
     */
    override fun checkUsername(username: String) {
        editProfileRepository
                .checkUsername(username)
                .subscribe({
                    checkUsernameObservable.onNext(it)
                }, {
                    errorsStream.onNext(it)
                })
                .addTo(disposables)
    }

    override fun onSuccessCheckUsername(onSuccess: (AvailabilityEntity) -> Unit) {
        checkUsernameObservable
                .subscribe {
                    onSuccess(it)
                }
                .addTo(disposables)
    }


    override fun putUserProfileInformation(userProfileEntity: UserProfileEntity) {
        editProfileRepository
                .postUserProfileInformation(userProfileEntity)
                .subscribe({
                    // Success reaches onSuccessPutUserProfile callbacks, and each of those also
                    // logs the edit-profile analytics event.
                    putUserProfileObservable.onNext(it)
                }, {
                    // Domain errors are routed by their code: 10007 goes to the username-exists
                    // listeners, 10042 to the shared errorsStream, and any other code to
                    // onErrorPutUserProfile listeners. Errors without a domain code always go to
                    // errorsStream.
                    if (it is AgoraDomainException) {
                        when (it.errorCode) {

                            AgoraDomainException.CODE_ERROR_USERNAME_ALREADY_EXISTS -> errorUsernameAlreadyExistsObservable.onNext(it)

                            AgoraDomainException.CODE_ERROR_TOO_MANY_PROFILE_UPDATES -> errorsStream.onNext(it)

                            else -> errorPutUserProfileObservable.onNext(it)

                        }
                    } else {
                        errorsStream.onNext(it)
                    }
                }).addTo(disposables)
    }

    override fun onSuccessPutUserProfile(onSuccess: (UserProfileEntity) -> Unit) {
        putUserProfileObservable
                .subscribe {
                    onSuccess(it)
                    // Tracking runs once per emitted profile and once per registered callback,
                    // after the caller's callback returns.
                    AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.EDIT_PROFILE)
                }
                .addTo(disposables)
    }

    /**
     * The callback gets no error details. It fires only for domain errors whose code is neither
     * the username-exists code nor the too-many-updates code.
     */
    override fun onErrorPutUserProfile(onError: () -> Unit) {
        errorPutUserProfileObservable
                .subscribe {
                    onError()
                }
                .addTo(disposables)
    }


    /**
     * This overload shares getUserProfileObservable with the userId overload, so success callbacks
     * cannot tell which call produced the profile. Its failures go to errorsStream, not to
     * onErrorGetUserProfile callbacks.
     */
    override fun getUserProfileInformation() {
        editProfileRepository
                .getUserProfileInformation()
                .subscribe({
                    getUserProfileObservable.onNext(it)
                }, {
                    errorsStream.onNext(it)
                })
                .addTo(disposables)
    }

    /**
     * This fires only when getUserProfileInformation(userId) fails, and the callback receives no
     * error details.
     */
    override fun onErrorGetUserProfile(onError: () -> Unit) {
        errorGetUserProfileObservable
                .subscribe {
                    onError()
                }
                .addTo(disposables)
    }

    override fun getUserProfileInformation(userId: String) {
        editProfileRepository
                .getUserProfileInformation(userId)
                .subscribe({
                    getUserProfileObservable.onNext(it)
                }, {
                    // Unlike the no-argument overload, this one keeps its failures off
                    // errorsStream.
                    errorGetUserProfileObservable.onNext(it)
                })
                .addTo(disposables)
    }

    override fun onSuccesGetUserProfile(onSuccess: (UserProfileEntity) -> Unit) {
        getUserProfileObservable
                .subscribe {
                    onSuccess(it)
                }
                .addTo(disposables)
    }

    /**
     * Failures go to the processing-videos error subject instead of errorsStream, so only
     * onErrorGetProcessingVideos callbacks see them.
     */
    override fun getProcessingVideos() {
        editProfileRepository
                .getProcessingVideos()
                .subscribe({
                    getProcessingVideosObservable.onNext(it)
                }, {
                    errorGetProcessingVideosObservable.onNext(it)

                }).addTo(disposables)
    }

    override fun onSuccessGetProcessingVideos(onSuccess: (ProcessingVideosEntity) -> Unit) {
        getProcessingVideosObservable
                .subscribe {
                    onSuccess(it)
                }
                .addTo(disposables)
    }

    override fun onErrorGetProcessingVideos(onError: () -> Unit) {
        errorGetProcessingVideosObservable
                .subscribe {
                    onError()
                }
                .addTo(disposables)
    }

    /**
     * Only putUserProfileInformation feeds this subject, and only when the domain error code is
     * the username-already-exists code.
     */
    override fun onErrorUsernameAlreadyExists(onError: () -> Unit) {
        errorUsernameAlreadyExistsObservable
                .subscribe {
                    onError()
                }
                .addTo(disposables)
    }

    override fun onErrorTooManyRequest(onError: () -> Unit) {
        errorTooManyRequestsObservable
                .subscribe {

                }
                .addTo(disposables)
    }

    /**
     * On success this emits a fresh Any() that carries no data. On failure the error goes to
     * errorsStream.
     */
    override fun sendVerificationEmail() {
        editProfileRepository
                .sendVerificationEmail()
                .subscribe({
                    sendVerificationEmailObservable.onNext(Any())
                }, {
                    errorsStream.onNext(it)
                })
                .addTo(disposables)
    }

}
