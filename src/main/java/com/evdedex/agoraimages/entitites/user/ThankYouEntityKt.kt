/*
 * Maps a ThankYouEntity onto the network request model; isGrateful is not passed on.
 */
@file:JvmName("ThankYouEntityKt")

package com.evdedex.agoraimages.entitites.user

import com.evdedex.agoraimages.data.network.model.request.users.ThankYouRequestModel

/**
 * Arguments are positional, so they must stay in the same order as the request model's constructor
 * parameters.
 */
fun ThankYouEntity.toThankYouRequestModel() = ThankYouRequestModel(userMessageId, userIdFrom, userIdTo, entityId, kind, mediaUrl, mediaId)
