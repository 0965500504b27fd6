/*
 * Wraps the held NotificationsSettingsFragment in a Koin ParametersHolder, so an instance can be
 * passed as a parameters lambda.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.notificationSettings.NotificationsSettingsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class NotificationSettingsInteractor(
    private val fragment: NotificationsSettingsFragment
) : Function0<ParametersHolder> {
    /**
     * Each call builds a new holder with only the fragment.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment)
    }

}
