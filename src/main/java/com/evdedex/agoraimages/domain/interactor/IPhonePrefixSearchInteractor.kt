/*
 * Declares two prefix lookups, a free-text search giving a list and a per-country lookup giving
 * one entry, each with its own success and error handlers.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.phone.PhonePrefixEntity

interface IPhonePrefixSearchInteractor : IBaseInteractor {
    fun onSuccessGetPhonePrefixes(onSuccess: (phonePrefixes: List<PhonePrefixEntity>) -> Unit)
    fun onErrorGetPhonePrefixes(onError: () -> Unit)
    fun getPhonePrefixes(query: String)
    fun getPhonePrefixForCountry(country: String)
    fun onSuccessGetPhonePrefixForCountry(onSuccess: (phonePrefix: PhonePrefixEntity) -> Unit)
    fun onErrorGetPhonePrefixForCountry(onError: () -> Unit)
}
