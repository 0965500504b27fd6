/*
 * Mutable contest id with from and size values, defaulting to empty and zero.
 */
package com.evdedex.agoraimages.entitites.contest

data class ContestMyParticipationEntity(
        var contestId: String = "" ,
        var from: Int = 0,
        var size: Int = 0
)
