/*
 * Runs invite requests through the repository and hands their results to callbacks through two
 * PublishSubjects. postGenerateLink and getUsersInvited subscribe to the repository and push each
 * result into a subject, and the onSuccess methods attach callbacks to that subject. A
 * PublishSubject gives an item only to observers already subscribed when it is emitted, so
 * callbacks must be registered before the request's result arrives. Failures of either request go
 * to the inherited errorsStream, and every subscription is added to the inherited disposables.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.InvitesRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.invites.InvitesLinkEntity
import com.evdedex.agoraimages.entitites.invites.UsersInvitedEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class InvitesInteractor(
        owner: LifecycleOwner,
        private val invitesRepository: InvitesRepository
) : BaseInteractor(owner), IInvitesInteractor {

    private val generateLinkObservable: PublishSubject<InvitesLinkEntity> = PublishSubject.create()
    private val usersInvitedObservable: PublishSubject<UsersInvitedEntity> = PublishSubject.create()

    override fun postGenerateLink() {
        invitesRepository.postGenerateLink()
                .subscribe(
                        { generateLinkObservable.onNext(it) },
                        { throwable -> errorsStream.onNext(throwable) }
                )
                .addTo(disposables)
    }

    /**
     * Each call adds another subscriber, so registering twice runs both callbacks for every link.
     */
    override fun onSuccessGenerateLink(onSuccess: (entity: InvitesLinkEntity) -> Unit) {
        generateLinkObservable.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }


    override fun getUsersInvited(since: Int) {
        invitesRepository.getUsersInvited(since)
                .subscribe(
                        { usersInvitedObservable.onNext(it) },
                        { throwable -> errorsStream.onNext(throwable) }
                )
                .addTo(disposables)
    }

    override fun onSuccessUsersInvited(onSuccess: (entity: UsersInvitedEntity) -> Unit) {
        usersInvitedObservable.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

}
