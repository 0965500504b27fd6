/*
 * Looks up the device advertising id on the io scheduler and pushes it into a PublishSubject.
 * Callers read it through onSuccessGetDeviceAdvertisingId, which must be registered before
 * getDeviceAdvertisingId emits. A failed lookup is published as an empty string rather than an
 * error, so registered callbacks are always given a value. sendEvent forwards an analytics event
 * to the repository and only logs the outcome.
 */
package com.evdedex.agoraimages.domain.interactor

import android.content.Context
import android.util.Log
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.data.repository.AnalyticsRepository
import com.evdedex.agoraimages.data.repository.IDeviceRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class AnalyticsInteractor(
        val repository: AnalyticsRepository,
        val deviceRepository: IDeviceRepository,
        val context: Context
) : IAnalyticsInteractor {

    private val deviceIdStream: PublishSubject<String> = PublishSubject.create()

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getDeviceAdvertisingId() {
        // With no observeOn here, results reach callbacks on the thread the lookup emits on, not
        // on the caller's thread.
        deviceRepository.getDeviceAdvertisingId(context)
                .subscribeOn(Schedulers.io())
                .subscribe({ deviceId ->
                    deviceIdStream.onNext(deviceId)
                }, {
                    deviceIdStream.onNext("")
                })
                .addTo(disposables)
    }

    override fun onSuccessGetDeviceAdvertisingId(onSuccess: (String) -> Unit) {
        deviceIdStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    override fun sendEvent(event: AgoraEvent) {
        // No scheduler is set, so the send runs wherever the repository's source runs.
        repository.sendEvent(event)
                .subscribe({
                    Log.d("DEVICE_INFORMATION", it.toString())
                }, {
                    it.printStackTrace()
                    Log.d("DEVICE_INFORMATION", Unit.toString())
                })
                .addTo(disposables)
    }

}
