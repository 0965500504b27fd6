/*
 * Immutable record of one user thanking another about an entity, with optional media fields that
 * default to null.
 */
package com.evdedex.agoraimages.entitites.user

data class ThankYouEntity(val userMessageId:String,
                   val userIdFrom:String,
                   val userIdTo:String,
                   val entityId:String,
                   val kind:String,
                   val isGrateful:Boolean,
                   val mediaUrl:String? = null,
                   val mediaId:String? = null)
