package com.evdedex.agoraimages.entitites.params

/**
 * One backend parameter (see ParamsKeys) and its value.
 */
class ParamsEntity(val key: String? = null, val value: String = "")
