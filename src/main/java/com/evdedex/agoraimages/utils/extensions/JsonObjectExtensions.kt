package com.evdedex.agoraimages.utils.extensions

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Null for a missing key and for a JSON null, as a push's absent extras arrive.
 */
fun JsonObject.getSafe(key: String): JsonElement? {
    return if (this.has(key) && !get(key).isJsonNull) {
        get(key)
    } else {
        null
    }
}

/**
 * The member addProperty overloads take precedence over this extension, so nothing recurses.
 * Values of other types are not added.
 */
fun JsonObject.addProperty(key: String, value: Any) {
    if (value is String)
        addProperty(key, value)
    else if (value is Boolean)
        addProperty(key, value)
    else if (value is Int)
        addProperty(key, value)
    else if (value is Double)
        addProperty(key, value)
}
