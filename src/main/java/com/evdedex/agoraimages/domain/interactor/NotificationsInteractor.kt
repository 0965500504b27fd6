/*
 * Sends follow and unfollow toggles and notification-list loads from a lifecycle-bound caller to
 * the relationship and notifications repositories, and passes results back through four publish
 * subjects. Request methods subscribe to repository streams and push their outcomes into those
 * subjects. The on-callback methods subscribe the caller's lambdas to the same subjects. Publish
 * subjects do not replay, so a callback must be registered before the matching request or that
 * result is lost. Every subscription is added to the inherited disposables, and login and
 * transport failures go to the inherited errorsStream.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.data.repository.INotificationsRepository
import com.evdedex.agoraimages.data.repository.IRelationshipRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationFollowableEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationListEntity
import com.evdedex.agoraimages.utils.TextUtils

import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import kotlin.Pair

class NotificationsInteractor(owner: LifecycleOwner, val notificationsRepository: INotificationsRepository,
                              val relationshipRepository: IRelationshipRepository) : BaseInteractor(owner),
    INotificationsInteractor {

    /**
     * Both follow paths in this class set the pair's flag to success before emitting, and send the
     * entity in its updated state.
     */
    val followObservable: PublishSubject<Pair<SuccessOrNotEntity, NotificationFollowableEntity>> = PublishSubject.create()
    val notificationObservable: PublishSubject<NotificationListEntity> = PublishSubject.create()
    val errorNotificationsObservable: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Emits the entity when a toggle cannot go ahead because an id is empty, or when the
     * repository reply is not a success.
     */
    val errorFollowObservable: PublishSubject<NotificationFollowableEntity> = PublishSubject.create()

    override fun toggleFollow(entity: NotificationFollowableEntity) {
        if (!Session.getInstance().isUserLoggedIn()) {
            errorsStream.onNext(UserNotAuthenticatedException())
            return
        }

        val userId = Session.getInstance().profileEntity.id
        // Both the current user id and the target user id must be non-empty, which covers the
        // non-null assertions used later in followUser and unfollowUser.
        if (!TextUtils.isNotEmpty(userId) || !TextUtils.isNotEmpty(entity.user.userId)){
            errorFollowObservable.onNext(entity)
            return
        }

        // Only an explicit true unfollows. False or null follows, so an entity whose state is
        // unknown is treated as not followed.
        if (entity.following == true) {
            unfollowUser(userId,entity)
        }else {
            followUser(userId,entity)
        }
    }

    internal fun unfollowUser(currentUserId : String?,entity: NotificationFollowableEntity) {
        // With a null id no request is made and no subject emits.
        currentUserId?.let { it1 ->
            val observable = relationshipRepository.unfollowUser(it1, entity.user.userId!!)
            observable.subscribe({
                val responseError = SuccessOrNotEntity()
                // The following flag is changed only on success and before publishing, so
                // subscribers see the new state.
                if (it.isSuccess) {
                    entity.following = false
                    responseError.setSuccess(true)
                    followObservable.onNext(Pair(responseError,entity))
                }else{
                    entity.following?.not()
                    errorFollowObservable.onNext(entity)
                }
            }, {
                // Stream errors go to the shared errorsStream, not errorFollowObservable, so
                // onFollowError callbacks are not called for them.
                errorsStream.onNext(it)
            }).addTo(disposables)
        }
    }

    internal fun followUser(currentUserId: String?, entity: NotificationFollowableEntity) {
        val observable = relationshipRepository.followUser(currentUserId!!, entity.user.userId!!)
        val disposable = observable.subscribe({
            val responseError = SuccessOrNotEntity()
            if (it.isSuccess) {
                entity.following = true
                responseError.setSuccess(true)
                followObservable.onNext(Pair(responseError,entity))
            }else{
                entity.following?.not()
                errorFollowObservable.onNext(entity)
            }
        }, { error ->
            errorsStream.onNext(error)
        })
        disposable.addTo(disposables)

    }

    override fun onFollowSuccess(onSuccess: (NotificationFollowableEntity) -> Unit) {
        val disposable = followObservable.subscribe {
            // An unsuccessful result inverts following, with null becoming false. For example,
            // true becomes false and false becomes true.
            if (!it.first.isSuccess) {
                it.second.following = it.second.following?.not() ?: false
            }
            onSuccess(it.second)
        }
        disposable.addTo(disposables)
    }

    override fun onFollowError(onError: (NotificationFollowableEntity) -> Unit) {
        val disposable = errorFollowObservable.subscribe {
            onError(it)
        }
        disposable.addTo(disposables)
    }


    /**
     * lastKey is passed to the repository unchanged. Each loaded list arrives separately on
     * notificationObservable.
     */
    override fun getUserNotifications(lastKey: String?) {
        val disposable = notificationsRepository.getUserNotifications(
            lastKey
        ).subscribe({
            notificationObservable.onNext(it)
        }, {
            errorNotificationsObservable.onNext(it)
        })
        disposable.addTo(disposables)
    }

    override fun onNotificationsListLoaded(onSuccess: (NotificationListEntity?) -> Unit) {
        val disposable = notificationObservable.subscribe({
            onSuccess(it)
        })
        disposable.addTo(disposables)
    }

    /**
     * The error itself is dropped, so callers learn only that loading failed, not why.
     */
    override fun onErrorNotificationList(onError: () -> Unit) {
        val disposable = errorNotificationsObservable.subscribe({
            onError()
        })
        disposable.addTo(disposables)
    }
}
