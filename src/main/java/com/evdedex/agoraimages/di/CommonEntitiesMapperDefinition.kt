/*
 * Supplies a new CommonEntitiesMapper each time it runs; the mapper takes no dependencies, and any
 * parameters are ignored.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.model.response.common.CommonEntitiesMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonEntitiesMapperDefinition : Function2<Scope, ParametersHolder, CommonEntitiesMapper> {
  override fun invoke(scope: Scope, it: ParametersHolder): CommonEntitiesMapper {
    return CommonEntitiesMapper()
  }
}
