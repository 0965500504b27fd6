/*
 * Bridges notification-settings repository calls to UI callbacks through Rx subjects. Fetch and
 * update methods subscribe to the repository and push results into PublishSubjects, and the
 * onSuccess/onError methods attach callbacks to those subjects. A PublishSubject does not replay,
 * so callbacks must be registered before the matching fetch or update emits. Every subscription
 * goes into the inherited disposables container.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.network.model.request.notificationSettings.NotificationSettingsRequestModel
import com.evdedex.agoraimages.data.repository.INotificationSettingsRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsEntity
import com.evdedex.agoraimages.presentation.notificationSettings.getNotificationGroup

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class NotificationsSettingsInteractor(
    owner: LifecycleOwner,
    val service: INotificationSettingsRepository
) : BaseInteractor(owner), INotificationsSettingsInteractor {

    val notisStream = PublishSubject.create<List<NotificationSettingsEntity>>()
    val updateNotisStream = PublishSubject.create<NotificationSettingsEntity>()
    val errorUpdateNotisStream = PublishSubject.create<NotificationSettingsEntity>()
    val disposable = CompositeDisposable()

    override fun getNotificationsSettings() {
        // The first list is forwarded and the subject is then completed; a completed subject drops
        // later items, so a repeated fetch reaches no subscriber.
        service.getNotificationSettings().subscribeBy(onError = {
            errorsStream.onNext(it)
        }, onNext = {
            notisStream.onNext(it)
            notisStream.onComplete()
        }).addTo(disposables)
    }

    override fun onSuccessGetNotificationsSettings(onSuccess: (List<NotificationSettingsEntity>) -> Unit) {
        notisStream.subscribeBy(onError = {
            errorsStream.onNext(it)
        }, onNext = {
            onSuccess(it)
        }).addTo(disposables)
    }

    override fun updateNotificiationSettings(request: Pair<String, Boolean>) {
        // The first value is the setting's key, also used to look up its group; the second is the
        // requested enabled state.
        val entity = NotificationSettingsEntity(request.second, request.first, getNotificationGroup(request.first))
        service.updateNotificationSetting(NotificationSettingsRequestModel(request.second, request.first))
            .subscribeBy(
                onError = {
                    // The update failed, so report the setting with its previous state
                    errorUpdateNotisStream.onNext(entity.apply {
                        // apply changes the same entity instance, so a failed request ("k", true)
                        // reaches error listeners with isEnabled false.
                        isEnabled = !isEnabled
                    })
                },
                onComplete = {
                    updateNotisStream.onNext(entity)
                }
            ).addTo(disposables)
    }

    override fun onSuccessUpdateNotificationSetting(onSuccess: (NotificationSettingsEntity) -> Unit) {
        // Errors raised on the subject itself are forwarded to the shared errorsStream instead of
        // the callback.
        updateNotisStream.subscribeBy(onError = {
            errorsStream.onNext(it)
        }, onNext = {
            onSuccess(it)
        }).addTo(disposables)
    }

    override fun onErrorUpdateNotificationSetting(onError: (NotificationSettingsEntity) -> Unit) {
        errorUpdateNotisStream.subscribe {
            onError(it)
        }.addTo(disposables)
    }
}
