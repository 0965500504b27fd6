/*
 * Wraps the held NotificationsFragment in a Koin ParametersHolder, so an instance can stand in as
 * a parameters lambda.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.notifications.NotificationsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class NotificationsInteractor(
    private val fragment: NotificationsFragment
) : Function0<ParametersHolder> {
    /**
     * Each call returns a new holder with only the fragment.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment)
    }

}
