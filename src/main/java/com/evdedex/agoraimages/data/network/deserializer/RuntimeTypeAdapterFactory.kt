/*
 * registerSubtype fills two matching maps, label to class and class to label, and create turns
 * them into one delegate adapter per label for a given Gson. Read and write then only look labels
 * up in those maps. Registrations have to come before create runs, because create copies the maps
 * into its own delegate tables. Registrations added after that are not seen by the adapter it
 * returned.
 */
package com.evdedex.agoraimages.data.network.deserializer

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a base type whose concrete class is named by a field of the JSON object, e.g.
 * "type": "IMAGE" or "VIDEO" for media details. An object without that field, or with a label
 * that no subtype is registered under, is read as the default label's subtype. With maintainType
 * the field stays in the object the subtype reads; otherwise it is taken out, and written back
 * first when an object is serialized.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String,
    private val maintainType: Boolean,
    private val defaultLabel: String?
) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /**
     * Throws IllegalArgumentException if either the label or the class is already registered, so
     * the two maps stay exact inverses of each other.
     */
    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        require(!labelToSubtype.containsKey(label) && !subtypeToLabel.containsKey(type)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only an exact match on the raw type is handled, so asking Gson for a registered subtype
        // directly gets that subtype's ordinary adapter, with no type field.
        if (type.rawType != baseType) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory, so reading a subtype does not come back into this
        // adapter.
        val labelToDelegate = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        val subtypeToDelegate: Map<Class<*>, TypeAdapter<*>> = labelToSubtype.entries.associate { it.value to labelToDelegate.getValue(it.key) }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val element = Streams.parse(reader)
                if (element.isJsonNull) return null
                val jsonObject = element.asJsonObject
                // A missing field or a non-primitive value gives a null label. For example,
                // {"kind": 3} read with typeFieldName "kind" gives the label "3".
                val labelElement = if (maintainType) jsonObject.get(typeFieldName) else jsonObject.remove(typeFieldName)
                val label = labelElement?.takeIf { it.isJsonPrimitive }?.asString
                // The fallback throws when defaultLabel is null or was never registered.
                val delegate = labelToDelegate[label] ?: labelToDelegate[defaultLabel]
                    ?: throw JsonParseException("cannot read $baseType: no subtype for $typeFieldName=$label")
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(jsonObject) as R
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // The lookup is by exact class, so an instance of a subclass of a registered
                // subtype is not found and throws.
                val subtype = (value as Any).javaClass
                val label = subtypeToLabel[subtype]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[subtype] as TypeAdapter<Any>?
                    ?: throw JsonParseException("cannot write ${subtype.name}: not registered")
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                if (maintainType) {
                    elementAdapter.write(out, jsonObject)
                    return
                }
                // The delegate's fields are copied after the type field, so the label is written
                // as the first property.
                val withType = JsonObject()
                withType.add(typeFieldName, JsonPrimitive(label))
                jsonObject.entrySet().forEach { withType.add(it.key, it.value) }
                elementAdapter.write(out, withType)
            }
        }.nullSafe()
    }

    companion object {
        fun <T> of(baseType: Class<T>, typeFieldName: String, maintainType: Boolean, defaultLabel: String?) =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType, defaultLabel)
    }
}
