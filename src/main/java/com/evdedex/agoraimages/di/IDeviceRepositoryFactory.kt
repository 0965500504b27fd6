/*
 * Koin factory that returns a DeviceRepository as the IDeviceRepository implementation, using
 * nothing from the scope or the parameters.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.DeviceRepository
import com.evdedex.agoraimages.data.repository.IDeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IDeviceRepositoryFactory : Function2<Scope, ParametersHolder, IDeviceRepository> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): IDeviceRepository {
        // Each call constructs a new instance, so any sharing depends on how the definition is
        // registered.
        return DeviceRepository()
    }
}
