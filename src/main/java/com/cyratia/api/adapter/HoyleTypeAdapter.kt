package com.cyratia.api.adapter

import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.cyratia.api.models.snapi.HoyleObject

internal class HoyleTypeAdapter(
        private val elementAdapter: TypeAdapter<JsonElement>,
        private val hoyleAdapters: Map<String, TypeAdapter<out HoyleObject>>
) : TypeAdapter<HoyleObject>() {

    /**
     * This adapter only reads, so serializing a HoyleObject with this Gson throws.
     */
    override fun write(out: JsonWriter, value: HoyleObject?) {
        throw IllegalStateException("Hoyle objects are not written")
    }

    // Picks the card adapter by the object's "type" field; unknown types read as null
    override fun read(input: JsonReader): HoyleObject? {
        // A JSON null reads as null; any other non-object element, or an object without a "type"
        // field, throws rather than reading as null.
        val element = elementAdapter.read(input)
        if (element.isJsonNull) return null
        val jsonObject = element.asJsonObject
        val type = jsonObject.get("type").asString
        return hoyleAdapters[type]?.fromJsonTree(jsonObject)
    }
}
