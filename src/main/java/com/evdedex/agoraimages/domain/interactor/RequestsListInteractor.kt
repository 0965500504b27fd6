/*
 * Loads the request list from the repository, splits it by status into open, finalist and closed
 * groups, and pushes the grouped result to listeners through a PublishSubject, with failures sent
 * to the inherited errorsStream. Listeners registered via onRequestsListLoaded must be in place
 * before getRequestsList emits, because the subject keeps no earlier value. The load and listener
 * subscriptions share one CompositeDisposable, which is cleared when the owner is destroyed.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.domain.repository.IRequestsListRepository
import com.evdedex.agoraimages.entitites.request.ActiveRequestsListEntity
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class RequestsListInteractor(owner: LifecycleOwner, val requestsListRepository: IRequestsListRepository) :
        BaseInteractor(owner) {

    private val requestsListObservable: PublishSubject<ActiveRequestsListEntity> = PublishSubject.create()

    private val requestsListDisposables = CompositeDisposable()

    init {
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                requestsListDisposables.clear()
            }
        })
    }

    fun getRequestsList() {

        // take(1) keeps only the first list emitted, so reduce runs once on top of the fresh seed;
        // if the source completes without emitting, the empty seed entity is emitted.
        requestsListDisposables.add(requestsListRepository.getRequestsList().take(1)
                .reduce(ActiveRequestsListEntity(),
                        { requestList, next ->

                            next.run {

                                // Open covers STARTED and VOTING; a request whose status is none
                                // of STARTED, VOTING, REVIEW or WINNER lands in no group.
                                requestList.openRequestsList =
                                        filter { it.status.value == RequestDetailsEntity.RequestStatus.STARTED.value
                                                || it.status == RequestDetailsEntity.RequestStatus.VOTING
                                        }

                                requestList.finalistsRequestsList =
                                        filter  { it.status.value == RequestDetailsEntity.RequestStatus.REVIEW.value }

                                requestList.closedRequestsList =
                                        filter  { it.status.value == RequestDetailsEntity.RequestStatus.WINNER.value }

                            }

                            requestList
                        })
                .subscribe({
                    requestsListObservable.onNext(it)
                }, {
                    errorsStream.onNext(it)
                }))

    }

    fun onRequestsListLoaded(onSuccess: (ActiveRequestsListEntity) -> Unit) {

        requestsListObservable.run {
            requestsListDisposables.add(subscribe {
                onSuccess(it)
            })
        }
    }
}
