/*
 * Raw notification that carries only its type string, which the factory matches.
 */
package com.evdedex.agoraimages.domain.interactor

data class Noti(val type: String)
