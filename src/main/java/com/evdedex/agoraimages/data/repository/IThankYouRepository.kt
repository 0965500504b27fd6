/*
 * Declares a thank-you request that signals only completion or error.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.users.ThankYouRequestModel

import io.reactivex.Completable

interface IThankYouRepository {
    fun thankYou(requestModel: ThankYouRequestModel): Completable
}
