/*
 * Turns one wall-feed JSON element into a WallItemResponseModel by reading its "type" string and
 * picking how to parse its "object" member. Media items get their own Gson, whose runtime type
 * factory picks image or video details by their own "type" field. The three contest types read
 * "object" as a list of contests, the originals type uses a plain Gson, and any other type becomes
 * an unknown placeholder. The result pairs the resolved type string with the parsed object.
 */
package com.evdedex.agoraimages.data.network.deserializer

import com.evdedex.agoraimages.data.network.model.response.contest.ContestResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaImageDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaVideoDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallItemResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallObjectContestResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallObjectMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallObjectResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallObjectUnknownResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallObjectVideoOriginalsResponseModel
import com.evdedex.agoraimages.data.repository.WallRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson calls deserialize for each WallItemResponseModel once this class is registered as the
 * adapter for that type.
 */
class WallItemDeserializer : JsonDeserializer<WallItemResponseModel> {
    /**
     * typeOfT and context are never read, so adapters registered on the calling Gson do not reach
     * the nested values; each branch parses them with a Gson of its own.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): WallItemResponseModel? {
        val gson = Gson()
        // A null json throws NullPointerException here, and a non-object element makes
        // asJsonObject throw IllegalStateException; a "type" that is JSON null arrives as JsonNull
        // rather than a Kotlin null, so asString throws UnsupportedOperationException instead of
        // taking the media default.
        val jsonObject = json!!.asJsonObject

        // Items without a type are treated as media items
        return (jsonObject.get("type")?.asString ?: WallRepository.WALL_ITEM_TYPE_MEDIA)
            ?.let { type ->

                val objectResponseModel: WallObjectResponseModel = when (type) {
                    WallRepository.WALL_ITEM_TYPE_MEDIA -> {
                        // The factory and its Gson are built anew for each media item and apply
                        // wherever a MediaDetailsResponseModel is read inside "object": "IMAGE"
                        // maps to MediaImageDetailsResponseModel and "VIDEO" to
                        // MediaVideoDetailsResponseModel.
                        GsonBuilder().registerTypeAdapterFactory(
                            RuntimeTypeAdapterFactory.of(
                                MediaDetailsResponseModel::class.java,
                                "type",
                                true,
                                "IMAGE"
                            )
                                .registerSubtype(
                                    MediaImageDetailsResponseModel::class.java,
                                    "IMAGE"
                                )
                                .registerSubtype(
                                    MediaVideoDetailsResponseModel::class.java,
                                    "VIDEO"
                                )
                        )
                            .create().fromJson(
                                jsonObject.get("object"),
                                WallObjectMediaResponseModel::class.java
                            )

                    }
                    // This branch and the next two parse the same way: "object" must be a JSON
                    // array, which is turned back into text and read as a List through a
                    // TypeToken, because a plain class literal would lose the element type; an
                    // array of two contests yields a two-item list.
                    WallRepository.WALL_ITEM_TYPE_CONTEST_PARTICIPATING -> {
                        WallObjectContestResponseModel(
                            gson.fromJson<List<ContestResponseModel>>(
                                jsonObject.getAsJsonArray("object").toString(),
                                object : TypeToken<List<ContestResponseModel>>() {}.type
                            )
                        )
                    }
                    WallRepository.WALL_ITEM_TYPE_CONTEST_VOTING -> {
                        WallObjectContestResponseModel(
                            gson.fromJson<List<ContestResponseModel>>(
                                jsonObject.getAsJsonArray("object").toString(),
                                object : TypeToken<List<ContestResponseModel>>() {}.type
                            )
                        )
                    }
                    WallRepository.WALL_ITEM_TYPE_CONTEST_HERO -> {
                        WallObjectContestResponseModel(
                            gson.fromJson<List<ContestResponseModel>>(
                                jsonObject.getAsJsonArray("object").toString(),
                                object : TypeToken<List<ContestResponseModel>>() {}.type
                            )
                        )
                    }
                    // Unlike the media branch, this Gson has no custom factory, so nothing nested
                    // in this object is resolved by a type field.
                    WallRepository.WALL_ITEM_TYPE_VIDEO_AGORA_ORIGINS -> {
                        gson.fromJson(
                            jsonObject.get("object"),
                            WallObjectVideoOriginalsResponseModel::class.java
                        )
                    }
                    else -> WallObjectUnknownResponseModel(type)
                }
                // The return is non-local and leaves deserialize from inside let; a missing "type"
                // puts WALL_ITEM_TYPE_MEDIA here, and an unmatched type keeps its string inside
                // WallObjectUnknownResponseModel instead of failing the parse.
                return WallItemResponseModel(type, objectResponseModel)
            }

    }
}
