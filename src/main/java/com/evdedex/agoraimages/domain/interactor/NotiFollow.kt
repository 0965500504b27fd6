/*
 * Follow notification, returned by the factory when the type is "follow".
 */
package com.evdedex.agoraimages.domain.interactor

data class NotiFollow(val c: String): BaseNoti
