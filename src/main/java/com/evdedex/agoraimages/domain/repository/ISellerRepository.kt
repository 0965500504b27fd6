/*
 * Declares fetching the seller status as an RxJava Observable, taking no arguments.
 */
package com.evdedex.agoraimages.domain.repository

import com.evdedex.agoraimages.entitites.seller.SellerStatusEntity
import io.reactivex.Observable

interface ISellerRepository {

    fun getSellerStatus() : Observable<SellerStatusEntity>
}
