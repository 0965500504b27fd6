/*
 * Fetches the Android version record for a version string and reduces it to an Int through
 * AppVersionMapper's getShowFullModal.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.entitites.platform.AppVersionMapper

import io.reactivex.Observable

class AppVersionRepository(
        val gateway: AgoraReactiveGateway
) : IAppVersionRepository {

	override fun getAndroidAppVersion(version: String): Observable<Int> =
			gateway.getAndroidAppVersion(version).map { AppVersionMapper().getShowFullModal(it) }
}
