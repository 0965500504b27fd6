/*
 * Declares how a caller registers a handler for each kind of failure: a domain error entity, an
 * unauthenticated user, a missing network connection, an HTTP error or any other exception.
 */
package com.evdedex.agoraimages.domain

import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.exception.NoNetworkConnectionException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.entitites.ErrorEntity

interface IBaseInteractor {

    fun onDomainError(onError: (ErrorEntity) -> Unit)

    fun onUserNotAuthenticatedError(onError: (UserNotAuthenticatedException) -> Unit)

    fun onNoInternetConnectionError(onError: (NoNetworkConnectionException) -> Unit)

    fun onNetworkError(onError: (HttpErrorException) -> Unit)

    fun onGenericError(onError: (Exception) -> Unit)

    /**
     * Unlike the other handlers, the maintenance handler receives no argument.
     */
    fun onMantainanceError(onError: () -> Unit)
}
