/*
 * Routes errors pushed into one shared subject to typed listener callbacks. Each registration
 * method filters that stream by exception type and adds its own subscription to a common
 * CompositeDisposable, so registering the same listener twice makes it fire twice. Domain errors
 * are translated to an ErrorEntity through errorHandler.
 */
package com.evdedex.agoraimages.domain

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.exception.ErrorHandlerImpl
import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.exception.NoNetworkConnectionException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.entitites.ErrorEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

abstract class BaseInteractor(
    protected val owner: LifecycleOwner? = null
) : IBaseInteractor {

    /**
     * Read at each emission, so swapping it also changes already registered domain and maintenance
     * listeners.
     */
    var errorHandler: ErrorHandlerImpl = ErrorHandlerImpl()

    /**
     * PublishSubject does not replay, so listeners registered after an error is emitted never see
     * it.
     */
    protected val errorsStream = PublishSubject.create<Throwable>()
    /**
     * Collects all listener subscriptions so one dispose or clear ends them together.
     */
    protected val disposables = CompositeDisposable()

    /**
     * The cast after filter cannot fail, since only HttpErrorException values pass it.
     */
    override fun onNetworkError(onError: (HttpErrorException) -> Unit) {
        errorsStream
            .filter { it is HttpErrorException }
            .map { it as HttpErrorException }
            .subscribe { error ->
                onError(error)
            }
            .addTo(disposables)
    }

    override fun onNoInternetConnectionError(onError: (NoNetworkConnectionException) -> Unit) {
        errorsStream
            .filter { it is NoNetworkConnectionException }
            .map { it as NoNetworkConnectionException }
            .subscribe { error ->
                onError(error)
            }
            .addTo(disposables)
    }

    override fun onUserNotAuthenticatedError(onError: (UserNotAuthenticatedException) -> Unit) {
        errorsStream
            .filter { it is UserNotAuthenticatedException }
            .map { it as UserNotAuthenticatedException }
            .subscribe { error ->
                onError(error)
            }
            .addTo(disposables)
    }

    override fun onGenericError(onError: (Exception) -> Unit) {
        errorsStream
            .filter {
                // Catch-all for errors not claimed by the network, no-connection or authentication
                // listeners.
                it !is UserNotAuthenticatedException && it !is NoNetworkConnectionException && it !is HttpErrorException
            }
            .map { it as Exception }
            .subscribe { throwable ->
                onError(throwable)
            }
            .addTo(disposables)
    }

    override fun onDomainError(onError: (ErrorEntity) -> Unit) {
        errorsStream
            .filter { it is AgoraDomainException }
            .subscribe { throwable ->
                onError(errorHandler.getError(throwable))
            }
            .addTo(disposables)
    }

    override fun onMantainanceError(onError: () -> Unit) {
        errorsStream
            .filter { it is AgoraDomainException }
            .subscribe { throwable ->
                val error = errorHandler.getError(throwable)
                // Only the maintenance entity triggers the callback; other domain errors are
                // ignored here.
                if (error is ErrorEntity.InMantainanceError)
                    onError()
            }
            .addTo(disposables)
    }

    /**
     * Returns the subject itself, letting callers emit errors through onNext.
     */
    fun getErrorStream() = errorsStream
}
