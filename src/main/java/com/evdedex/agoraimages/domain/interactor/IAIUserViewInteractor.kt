/*
 * Declares following and unfollowing an author, each with separate success and error callback
 * registrations; success callbacks receive a Boolean.
 */
package com.evdedex.agoraimages.domain.interactor

interface IAIUserViewInteractor {

    fun onSuccessFollowAuthor(onSuccess: (Boolean) -> Unit)

    fun onSuccessUnfollowAuthor(onSuccess: (Boolean) -> Unit)

    fun onErrorFollowAuthor(onError: () -> Unit)

    fun onErrorUnfollowAuthor(onError: () -> Unit)

    fun followAuthor(userId: String, followId: String)

    fun unfollowAuthor(userId: String, followId: String)
}
