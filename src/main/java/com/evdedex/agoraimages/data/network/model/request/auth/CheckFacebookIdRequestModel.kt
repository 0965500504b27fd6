/*
 * Pairs a nullable Facebook id and email on the shared network base model.
 */
package com.evdedex.agoraimages.data.network.model.request.auth

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel

data class CheckFacebookIdRequestModel(val facebookId: String?, val email: String?) :
    AgoraNetworkBaseModel()
