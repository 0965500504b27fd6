/*
 * Star notification, returned by the factory for "star" and for any type it does not match.
 */
package com.evdedex.agoraimages.domain.interactor

data class NotiStar(val b: Int): BaseNoti {}
