/*
 * Connects the error callbacks of every interactor to one shared error view. initialize is
 * annotated to run on the lifecycle ON_CREATE event. It walks the interactors passed in and hands
 * each one lambdas that forward HTTP, no-connection, not-authenticated, generic and maintenance
 * errors to domainErrorView.
 */
package com.evdedex.agoraimages.basemvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.exception.NoNetworkConnectionException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.presentation.IBaseErrorView

open class BasePresenter(
    val domainErrorView: IBaseErrorView,
    vararg val baseServices: IBaseInteractor
) {
    /**
     * Subclasses that override this must call super, or the interactors are given no error
     * lambdas.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun initialize() {
        // With no interactors passed, the vararg is empty and nothing is wired.
        baseServices.forEach {
            it.onNetworkError { exception: HttpErrorException ->
                domainErrorView.onNetworkError(exception)
            }

            // The exception is ignored because the view method takes no argument.
            it.onNoInternetConnectionError { _: NoNetworkConnectionException ->
                domainErrorView.onNoInternetConnectionError()
            }

            it.onUserNotAuthenticatedError { exception: UserNotAuthenticatedException ->
                domainErrorView.onUserNotAuthenticatedError(exception)
            }

            it.onGenericError {
                domainErrorView.onGenericError()
            }
            it.onMantainanceError {
                domainErrorView.onMantainanceError()
            }
        }
    }
}
