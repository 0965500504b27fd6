/*
 * Fetches, saves and email-checks a user profile through the repository, passing each result to
 * callbacks registered by the matching on... method through a PublishSubject. Repository errors
 * from all three requests go to the inherited errorsStream. A PublishSubject does not replay, so a
 * callback must be registered before its request emits.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.data.repository.ICompleteProfileRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class CompleteProfileInteractor(
    owner: LifecycleOwner,
    private val completeProfileRepository: ICompleteProfileRepository,
   internal val userPrefs: UserPrefs
) : BaseInteractor(owner), ICompleteProfileInteractor {


    /**
     * The first fetched profile is emitted and the subject is then completed, and a completed
     * PublishSubject ignores later onNext calls.
     */
    val profileStream = PublishSubject.create<UserProfileEntity>()

    override fun getUserProfile() {
        completeProfileRepository.getUserProfile()
            .subscribeBy(
                onError = { errorsStream.onNext(it) },
                onNext = {
                    profileStream.onNext(it)
                    profileStream.onComplete()
                }
            )
            .addTo(disposables)
    }

    /**
     * Kept apart from the inherited disposables so that the profile callback alone can be disposed
     * once profileStream completes.
     */
    val getUserProfileDisposable = CompositeDisposable()

    /**
     * Register before calling getUserProfile, because completion disposes this subscription and
     * the callback then runs at most once.
     */
    override fun onSuccessGetUserProfile(onSuccess: (UserProfileEntity) -> Unit) {
        profileStream.subscribeBy(
            onComplete = {
                getUserProfileDisposable.dispose()
            },
            onNext = {
                onSuccess.invoke(it)
            }
        )
            .addTo(getUserProfileDisposable)
    }


    val succesOrNotObservable = PublishSubject.create<UserProfileEntity>()

    override fun putUserProfile(
        user: UserProfileEntity
    ) {

        // Failures share errorsStream with the other requests, so an error there does not show
        // which call failed.
        completeProfileRepository.putUserProfileInformation(user)
            .subscribe(
                { succesOrNotObservable.onNext(it) },
                { errorsStream.onNext(it) }
            )
            .addTo(disposables)
    }


    override fun onPostUserProfileSuccess(onSuccess: (UserProfileEntity) -> Unit) {
        // Each call adds another subscriber, so registering twice runs two callbacks and saves the
        // profile twice for each result.
        succesOrNotObservable.subscribe({
            onSuccess.invoke(it)
            // Saving runs after the callback returns, so it is skipped if the callback throws.
            userPrefs.saveUserProfile(it)
        }).addTo(disposables)
    }


    val checkEmailSuccessOrNotObservable = PublishSubject.create<AvailabilityEntity>()
    override fun checkEmail(email: String) {
        completeProfileRepository.checkEmail(email)
            .subscribe(
                { checkEmailSuccessOrNotObservable.onNext(it) },
                { errorsStream.onNext(it) }
            )
            .addTo(disposables)
    }

    override fun onCheckedEmail(onSuccess: (AvailabilityEntity) -> Unit) {
        checkEmailSuccessOrNotObservable.subscribe{
            onSuccess.invoke(it)
        }.addTo(disposables)
    }

}
