/*
 * Lists the two user list kinds, Generic and Discover.
 */
package com.evdedex.agoraimages.presentation.profile.userlist

enum class UserListType {
    Generic,
    Discover
}
