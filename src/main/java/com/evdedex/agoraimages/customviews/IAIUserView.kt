/*
 * A view contract that accepts follow and unfollow actions taking two strings, and receives their
 * success or error results.
 */
package com.evdedex.agoraimages.customviews

interface IAIUserView {
    fun followUser(func: (String, String) -> Unit)
    fun unfollowUser(func: (String, String) -> Unit)
    fun onErrorFollowUser()
    fun onErrorUnfollowUser()
    fun onSuccessFollowUser()
    fun onSuccessUnfollowUser()
}
