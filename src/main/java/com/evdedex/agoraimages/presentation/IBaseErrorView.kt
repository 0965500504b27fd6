/*
 * Callbacks a view implements to react to each kind of failure: no connection, unauthenticated
 * user, HTTP error, generic error and maintenance.
 */
package com.evdedex.agoraimages.presentation

import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException

interface IBaseErrorView {
    fun onNoInternetConnectionError()
    fun onUserNotAuthenticatedError(userNotAuthenticatedException: UserNotAuthenticatedException)
    fun onNetworkError(exception: HttpErrorException)
    fun onGenericError()
    fun onMantainanceError()
}
