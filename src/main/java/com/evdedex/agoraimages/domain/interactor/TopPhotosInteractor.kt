/*
 * Drives a top-photos screen by turning repository calls into events on hot subjects. Each action
 * method checks the session and starts a request. It then pushes the result to its own subject, or
 * any failure to the error stream inherited from BaseInteractor. Callers register listeners
 * through the on... methods, which subscribe to those subjects. PublishSubject only relays items
 * emitted after subscription, so listeners must be registered before the matching request starts,
 * or its result is lost. Star and follow results carry the entity that was passed in, changed in
 * place.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.data.repository.TopPhotosRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.domain.repository.ICommonMediaRepository
import com.evdedex.agoraimages.domain.repository.IFollowRepository
import com.evdedex.agoraimages.domain.repository.IStarsRepository
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.content.DeleteMediaResponseEntity
import com.evdedex.agoraimages.entitites.media.ShortImageDetailsEntity
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity
import com.evdedex.agoraimages.entitites.user.UserRelationshipResponseEntity
import com.evdedex.agoraimages.entitites.wall.TopPhotosListEntity

import io.reactivex.subjects.PublishSubject

class TopPhotosInteractor
constructor(owner: LifecycleOwner, private val topPhotosRepository: TopPhotosRepository, val starsRepository: IStarsRepository, val followRepository: IFollowRepository, val commonMediaRepository: ICommonMediaRepository) : BaseInteractor(owner), ITopPhotosInteractor {

    // Hot subjects, one per result kind. They keep no last value, so a late subscriber sees
    // nothing from earlier requests.
    private val topPhotosItemsObservable = PublishSubject.create<TopPhotosListEntity>()
    private val starsObservable = PublishSubject.create<Pair<SuccessOrNotEntity, ShortImageDetailsEntity>>()
    private val followObservable = PublishSubject.create<Pair<SuccessOrNotEntity, ShortImageDetailsEntity>>()
    private val reportMediaObservable = PublishSubject.create<SuccessOrNotEntity>()
    private val deleteMediaObservable = PublishSubject.create<DeleteMediaResponseEntity>()

    override fun getTopMedia(isRefreshing: Boolean) {
        // Every call issues the same request with a fixed count of 10, and each result reaches
        // listeners as a new item.
        topPhotosRepository.getTopPhotosItems(10, "best", "master").subscribe({ topPhotosItemsObservable.onNext(it) }, { getErrorsStream().onNext(it) })
    }

    override fun onTopMediaLoaded(onSuccess: ((TopPhotosListEntity) -> Unit)) {
        // Each call adds another subscription, so registering twice invokes onSuccess twice per
        // load.
        topPhotosItemsObservable.subscribe { onSuccess.invoke(it) }
    }

    override fun onStarSuccess(onSuccess: ((ShortImageDetailsEntity) -> Unit)) {
        // The callback runs for both outcomes with the same entity, so the listener sees the flag
        // after any revert: for example, a flag of true with a failed response is delivered as
        // false.
        starsObservable.subscribe {
            // A failed request reverts the starred state
            if (!it.first.isSuccess())
                it.second.setStarred(!it.second.getStarred())
            onSuccess.invoke(it.second)
        }
    }

    override fun onFollowSuccess(onSuccess: ((ShortImageDetailsEntity) -> Unit)) {
        followObservable.subscribe {
            // A failed request reverts the follow state
            if (!it.first.isSuccess())
                it.second.userFollowStatusEntity.setUserFollowingOtherUser(!it.second.userFollowStatusEntity.isUserFollowingOtherUser())
            onSuccess.invoke(it.second)
        }
    }

    override fun toggleStar(entity: ShortImageDetailsEntity) {
        // Unauthenticated users get a UserNotAuthenticatedException on the error stream, and no
        // request is sent.
        if (!Session.getInstance().isUserLoggedIn())
            getErrorsStream().onNext(UserNotAuthenticatedException())
        else if (!entity.getStarred())
            starsRepository.removeStarFromMedia(entity.getMediaId()).subscribe({ starsObservable.onNext(Pair(it, entity)) }, { getErrorsStream().onNext(it) })
        else
            starsRepository.addStarToMedia(entity.getMediaId()).subscribe({ starsObservable.onNext(Pair(it, entity)) }, { getErrorsStream().onNext(it) })

    }

    override fun toggleFollow(entity: ShortImageDetailsEntity) {
        if (!Session.getInstance().isUserLoggedIn())
            getErrorsStream().onNext(UserNotAuthenticatedException())
        else if (!entity.userFollowStatusEntity.isUserFollowingOtherUser())
            // On success the follow status is overwritten with the requested value and always
            // paired with a successful result. A failed call reaches only the error stream, so the
            // revert in onFollowSuccess is not triggered from this path.
            followRepository.unfollowUser(entity.getAuthorId()).subscribe({
                entity.userFollowStatusEntity = UserFollowStatusEntity(false)
                followObservable.onNext(Pair(SuccessOrNotEntity().apply { setSuccess(true) }, entity))
            }, { getErrorsStream().onNext(it) })
        else
            followRepository.followUser(entity.getAuthorId()).subscribe({
                entity.userFollowStatusEntity = UserFollowStatusEntity(true)
                followObservable.onNext(Pair(SuccessOrNotEntity().apply { setSuccess(true) }, entity))
            }, { getErrorsStream().onNext(it) })

    }

    override fun reportMedia(entity: ShortImageDetailsEntity) {
        if (!Session.getInstance().isUserLoggedIn())
            getErrorsStream().onNext(UserNotAuthenticatedException())
        else
            commonMediaRepository.reportMedia(entity.getMediaId()).subscribe({ reportMediaObservable.onNext(it) }, { getErrorsStream().onNext(it) })

    }

    override fun deleteMedia(entity: ShortImageDetailsEntity) {
        if (!Session.getInstance().isUserLoggedIn())
            getErrorsStream().onNext(UserNotAuthenticatedException())
        else
            commonMediaRepository.deleteMedia(entity.getMediaId()).subscribe({ deleteMediaObservable.onNext(it) }, { getErrorsStream().onNext(it) })
    }

}
