/*
 * Marker interface with no members, giving the notification data models below one shared
 * supertype.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

interface BaseNotificationDataResponseModel
