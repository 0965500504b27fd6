/*
 * Runs the guess-the-winner requests and hands their results to callbacks through two
 * PublishSubjects. Each request method subscribes to the repository call, pushes a success into
 * its subject and sends a failure to the inherited errorsStream. The matching onSuccess method
 * subscribes a callback to that subject. A PublishSubject does not replay, so a callback must be
 * registered before the result arrives, and each registration adds another listener. All
 * subscriptions go into the inherited disposables.
 */
package com.evdedex.agoraimages.domain.interactor

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.network.model.request.guess.GuessTheWinnerRequestModel
import com.evdedex.agoraimages.data.repository.IDeviceRepository
import com.evdedex.agoraimages.data.repository.IGuessTheWinnerRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.guess.GuessEntity
import com.evdedex.agoraimages.entitites.guess.GuessOptionEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class GuessTheWinnerInteractor(
    owner: LifecycleOwner,
    private val guessTheWinnerRepository: IGuessTheWinnerRepository,
    private val deviceRepository: IDeviceRepository,
    private val context: Context
) : BaseInteractor(owner), IGuessTheWinnerInteractor {


    /**
     * Fed by getGuessOptions and read by onSuccessGetGuessOptions; it keeps no last value for late
     * subscribers.
     */
    private val getGuessOptionsSingle = PublishSubject.create<List<GuessOptionEntity>>()

    private val guessTheWinnerSingle = PublishSubject.create<GuessEntity>()

    override fun getGuessOptions(defaultOptionCost: Int) {

        val getOptionsRequest = guessTheWinnerRepository.getGuessOptions(defaultOptionCost)

        getOptionsRequest.subscribe({
            getGuessOptionsSingle.onNext(it)
        }, { exception ->
            errorsStream.onNext(exception)
        }).addTo(disposables)
    }

    override fun onSuccessGetGuessOptions(onSuccess: (List<GuessOptionEntity>) -> Unit) {

        getGuessOptionsSingle.subscribe({
            onSuccess(it)
        }).addTo(disposables)
    }

    /**
     * The device id is looked up first. Each id it emits builds one request body with the award,
     * media and credits, so the repository call runs once per emitted id.
     */
    override fun guessTheWinner(awardId: String, mediaId: String, guessCredits: Int) {

        deviceRepository.getDeviceUniqueId(context)
            .flatMapSingle { deviceId ->
                val requestBody = GuessTheWinnerRequestModel(awardId, mediaId, guessCredits, deviceId)
                guessTheWinnerRepository.guessTheWinner(requestBody)
            }
            .subscribe({
                guessTheWinnerSingle.onNext(it)
            }, { error ->
                errorsStream.onNext(error)
            }).addTo(disposables)
    }

    override fun onSuccessGuessTheWinner(onSuccess: (GuessEntity) -> Unit) {

        guessTheWinnerSingle.subscribe({
            onSuccess(it)
        }).addTo(disposables)
    }
}
