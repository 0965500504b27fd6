package com.evdedex.agoraimages.entitites.auth

/**
 * Whether an email, username or Facebook id is still free to register.
 */
class AvailabilityEntity(val isAvailable: Boolean)
