/*
 * Maps a collections list response to entities in list order, dropping totalElements.
 */
@file:JvmName("CollectionsListResponseModelKt")

package com.evdedex.agoraimages.data.network.model.response.collections

fun CollectionsListResponseModel.toCollectionsEntity() =
    data.map { it.toCollectionEntity() }
