/*
 * Hands out the follows, followers and search pagination strategies by resolving them from Koin.
 * Callers such as pager adapters therefore receive repository-backed instances without building
 * them.
 */
package com.evdedex.agoraimages.presentation.profile.userlist.behavior

import com.evdedex.agoraimages.data.repository.RelationshipRepository
import org.koin.java.KoinJavaComponent

class UserListPaginationBehaviorFactory(
    val repository: RelationshipRepository
) {
    companion object {
        fun getUserFollowingListPaginationBehavior(): UserListPaginationBehavior {
            // inject returns a lazy holder; reading value resolves the dependency immediately and
            // fails if Koin has no definition for the class.
            return KoinJavaComponent.inject<UserFollowsListPagination>(UserFollowsListPagination::class.java).value
        }

        fun getUserFollowersListPaginationBehavior(): UserListPaginationBehavior {
            return KoinJavaComponent.inject<UserFollowersListPagination>(UserFollowersListPagination::class.java).value
        }

        fun getUserSearchListPaginationBehavior(): UserListPaginationBehavior {
            return KoinJavaComponent.inject<UserSearchListPagination>(UserSearchListPagination::class.java).value
        }
    }
}
