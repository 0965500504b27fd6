/*
 * A marker interface with no members, implemented by the contest, media and unknown wall object
 * variants.
 */
package com.evdedex.agoraimages.data.network.model.response.wall

interface WallObjectResponseModel
