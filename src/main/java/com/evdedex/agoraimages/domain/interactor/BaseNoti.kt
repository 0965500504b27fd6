/*
 * Empty marker interface implemented by NotiFollow and NotiStar, so the factory can return either.
 */
package com.evdedex.agoraimages.domain.interactor

interface BaseNoti {
}
