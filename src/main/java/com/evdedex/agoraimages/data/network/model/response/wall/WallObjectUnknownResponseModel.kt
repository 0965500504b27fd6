package com.evdedex.agoraimages.data.network.model.response.wall

/**
 * The type argument is a plain constructor parameter, not a property, so it is not kept.
 */
class WallObjectUnknownResponseModel(type: String) : WallObjectResponseModel
