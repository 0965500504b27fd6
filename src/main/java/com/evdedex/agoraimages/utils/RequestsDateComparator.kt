/*
 * Used to sort RequestDetailsEntity collections by startDate.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity

import java.util.Comparator

// Orders requests by start date, newest first.
class RequestsDateComparator : Comparator<RequestDetailsEntity> {

    override fun compare(left: RequestDetailsEntity, right: RequestDetailsEntity): Int {
        // Comparing right to left reverses the natural order: a later right date returns a
        // positive value, which places left after it.
        return right.startDate.compareTo(left.startDate)
    }

}
