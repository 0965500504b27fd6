/*
 * Declares the startup and compliance checks: the app-version checker, GDPR state and its update,
 * and phone number validation and code checking.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.auth.CheckPhonenumberRequest
import com.evdedex.agoraimages.entitites.checkers.CheckGDPREntity
import com.evdedex.agoraimages.entitites.checkers.CheckerEntity

import io.reactivex.Observable

interface ICheckersRepository {
    /**
     * Both checks here take the login state, so callers must know it before calling.
     */
    fun doCheckers(appVersion: String, isLogged: Boolean): Observable<CheckerEntity>
    fun checkGDPR(isLogged: Boolean): Observable<CheckGDPREntity>
    fun checkCodePhonenumber(request: CheckPhonenumberRequest): Observable<Boolean>
    fun validatePhoneNumber(phone: String): Observable<String>
    fun updateGDPR(): Observable<Any>
}
