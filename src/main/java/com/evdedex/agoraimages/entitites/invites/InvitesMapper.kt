/*
 * Converts invite response models from the network layer into domain entities. The list conversion
 * reuses the single-item conversion for each element, and the link conversion stands on its own.
 * Every method is a pure field-by-field copy with no shared state, so calls may come in any order.
 */
package com.evdedex.agoraimages.entitites.invites

import com.evdedex.agoraimages.data.network.model.response.invites.InvitesGenerateLinkResponseModel
import com.evdedex.agoraimages.data.network.model.response.invites.UsersInvitedListResponseModel
import com.evdedex.agoraimages.data.network.model.response.invites.UsersInvitedSingleItemResponseModel

class InvitesMapper {

    /**
     * Keeps the response order; an empty data list gives an entity with an empty list and the
     * paging numbers still copied.
     */
    fun getInvitesListFromModel(model: UsersInvitedListResponseModel): UsersInvitedEntity {
        val list = ArrayList<UserInvitedSingleEntity>()

        for (item in model.data) {
            list.add(getInvitesSingleEntityFromModel(item))
        }

        return UsersInvitedEntity(
            list,
            model.limit,
            model.since,
            model.total
        )
    }

    /**
     * The response field coins becomes the entity field credits, and profileImage may stay null.
     */
    fun getInvitesSingleEntityFromModel(model: UsersInvitedSingleItemResponseModel): UserInvitedSingleEntity {
        return UserInvitedSingleEntity(
            model.id,
            model.profileImage,
            model.username,
            model.coins
        )
    }

    /**
     * All five link fields are copied unchanged.
     */
    fun getGenerateLinkEntityFromModel(model: InvitesGenerateLinkResponseModel): InvitesLinkEntity {
        return InvitesLinkEntity(
            model.createdAt,
            model.inviteLink,
            model.senderId,
            model.tokenId,
            model.updatedAt
        )
    }
}
