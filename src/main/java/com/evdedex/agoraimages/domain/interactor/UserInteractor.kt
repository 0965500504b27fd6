/*
 * Sends like and follow/unfollow requests on behalf of the session's profile and hands their
 * outcomes to callbacks through separate success and error subjects. A caller registers callbacks
 * with the onSuccess/onError methods, then triggers likeUser or toggleFollow; each repository
 * result is pushed into the matching subject, which forwards it to every registered callback.
 * Because the subjects do not replay, callbacks must be registered before a result arrives or it
 * is lost. Request and callback subscriptions all share one CompositeDisposable.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.exception.ErrorHandlerImpl
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.data.network.model.request.users.LikeUserRequestModel
import com.evdedex.agoraimages.data.repository.IRelationshipRepository
import com.evdedex.agoraimages.data.repository.IUserRepository
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.user.LikeUserEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class UserInteractor(
    private val userRepository: IUserRepository,
    private val relationshipRepository: IRelationshipRepository
) : IUserInteractor {
    /**
     * Holds both the repository request subscriptions and the callback subscriptions, so disposing
     * it cancels pending requests and detaches callbacks together.
     */
    val disposables = CompositeDisposable()
    val errorHandler = ErrorHandlerImpl()
    /**
     * Each stream pairs with an error stream; follow results carry the profile id and its new
     * follow state.
     */
    private val likeUserStream = PublishSubject.create<LikeUserEntity>()
    private val errorLikeUserStream = PublishSubject.create<ErrorEntity>()
    private val followUserStream = PublishSubject.create<Pair<String, Boolean>>()
    private val errorFollowUserStream = PublishSubject.create<ErrorEntity>()

    override fun likeUser(userId: String, mediaId: String) {
        // With no id on the session profile, no request is sent and neither like stream emits.
        Session.getInstance().profileEntity.id?.let {
            userRepository.likeUser(LikeUserRequestModel(userId, it, mediaId))
                .subscribe({
                    likeUserStream.onNext(it)
                }, {
                    // The raw throwable is first mapped to an ErrorEntity, then tagged with the
                    // liked user's id.
                    val errorEntity = errorHandler.getError(it)
                    val error = prepareLikeUserErrorEntity(errorEntity, userId)
                    errorLikeUserStream.onNext(error)
                }).addTo(disposables)
        }
    }

    override fun onSuccessLikeUser(onSuccess: (LikeUserEntity) -> Unit) {
        likeUserStream.subscribe {
            onSuccess.invoke(it)
        }.addTo(disposables)
    }

    override fun onErrorLikeUser(onError: (ErrorEntity) -> Unit) {
        errorLikeUserStream.subscribe {
            onError.invoke(it)
        }.addTo(disposables)
    }

    /**
     * An already-liked error keeps its type with profileId filled in; any other error becomes
     * LikeUserError holding the original exception, so the caller always learns which profile
     * failed.
     */
    private fun prepareLikeUserErrorEntity(errorEntity: ErrorEntity, profileId: String): ErrorEntity {
        return if (errorEntity is ErrorEntity.ProfileAlreadyLikedError) {
            errorEntity.copy(profileId = profileId )
        } else {
            ErrorEntity.LikeUserError(errorEntity.originalException, profileId)
        }
    }

    override fun toggleFollow(profileId: String, originalValue: Boolean, newValue: Boolean) {
        // A logged-out user gets an error on the follow error stream and no repository call is
        // made.
        if (!Session.getInstance().isUserLoggedIn) {
            errorFollowUserStream.onNext(ErrorEntity.UserNotAuthenticated(UserNotAuthenticatedException()))
            return
        }
        Session.getInstance().profileEntity.id?.let {
            // originalValue is the current state: true unfollows, and success emits
            // Pair(profileId, false); false follows and emits Pair(profileId, true).
            if (originalValue) {
                unfollowUser(it, profileId)
            } else {
                followUser(it, profileId)
            }
        }
    }

    internal fun followUser(currentUserId: String, profileId: String) {
        relationshipRepository.followUser(currentUserId, profileId)
            .subscribe({
                followUserStream.onNext(Pair(profileId, true))
            }, {
                // Follow and unfollow failures share one error type, tagged with the target
                // profile id.
                errorFollowUserStream.onNext(ErrorEntity.FollowUnfollowError(it, profileId))
            }).addTo(disposables)
    }

    internal fun unfollowUser(currentUserId: String, profileId: String) {
        relationshipRepository.unfollowUser(currentUserId, profileId)
            .subscribe({
                followUserStream.onNext(Pair(profileId, false))
            }, {
                errorFollowUserStream.onNext(ErrorEntity.FollowUnfollowError(it, profileId))
            }).addTo(disposables)
    }

    override fun onSuccessToggleFollow(onSuccess: (String, Boolean) -> Unit) {
        followUserStream.subscribe {
            onSuccess.invoke(it.first, it.second)
        }.addTo(disposables)
    }

    override fun onErrorToggleFollow(onError: (ErrorEntity) -> Unit) {
        errorFollowUserStream.subscribe {
            onError.invoke(it)
        }.addTo(disposables)
    }
}
