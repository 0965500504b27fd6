/*
 * Runs follow and unfollow requests through the relationship repository and republishes each
 * outcome on PublishSubjects. Callers attach callbacks through the onSuccess and onError methods.
 * Because a PublishSubject does not replay earlier items, those callbacks must be attached before
 * followAuthor or unfollowAuthor emits, or that result is lost. Request subscriptions and callback
 * subscriptions all go into one shared CompositeDisposable.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.repository.RelationshipRepository
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class AIUserViewInteractor(
        val followRepository: RelationshipRepository
) : IAIUserViewInteractor {

    /**
     * Feeds onSuccessFollowAuthor; the unfollow subjects below pair up the same way.
     */
    val followAuthorStream: PublishSubject<SuccessOrNotEntity> = PublishSubject.create()
    val errorFollowAuthorStream: PublishSubject<Throwable> = PublishSubject.create()
    val unfollowAuthorStream: PublishSubject<SuccessOrNotEntity> = PublishSubject.create()
    val errorUnfollowAuthorStream: PublishSubject<Throwable> = PublishSubject.create()

    val disposables: CompositeDisposable = CompositeDisposable()

    override fun followAuthor(userId: String, followId: String) {
        followRepository.followUser(userId, followId)
                .subscribe({
                    followAuthorStream.onNext(it)
                }, {
                    // The repository's throwable is swapped for a new one, so error listeners
                    // learn only that the request failed, not why.
                    errorFollowAuthorStream.onNext(Throwable("Error"))
                })
                .addTo(disposables)
    }

    /**
     * Every call adds another subscriber, so registering twice runs the callback twice for each
     * result. Only the isSuccess flag of the entity is passed on.
     */
    override fun onSuccessFollowAuthor(onSuccess: (Boolean) -> Unit) {
        followAuthorStream.subscribe({
            onSuccess(it.isSuccess)
        }).addTo(disposables)
    }

    override fun onErrorFollowAuthor(onError: () -> Unit) {
        errorFollowAuthorStream.subscribe({
            onError()
        }).addTo(disposables)
    }

    override fun unfollowAuthor(userId: String, followId: String) {
        followRepository.unfollowUser(userId, followId)
                .subscribe({
                    unfollowAuthorStream.onNext(it)
                }, {
                    errorUnfollowAuthorStream.onNext(Throwable("Error"))
                })
                .addTo(disposables)
    }

    override fun onSuccessUnfollowAuthor(onSuccess: (Boolean) -> Unit) {
        unfollowAuthorStream.subscribe({
            onSuccess(it.isSuccess)
        }).addTo(disposables)
    }

    override fun onErrorUnfollowAuthor(onError: () -> Unit) {
        errorUnfollowAuthorStream.subscribe({
            onError()
        }).addTo(disposables)
    }

}
