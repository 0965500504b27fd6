package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.model.response.common.CommonEntitiesMapper
import org.koin.core.module.Module

// Registers the common entities mapper as a factory.
internal object MappersModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // A new mapper is built on every lookup; instances are never shared.
    module.factory<CommonEntitiesMapper>(definition = CommonEntitiesMapperDefinition)
  }
}
