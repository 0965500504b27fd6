/*
 * Flattens an event into one JSON object: the event becomes a tree, each entry of its attributes
 * map is copied to the top level, and the nested attributes field is then dropped.
 */
package com.evdedex.agoraimages.data.network.serializer

import android.util.Log

import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class EventSerializer : JsonSerializer<AgoraEvent> {

    override fun serialize(src: AgoraEvent?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val gson = Gson()
        // A null event becomes JsonNull here, so asJsonObject throws.
        val asJsonObject = gson.toJsonTree(src).asJsonObject

        if (src?.attributes != null) {

            for (s in src.attributes!!.keys) {
                // A key that matches an existing field replaces that field's value.
                asJsonObject.add(s, gson.toJsonTree(src.attributes!![s]))
            }
            Log.d(javaClass.simpleName, src.attributes.toString())
        } else {
            Log.d(javaClass.simpleName, "is null")
        }

        if (asJsonObject.has("attributes")) {
            asJsonObject.remove("attributes")
        }

        return asJsonObject
    }
}
