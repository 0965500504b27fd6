/*
 * Fetches the wallet and the free credit from the repository and relays each result through its
 * own PublishSubject to the callbacks registered with onSuccessWallet and onSuccessGetFreeCredit.
 * Failures from either request go to the shared errorsStream, and every subscription is added to
 * the base disposables. A callback must be registered before its fetch, because a PublishSubject
 * does not replay earlier values.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.IWalletRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class WalletInteractor(
    owner: LifecycleOwner,
    val walletRepository: IWalletRepository
) : BaseInteractor(owner),
    IWalletInteractor {
    private val walletObservable: PublishSubject<WalletEntity> = PublishSubject.create()
    private val freeCreditObservable: PublishSubject<WalletEntity> = PublishSubject.create()

    override fun onSuccessWallet(onSuccess: (WalletEntity) -> Unit) {
        walletObservable
            .subscribe {
                onSuccess(it)
            }
            .addTo(disposables)
    }

    override fun getWallet() {
        walletRepository.getWallet()
            .subscribe({
                walletObservable.onNext(it)
            }, { errorsStream.onNext(it) })
            .addTo(disposables)
    }

    /**
     * Emits on freeCreditObservable, not walletObservable, so only onSuccessGetFreeCredit
     * callbacks receive this result.
     */
    override fun getFreeCredit() {
        walletRepository.getFreeCredit()
            .subscribe({
                freeCreditObservable.onNext(it)
            }, { errorsStream.onNext(it) })
            .addTo(disposables)
    }

    override fun onSuccessGetFreeCredit(onSuccess: (WalletEntity) -> Unit) {
        freeCreditObservable
            .subscribe {
                onSuccess(it)
            }
            .addTo(disposables)
    }
}
