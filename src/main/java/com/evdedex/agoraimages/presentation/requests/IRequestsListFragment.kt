/*
 * Contract for a requests list: onNewData takes an ActiveRequestsListEntity, and onNextData takes
 * a no-argument function.
 */
package com.evdedex.agoraimages.presentation.requests

import com.evdedex.agoraimages.entitites.request.ActiveRequestsListEntity

interface IRequestsListFragment {
    fun onNewData(data: ActiveRequestsListEntity)
    fun onNextData(func: () -> Unit)
}
