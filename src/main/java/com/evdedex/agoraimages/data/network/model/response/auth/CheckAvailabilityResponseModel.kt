/*
 * Holds the nullable exists string an availability check returns, on the base network model.
 */
package com.evdedex.agoraimages.data.network.model.response.auth

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel

data class CheckAvailabilityResponseModel(val exists: String?) :
    AgoraNetworkBaseModel()
