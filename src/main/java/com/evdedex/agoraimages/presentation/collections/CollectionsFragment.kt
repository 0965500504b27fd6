package com.evdedex.agoraimages.presentation.collections

/**
 * File-private key. Changing its text changes the key the value is read under.
 */
private const val USER_ID = "userId"
