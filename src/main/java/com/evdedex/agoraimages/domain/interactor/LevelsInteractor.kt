/*
 * Fetches level info once: getLevelsInfo forwards the first result into infoLevelsStream and then
 * completes the subject. That completion makes the callback subscription dispose the whole
 * subscriptions container, which also holds the repository subscription. The class keeps its own
 * CompositeDisposable rather than using the inherited disposables.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.LevelsRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.user.level.LevelEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class LevelsInteractor(owner: LifecycleOwner,
                       val service: LevelsRepository) :
        BaseInteractor(owner),
        ILevelsInteractor {

    val subscriptions = CompositeDisposable()
    val infoLevelsStream: PublishSubject<LevelEntity> = PublishSubject.create()

    override fun getLevelsInfo() {
        service.getLevelsInfo()
                .subscribeBy(
                onError = { errorsStream.onNext(it) },
                onNext = {
                            infoLevelsStream.onNext(it)
                            infoLevelsStream.onComplete()
                }).addTo(subscriptions)
    }

    override fun onSuccessGetLevelsInfo(onSuccess: (level: LevelEntity) -> Unit) {
        infoLevelsStream.subscribeBy(
                onComplete = { subscriptions.dispose() },
                onNext = { onSuccess(it) }
        ).addTo(subscriptions)
    }
}
