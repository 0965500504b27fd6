/*
 * Defines the settings view's contract: a hook for a logout callback and the token delivered after
 * logout.
 */
package com.evdedex.agoraimages.presentation.settings

import com.evdedex.agoraimages.entitites.auth.RefreshTokenEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView

interface ISettingsFragment : IBaseErrorView {
    fun logout(func: () -> Unit)
    fun onSuccessLogout(data: RefreshTokenEntity)
}
