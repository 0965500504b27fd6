/*
 * Declares two separate requests, generating an invite link and listing invited users, whose
 * results come only through the lambdas passed to the matching onSuccess methods.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.invites.InvitesLinkEntity
import com.evdedex.agoraimages.entitites.invites.UsersInvitedEntity

interface IInvitesInteractor: IBaseInteractor {
    fun postGenerateLink()
    fun onSuccessGenerateLink(onSuccess: (invitesLinkEntity: InvitesLinkEntity) -> Unit)

    fun getUsersInvited(since: Int)
    fun onSuccessUsersInvited(onSuccess: (usersInvitedEntity: UsersInvitedEntity) -> Unit)
}
