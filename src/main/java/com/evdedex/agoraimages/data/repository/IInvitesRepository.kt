/*
 * Declares how many users were invited since a given point, and generation of an invite link.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.invites.InvitesLinkEntity
import com.evdedex.agoraimages.entitites.invites.UsersInvitedEntity

import io.reactivex.Observable

interface IInvitesRepository {
    /**
     * since is an Int here.
     */
    fun getUsersInvited(since: Int): Observable<UsersInvitedEntity>
    fun postGenerateLink(): Observable<InvitesLinkEntity>
}
