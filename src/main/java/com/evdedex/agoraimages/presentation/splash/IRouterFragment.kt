/*
 * Declares the contract between the router screen and its presenter. Each request method takes a
 * callback that the presenter fills with the matching interactor call, and the view invokes that
 * callback to start the request. Each paired onSuccess method is where the presenter delivers the
 * result back to the view.
 */
package com.evdedex.agoraimages.presentation.splash

import com.evdedex.agoraimages.entitites.auth.RefreshTokenEntity
import com.evdedex.agoraimages.entitites.checkers.CheckerEntity
import com.evdedex.agoraimages.entitites.params.ParamsEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IRouterFragment : IDomainErrorFragment, IBaseErrorView {

    /**
     * The presenter passes the pair's first and second values as two separate arguments to the
     * checker interactor.
     */
    fun doCheckers(policyId: (Pair<String, Boolean>) -> Unit)
    fun onSuccessDoCheckers(data: CheckerEntity)

    fun getGuestToken(success: () -> Unit)
    fun onSuccessGuestToken(data: RefreshTokenEntity)

    /**
     * The callback takes the refresh token first and the grant type second.
     */
    fun refreshAccessToken(success: (String, String) -> Unit)
    fun onSuccessRefreshToken(data: RefreshTokenEntity)

    fun updateTAC(success: () -> Unit)
    fun onSuccessUpdateTAC()

    fun getCompleteProfile(success: (String) -> Unit)
    fun onSuccessCompleteProfile(profile: UserProfileEntity)

    fun getPurchases(success: () -> Unit)
    fun onSuccessVerifyPendingPurchases()

    fun getWallet(success: () -> Unit)
    fun onSuccessGetWallet(data: WalletEntity)

    fun getVideoDurationLimits(success: (String) -> Unit)
    fun onSuccessGetVideoDurationLimits(paramsEntityList: List<ParamsEntity>)
    /**
     * Only this request has its own error callback, and it carries no error details; for several
     * other requests the presenter sends interactor failures to onDomainError instead.
     */
    fun onErrorGetVideoDurationLimits()
}
