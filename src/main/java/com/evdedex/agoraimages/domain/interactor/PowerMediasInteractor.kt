/*
 * Checks whether the user's coins cover the power cost, powers a media item and loads the users
 * who powered it. Each trigger method only starts the request and pushes the result into a
 * PublishSubject, and the matching onSuccess/onError methods subscribe handlers to those subjects.
 * A PublishSubject delivers only items emitted after subscription, so handlers must be registered
 * before the trigger call. Repository failures go to errorsStream, while a credit shortfall goes
 * to errorCheckCreditsStream.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.data.repository.IParamsRepository
import com.evdedex.agoraimages.data.repository.IPowerMediaRepository
import com.evdedex.agoraimages.data.repository.IWalletRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.params.ParamsEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.utils.extensions.isNumber
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class PowerMediasInteractor(
    private val powerMediasRepository: IPowerMediaRepository,
    private val paramsRepository: IParamsRepository,
    private val walletRepository: IWalletRepository,
    private val userPrefs: UserPrefs
) : BaseInteractor(null), IPowerMediasInteractor {
    /**
     * Carries (coins, power cost) pairs from checkCreditsToPower to the handlers added by
     * onSuccessCheckCredits.
     */
    val checkCreditsStream = PublishSubject.create<Pair<Int, Int>>()
    val errorCheckCreditsStream = PublishSubject.create<ErrorEntity>()
    val powerMediaStream = PublishSubject.create<MediaDetailEntity>()
    val getUsersStream = PublishSubject.create<List<UserProfileEntity>>()

    override fun checkCreditsToPower() {
        // zip pairs one wallet with one power_value param. A non-numeric value throws inside the
        // zipper, so that failure reaches errorsStream and never reaches checkCreditsStream.
        Observable.zip(
            walletRepository.getWallet(),
            paramsRepository.getParams("power_value"),
            BiFunction { wallet: WalletEntity, powerParams: ParamsEntity ->
                return@BiFunction Pair(wallet.coins,
                    if (powerParams.value.isNumber()) {
                        powerParams.value.toInt()
                    } else {
                        throw AgoraDomainException(
                            AgoraDomainException.CODE_ERROR_NOT_RESULT_PROVIDED_KEY,
                            "Param $powerParams value expected as number"
                        )
                    }
                )
            })
            .subscribe({
                checkCreditsStream.onNext(it)
            },{
                errorsStream.onNext(it)
            }).addTo(disposables)

    }

    override fun onSuccessCheckCredits(onSuccess: (Int, Int) -> Unit) {
        // Equal values pass. Coins 3 and power 3 calls onSuccess(3, 3), while coins 2 and power 3
        // emits NotEnoughCreditsError with power 3 and coins 2. Each call adds another
        // subscription, so registering twice runs both handlers.
        checkCreditsStream.subscribe { (coins, power) ->
            if (coins >= power) {
                onSuccess(coins, power)
            } else {
                errorCheckCreditsStream.onNext(
                    ErrorEntity.NotEnoughCreditsError(
                        Throwable(),
                        power,
                        coins
                    )
                )
            }
        }.addTo(disposables)
    }


    override fun onErrorCheckCredits(onError: (ErrorEntity) -> Unit) {
        errorCheckCreditsStream.subscribe {
            onError(it)
        }.addTo(disposables)
    }

    override fun powerMedia(mediaId: String) {
        powerMediasRepository.powerMedia(mediaId).subscribe({
            // The flag is stored before the emit, so it is already set when onSuccessPowerMedia
            // handlers run.
            userPrefs.setUserHasPoweredMedia(true)
            powerMediaStream.onNext(it)
        }, {
            errorsStream.onNext(it)
        }).addTo(disposables)
    }

    override fun onSuccessPowerMedia(onSuccess: (MediaDetailEntity) -> Unit) {
        powerMediaStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    override fun getUserPoweredMedia(mediaId: String) {
        powerMediasRepository.getUsersPoweredMedia(mediaId).subscribe({
            getUsersStream.onNext(it)
        }, {
            errorsStream.onNext(it)
        }).addTo(disposables)
    }

    override fun onSuccessGetUsersPoweredMedia(onSuccess: (List<UserProfileEntity>) -> Unit) {
        getUsersStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }


}
