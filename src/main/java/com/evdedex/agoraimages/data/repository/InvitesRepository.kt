/*
 * Turns invite network calls into entities: each method forwards to the reactive gateway and
 * converts every emitted model with a newly created InvitesMapper, so no mapper state is shared
 * between emissions.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.entitites.invites.InvitesLinkEntity
import com.evdedex.agoraimages.entitites.invites.InvitesMapper
import com.evdedex.agoraimages.entitites.invites.UsersInvitedEntity
import io.reactivex.Observable

class InvitesRepository(val gateway: AgoraReactiveGateway) : IInvitesRepository {

    override fun postGenerateLink(): Observable<InvitesLinkEntity> =
        gateway.postGenerateLink().map { InvitesMapper().getGenerateLinkEntityFromModel(it) }

    /**
     * The since value goes to the gateway unchanged, and gateway errors pass through map to the
     * subscriber.
     */
    override fun getUsersInvited(since: Int): Observable<UsersInvitedEntity> =
        gateway.getUsersInvited(since).map { InvitesMapper().getInvitesListFromModel(it) }
}
