/*
 * Declares one levels-info request whose LevelEntity result arrives only through the
 * onSuccessGetLevelsInfo handler.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.user.level.LevelEntity

interface ILevelsInteractor: IBaseInteractor {
    fun getLevelsInfo()
    fun onSuccessGetLevelsInfo(onSuccess: (levelEntity: LevelEntity) -> Unit)
}
