/*
 * Exposes parameter lookups from a params repository through Rx subjects: each fetch method
 * subscribes to a repository call and pushes its result into a matching subject, and each
 * onSuccess method attaches a callback to that subject. PublishSubject emits only to subscribers
 * present at emission time, so a callback should be registered before its fetch emits. Every
 * subscription is added to the inherited disposables.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.ParamsRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.params.ParamsEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class ParamsInteractor(owner: LifecycleOwner,
                       val paramsRepository: ParamsRepository): BaseInteractor(owner),IParamsInteractor {

    /**
     * Receives single results from getParams; paramsPublicObservable does the same for
     * getPublicParams.
     */
    val paramsObservable: PublishSubject<ParamsEntity> = PublishSubject.create()
    val paramsPublicObservable: PublishSubject<ParamsEntity> = PublishSubject.create()
    val paramsAllObservable: PublishSubject<List<ParamsEntity>> = PublishSubject.create()
    val publicParamsAllObservable: PublishSubject<List<ParamsEntity>> = PublishSubject.create()
    /**
     * Carries failures from getParamsAll, getPublicParams and getPublicParamsAll, not from
     * getParams.
     */
    val errorParamStream: PublishSubject<Throwable> = PublishSubject.create()

    override fun getParams(key: String) {
        // On failure this pushes into the inherited errorsStream, so onErrorGetParams callbacks do
        // not see it.
        paramsRepository.getParams(key).subscribe(
            {paramsObservable.onNext(it)
                }, {
                errorsStream.onNext(it)
            }).addTo(disposables)
    }

    override fun onSuccessGetParams(onSuccess: (ParamsEntity) -> Unit) {
        paramsObservable.subscribe {
            onSuccess.invoke(it)
        }.addTo(disposables)
    }

    /**
     * Each call adds another subscriber, so registering twice invokes both callbacks per error.
     */
    override fun onErrorGetParams(onError: (Throwable) -> Unit) {
        errorParamStream.subscribe{
            onError.invoke(it)
        }.addTo(disposables)
    }

    override fun getParamsAll(keys: String) {
        paramsRepository.getParamsAll(keys).subscribe(
            {
                paramsAllObservable.onNext(it)
            }, {
                errorParamStream.onNext(it)
            }).addTo(disposables)
    }

    override fun onSuccessGetParamsAll(onSuccess: (List<ParamsEntity>) -> Unit) {
        paramsAllObservable.subscribe {
            onSuccess.invoke(it)
        }.addTo(disposables)
    }

    override fun getPublicParams(key: String) {
        paramsRepository.getPublicParams(key).subscribe(
            {
                paramsPublicObservable.onNext(it)
            }, {
                errorParamStream.onNext(it)
            }).addTo(disposables)
    }

    override fun onSuccessGetPublicParams(onSuccess: (ParamsEntity) -> Unit) {
        paramsPublicObservable.subscribe {
            onSuccess.invoke(it)
        }.addTo(disposables)
    }

    override fun getPublicParamsAll(keys: String) {
        // Named arguments let onError come first; the result is the same as the positional
        // subscribe calls above.
        paramsRepository.getPublicParamsAll(keys).subscribeBy(
            onError = {
                errorParamStream.onNext(it)
            },
            onNext = {
                publicParamsAllObservable.onNext(it)
            }
        ).addTo(disposables)
    }

    /**
     * Sees each emitted list only if it is registered before getPublicParamsAll emits.
     */
    override fun onSuccessGetPublicParamsAll(onSuccess: (List<ParamsEntity>) -> Unit) {
        publicParamsAllObservable.subscribe {
            onSuccess.invoke(it)
        }.addTo(disposables)
    }
}
