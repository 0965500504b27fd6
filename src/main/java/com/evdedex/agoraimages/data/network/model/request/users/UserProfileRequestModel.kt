/*
 * Profile request body whose ten fields are all nullable, with the birth date held as a raw Long
 * and social links as a nested model.
 */
package com.evdedex.agoraimages.data.network.model.request.users

import com.evdedex.agoraimages.data.network.model.response.user.SocialNetworksModel

data class UserProfileRequestModel(
    val userId: String?,
    val gender: String?,
    val biography: String?,
    val name: String?,
    val locationDescription: String?,
    val username: String?,
    val birthDate: Long?,
    val contactEmail: String?,
    val email: String?,
    val socialNetworks: SocialNetworksModel?
)
