/*
 * Requests the next page of user profiles from the pagination behavior and passes each page to a
 * callback registered through onSuccessGetUsers. Failures from either the request or the page
 * stream are pushed into errorsStream from BaseInteractor. The page subject does not replay, so
 * the callback should be registered before getUsers is called.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.network.model.request.users.SearchUserRequestModel
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserListPaginationBehavior
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class UserListInteractor(
    owner: LifecycleOwner,
    val paginationBehavior: UserListPaginationBehavior?
) : BaseInteractor(owner), IUserListInteractor {
    private val getUsersStream = PublishSubject.create<List<UserProfileEntity>>()

    override fun getUsers(requestModel: SearchUserRequestModel) {
        // With a null pagination behavior the request is skipped and nothing is emitted.
        paginationBehavior?.loadNextPage(requestModel)
            ?.subscribe(
                {
                    getUsersStream.onNext(it)
                }, {
                    errorsStream.onNext(it)
                }
            )?.addTo(disposables)
    }

    override fun onSuccessGetUsers(onSuccess: (List<UserProfileEntity>) -> Unit) {
        getUsersStream.subscribe(
            {
                onSuccess(it)
            }, {
                // Errors reaching the page stream are routed to the shared error stream instead of
                // the callback.
                errorsStream.onNext(it)
            }
        ).addTo(disposables)
    }
}
